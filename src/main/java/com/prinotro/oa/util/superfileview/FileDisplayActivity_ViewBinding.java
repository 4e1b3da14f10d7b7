/*
 * Binds the views of a FileDisplayActivity layout to the activity's fields and clears them again.
 * The constructor looks up each required view by id in the source view, casts it to its declared
 * type and stores it on the target. The back view also gets a click listener that calls the
 * target's onViewClicked. unbind must run once, after construction; it nulls every bound field and
 * detaches the listener, and a second call throws.
 */
package com.prinotro.oa.util.superfileview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class FileDisplayActivity_ViewBinding<T extends FileDisplayActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public FileDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.fileDisplayHeader = Utils.findRequiredView(source, R.id.file_display_header, "field 'fileDisplayHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // The back view is kept in its own field so unbind can still detach its listener after
    // target.back has been nulled.
    backView = view;
    // The debouncing listener passes a tap to doClick, which forwards to the activity's handler
    // for the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fileDisplayHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.rightLayout = null;
    target.mSuperFileView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
