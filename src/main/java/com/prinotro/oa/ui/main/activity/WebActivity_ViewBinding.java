/*
 * Binds a WebActivity's views to its fields and sends taps on the back view to the activity's
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view in the source
 * hierarchy and fails at once if an id is missing or has the wrong type. It keeps the back view so
 * unbind can later detach that view's listener. unbind must run only once: it nulls the target's
 * fields and the listener, and a second call throws because target is already null.
 */
package com.prinotro.oa.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set, which drops the listener's captured
   * reference to the activity.
   */
  private View backClickView;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.webHeader = Utils.findRequiredView(source, R.id.web_header, "field 'webHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.web = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
