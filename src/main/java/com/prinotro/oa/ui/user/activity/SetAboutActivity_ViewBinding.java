/*
 * Fills the view fields of a SetAboutActivity from its layout and wires its back button, then
 * undoes all of it in unbind(). Each lookup throws if its id is not present under the source view,
 * so all six views must exist in the layout. Only the back button gets a listener, and it calls
 * the activity's no-argument click method.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class SetAboutActivity_ViewBinding<T extends SetAboutActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so its listener can be detached after the activity's field has been
   * cleared.
   */
  private View backView;

  @UiThread
  public SetAboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.setAboutHeader = Utils.findRequiredView(source, R.id.set_about_header, "field 'setAboutHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the activity's handler takes no arguments and
        // only finishes.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.setAboutVersion = Utils.findRequiredViewAsType(source, R.id.set_about_version, "field 'setAboutVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, since the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setAboutHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.setAboutVersion = null;

    // Removing the listener stops a late click from reaching an activity whose view fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
