/*
 * Binds the DropDownMenu of ApprovalRejectTestFragment, its only bound view, which must be in the
 * layout. The fragment builds all other views itself. unbind nulls that field and may run only
 * once.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotro.oa.R;
import com.prinotro.oa.widget.DropDownMenu;

public class ApprovalRejectTestFragment_ViewBinding<T extends ApprovalRejectTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApprovalRejectTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dropDownMenu = null;

    this.target = null;
  }
}
