/*
 * Finds the recycler view and the refresh layout in the fragment's root view by id, checks their
 * types and stores them in the fragment's fields. unbind nulls both fields and the target, so the
 * fragment keeps no view references once its view is gone.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class ApprovalNowFragment_ViewBinding<T extends ApprovalNowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ApprovalNowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
