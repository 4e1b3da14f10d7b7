/*
 * Binds HomeNoticeWebActivity's annotated view fields to views under a source view and releases
 * them. The constructor resolves each required id and casts it to the field's type. It also wires
 * the back view to onViewClicked with a debouncing listener. unbind nulls the fields, detaches the
 * listener and clears target, and it may be called only once.
 */
package com.prinotro.oa.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class HomeNoticeWebActivity_ViewBinding<T extends HomeNoticeWebActivity> implements Unbinder {
  protected T target;

  /**
   * Remembered so unbind detaches the listener from the exact view it was attached to.
   */
  private View backClickView;

  @UiThread
  public HomeNoticeWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing or wrongly typed id throws with the quoted field name, so the layout must contain
    // every id listed here.
    target.homeNoticeWebHeader = Utils.findRequiredView(source, R.id.home_notice_web_header, "field 'homeNoticeWebHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    // web is the container the activity hands to AgentWeb as its parent.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeNoticeWebHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.rightLayout = null;
    target.web = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
