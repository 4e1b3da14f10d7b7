/*
 * Butter Knife view binding for ApprovalHistoryFragment: the constructor looks up the fragment's
 * search header, search field, clear icon, filter button, list and refresh layout in the inflated
 * source view and stores them on the target's fields. Both the clear icon and the filter button
 * send clicks to the target's single onViewClicked method, which tells them apart by the view
 * passed in. unbind reverses every step and may run only once per binding.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class ApprovalHistoryFragment_ViewBinding<T extends ApprovalHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the clear icon; the other field does the
   * same for the filter button.
   */
  private View view2131689940;

  private View view2131689941;

  @UiThread
  public ApprovalHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.searchHeader = Utils.findRequiredView(source, R.id.search_header, "field 'searchHeader'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onViewClicked'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    view2131689940 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_view, "field 'filterView' and method 'onViewClicked'");
    target.filterView = Utils.castView(view, R.id.filter_view, "field 'filterView'", LinearLayout.class);
    view2131689941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.searchHeader = null;
    target.mSearchEdit = null;
    target.mSearchDelete = null;
    target.filterView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it alive.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689941.setOnClickListener(null);
    view2131689941 = null;

    this.target = null;
  }
}
