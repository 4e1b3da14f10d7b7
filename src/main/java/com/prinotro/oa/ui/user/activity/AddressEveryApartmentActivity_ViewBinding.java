/*
 * Connects AddressEveryApartmentActivity's annotated fields to views found under a source view,
 * and sends clicks on the back frame to onViewClicked. The constructor does every lookup at once
 * and fails if a view is missing or has the wrong type. unbind reverses this and may run only
 * once.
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

public class AddressEveryApartmentActivity_ViewBinding<T extends AddressEveryApartmentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after target.back has already been nulled.
   */
  private View backView;

  @UiThread
  public AddressEveryApartmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.addressEveryApartmentHeader = Utils.findRequiredView(source, R.id.address_every_apartment_header, "field 'addressEveryApartmentHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    // target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressEveryApartmentHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
