/*
 * Binds the fragment's dropDownMenu field to the view with id dropDownMenu in the given root view,
 * failing if that view is missing or of another type. unbind sets the field back to null and drops
 * the target.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotro.oa.R;
import com.prinotro.oa.widget.DropDownMenu;

public class ApprovalHistoryTestFragment_ViewBinding<T extends ApprovalHistoryTestFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApprovalHistoryTestFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dropDownMenu = null;

        this.target = null;
    }
}
