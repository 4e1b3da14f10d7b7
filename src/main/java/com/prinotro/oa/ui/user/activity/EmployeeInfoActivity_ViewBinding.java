/*
 * Connects EmployeeInfoActivity's ten annotated view fields to views under a source view. It also
 * attaches a debounced click listener on the back frame that calls onViewClicked. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another type there, fails
 * in the constructor. unbind nulls every field and removes the listener, and a second call throws.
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

public class EmployeeInfoActivity_ViewBinding<T extends EmployeeInfoActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public EmployeeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.employeeInfoHeader = Utils.findRequiredView(source, R.id.employee_info_header, "field 'employeeInfoHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    // The back view is looked up once and used for both the typed field and the listener. Its
    // failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // Held apart from target.back because unbind nulls that field before it removes the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.employeeInfoName = Utils.findRequiredViewAsType(source, R.id.employee_info_name, "field 'employeeInfoName'", TextView.class);
    target.employeeInfoApartment = Utils.findRequiredViewAsType(source, R.id.employee_info_apartment, "field 'employeeInfoApartment'", TextView.class);
    target.employeeInfoPhone = Utils.findRequiredViewAsType(source, R.id.employee_info_phone, "field 'employeeInfoPhone'", TextView.class);
    target.employeeInfoEmail = Utils.findRequiredViewAsType(source, R.id.employee_info_email, "field 'employeeInfoEmail'", TextView.class);
    target.employeeInfoLeader = Utils.findRequiredViewAsType(source, R.id.employee_info_leader, "field 'employeeInfoLeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.employeeInfoHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.employeeInfoName = null;
    target.employeeInfoApartment = null;
    target.employeeInfoPhone = null;
    target.employeeInfoEmail = null;
    target.employeeInfoLeader = null;

    // Detaching the listener releases its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
