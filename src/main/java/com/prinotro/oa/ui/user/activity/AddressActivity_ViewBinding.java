/*
 * Binds AddressActivity's six annotated view fields from the source view. Clicks on the back view
 * go through a debouncing listener to the activity's no-argument onViewClicked. unbind clears
 * those fields and the back listener and then the target, so calling it twice throws.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back view gets a listener, so it is the only view saved for unbind.
   */
  private View viewBack;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is a plain View, so no cast is needed.
    target.addressHeader = Utils.findRequiredView(source, R.id.address_header, "field 'addressHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no view argument because only one id is bound to it.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.listView = null;

    // The listener is removed because it captures the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
