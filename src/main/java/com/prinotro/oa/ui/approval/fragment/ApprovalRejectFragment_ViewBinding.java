/*
 * Binds the views of ApprovalRejectFragment from an inflated layout: each id is looked up as
 * required and cast to its field type. Root, search-delete and filter views also get click
 * listeners that forward to onViewClicked. unbind reverses this by nulling the target's fields and
 * detaching those listeners, and may run only once.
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

public class ApprovalRejectFragment_ViewBinding<T extends ApprovalRejectFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewRootView;

  private View viewSearchDelete;

  private View viewFilterView;

  @UiThread
  public ApprovalRejectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException naming this field and method when the id
    // is absent from the layout, so a missing view fails here and not at first use.
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    viewRootView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no listener, so they need no extra field for unbind.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.searchHeader = Utils.findRequiredView(source, R.id.search_header, "field 'searchHeader'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onViewClicked'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_view, "field 'filterView' and method 'onViewClicked'");
    target.filterView = Utils.castView(view, R.id.filter_view, "field 'filterView'", LinearLayout.class);
    viewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because this.target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.view = null;
    target.searchHeader = null;
    target.mSearchEdit = null;
    target.mSearchDelete = null;
    target.filterView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment after the
    // fields are cleared.
    viewRootView.setOnClickListener(null);
    viewRootView = null;
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;

    this.target = null;
  }
}
