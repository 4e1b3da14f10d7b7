/*
 * Binds HomeFragment's header, notice list and refresh layout, and sends taps on the all-notices
 * label to the fragment's onViewClicked. Each lookup fails at once if its id is missing or has the
 * wrong type. The clicked view is kept so unbind can detach its listener. unbind nulls the
 * target's fields, may run only once, and throws on a second call.
 */
package com.prinotro.oa.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can clear the listener, which holds the fragment through its captured
   * target.
   */
  private View allNoticeClickView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.homeHeader = Utils.findRequiredView(source, R.id.home_header, "field 'homeHeader'");
    View view;
    view = Utils.findRequiredView(source, R.id.home_all_notice, "field 'homeAllNotice' and method 'onViewClicked'");
    target.homeAllNotice = Utils.castView(view, R.id.home_all_notice, "field 'homeAllNotice'", TextView.class);
    allNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeHeader = null;
    target.homeAllNotice = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    allNoticeClickView.setOnClickListener(null);
    allNoticeClickView = null;

    this.target = null;
  }
}
