/*
 * Binds ApprovalFragment's header, pager and four clickable labels, and routes clicks on the
 * launch label and the three tab labels to the fragment's single onViewClicked, which tells them
 * apart by view id. Each lookup fails at once if its id is missing or has the wrong type. The four
 * clicked views are kept in fields so unbind can detach their listeners. unbind then nulls every
 * target field and must run only once.
 */
package com.prinotro.oa.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;
import com.prinotro.oa.widget.HackyViewPager;

public class ApprovalFragment_ViewBinding<T extends ApprovalFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is stored so that unbind can clear the listener set on it, releasing the
   * captured fragment.
   */
  private View launchClickView;

  private View tabNowClickView;

  private View tabHistoryClickView;

  private View tabRejectClickView;

  @UiThread
  public ApprovalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.approvalHeader = Utils.findRequiredView(source, R.id.approval_header, "field 'approvalHeader'");
    View view;
    view = Utils.findRequiredView(source, R.id.approval_launch, "field 'approvalLaunch' and method 'onViewClicked'");
    target.approvalLaunch = Utils.castView(view, R.id.approval_launch, "field 'approvalLaunch'", TextView.class);
    launchClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, which is posted
    // to the main thread, has run, so a rapid double tap on launch is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.approval_tab_now, "field 'approvalTabNow' and method 'onViewClicked'");
    target.approvalTabNow = Utils.castView(view, R.id.approval_tab_now, "field 'approvalTabNow'", TextView.class);
    tabNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.approval_tab_history, "field 'approvalTabHistory' and method 'onViewClicked'");
    target.approvalTabHistory = Utils.castView(view, R.id.approval_tab_history, "field 'approvalTabHistory'", TextView.class);
    tabHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.approval_tab_reject, "field 'approvalTabReject' and method 'onViewClicked'");
    target.approvalTabReject = Utils.castView(view, R.id.approval_tab_reject, "field 'approvalTabReject'", TextView.class);
    tabRejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is looked up last and has no listener here; its adapter and page listener are set
    // by the fragment.
    target.approvalPager = Utils.findRequiredViewAsType(source, R.id.approval_pager, "field 'approvalPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at the end, so a second call fails here rather than
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.approvalHeader = null;
    target.approvalLaunch = null;
    target.approvalTabNow = null;
    target.approvalTabHistory = null;
    target.approvalTabReject = null;
    target.approvalPager = null;

    // Setting each listener to null drops the anonymous listener and the fragment it captured from
    // the view.
    launchClickView.setOnClickListener(null);
    launchClickView = null;
    tabNowClickView.setOnClickListener(null);
    tabNowClickView = null;
    tabHistoryClickView.setOnClickListener(null);
    tabHistoryClickView = null;
    tabRejectClickView.setOnClickListener(null);
    tabRejectClickView = null;

    this.target = null;
  }
}
