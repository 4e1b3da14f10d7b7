/*
 * Binds AddressApartmentActivity's six annotated view fields from the source view. Clicks on the
 * back view go through a debouncing listener to the activity's no-argument onViewClicked. unbind
 * clears those fields and the back listener, then drops the target, so calling it twice throws.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class AddressApartmentActivity_ViewBinding<T extends AddressApartmentActivity> implements Unbinder {
  protected T target;

  /**
   * Saved only so unbind can remove the back listener.
   */
  private View viewBack;

  @UiThread
  public AddressApartmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The header field is a plain View, so no cast is needed.
    target.addressApartmentHeader = Utils.findRequiredView(source, R.id.address_apartment_header, "field 'addressApartmentHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument since only the back id is bound to it.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressApartmentHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.recyclerView = null;

    // The listener is removed because it captures the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
