/*
 * Binds HomeNoticeDetailsActivity's annotated view fields to views under a source view and
 * releases them again. The constructor resolves each required id, casting it to the field's type,
 * and routes clicks on the back view to onViewClicked through a debouncing listener. unbind nulls
 * every bound field, detaches that listener and clears target, so a second call throws.
 */
package com.prinotro.oa.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class HomeNoticeDetailsActivity_ViewBinding<T extends HomeNoticeDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null target is the signal that the binding is
   * already released.
   */
  protected T target;

  private View backClickView;

  @UiThread
  public HomeNoticeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is absent or of
    // the wrong type, so binding fails as soon as any listed view is missing.
    target.homeNoticeDetailsHeader = Utils.findRequiredView(source, R.id.home_notice_details_header, "field 'homeNoticeDetailsHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    // The back view is fetched once and then cast, so the field and the click listener refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // Quick repeated taps collapse into one onViewClicked call. The activity therefore finishes
    // and sets its result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    // The four detail TextViews are filled later by initViews from the notice extra. They must all
    // exist in the layout.
    target.homeNoticeDetailsTitle = Utils.findRequiredViewAsType(source, R.id.home_notice_details_title, "field 'homeNoticeDetailsTitle'", TextView.class);
    target.homeNoticeDetailsType = Utils.findRequiredViewAsType(source, R.id.home_notice_details_type, "field 'homeNoticeDetailsType'", TextView.class);
    target.homeNoticeDetailsTime = Utils.findRequiredViewAsType(source, R.id.home_notice_details_time, "field 'homeNoticeDetailsTime'", TextView.class);
    target.homeNoticeDetailsContent = Utils.findRequiredViewAsType(source, R.id.home_notice_details_content, "field 'homeNoticeDetailsContent'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeNoticeDetailsHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.homeNoticeDetailsTitle = null;
    target.homeNoticeDetailsType = null;
    target.homeNoticeDetailsTime = null;
    target.homeNoticeDetailsContent = null;
    target.refreshLayout = null;

    // Removing the listener stops later clicks from reaching the activity after its fields are
    // nulled.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
