/*
 * Binds HomeAllNoticeActivity's annotated view fields to views found under a source view, and
 * later releases them. The constructor looks up each required id, casts it to the field's type,
 * and hooks the back view to onViewClicked. unbind nulls every field and detaches that listener.
 * It may run only once per binding.
 */
package com.prinotro.oa.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class HomeAllNoticeActivity_ViewBinding<T extends HomeAllNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backClickView;

  @UiThread
  public HomeAllNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the quoted field, when the id is missing from source
    // or has the wrong type. A layout lacking any of these ids therefore fails at bind time.
    target.homeAllHeader = Utils.findRequiredView(source, R.id.home_all_header, "field 'homeAllHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    // Looked up once as a plain View and then cast, because the same view fills the back field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.homeNoticeBg = Utils.findRequiredViewAsType(source, R.id.home_notice_bg, "field 'homeNoticeBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeNoticeList = Utils.findRequiredViewAsType(source, R.id.home_notice_list, "field 'homeNoticeList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeAllHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.homeNoticeBg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.homeNoticeList = null;

    // Detaching the listener keeps the view from calling back into an activity whose fields are
    // already null.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
