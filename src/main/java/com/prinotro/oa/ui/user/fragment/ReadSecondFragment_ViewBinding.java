/*
 * Connects a ReadSecondFragment's day, week and month rows to its fields and click handler, and
 * later undoes that connection. The constructor looks up the check image and row layout for each
 * period in the source view. It keeps each row in a private field and sends that row's clicks
 * through a debouncing listener to target.onViewClicked. Call unbind at most once: it nulls the
 * target's six fields, removes the three listeners and clears target, so a second call throws.
 */
package com.prinotro.oa.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class ReadSecondFragment_ViewBinding<T extends ReadSecondFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the day row so unbind can remove its listener; view2131689725 and view2131689806 do the
   * same for the week and month rows.
   */
  private View view2131689803;

  private View view2131689725;

  private View view2131689806;

  @UiThread
  public ReadSecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemDayCheck = Utils.findRequiredViewAsType(source, R.id.item_day_check, "field 'itemDayCheck'", ImageView.class);
    // The description names both the field and the handler method, so the error raised for a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.layout_day, "field 'layoutDay' and method 'onViewClicked'");
    target.layoutDay = Utils.castView(view, R.id.layout_day, "field 'layoutDay'", LinearLayout.class);
    view2131689803 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemWeekCheck = Utils.findRequiredViewAsType(source, R.id.item_week_check, "field 'itemWeekCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_week, "field 'layoutWeek' and method 'onViewClicked'");
    target.layoutWeek = Utils.castView(view, R.id.layout_week, "field 'layoutWeek'", LinearLayout.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemMonthCheck = Utils.findRequiredViewAsType(source, R.id.item_month_check, "field 'itemMonthCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_month, "field 'layoutMonth' and method 'onViewClicked'");
    target.layoutMonth = Utils.castView(view, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of reaching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDayCheck = null;
    target.layoutDay = null;
    target.itemWeekCheck = null;
    target.layoutWeek = null;
    target.itemMonthCheck = null;
    target.layoutMonth = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer hold the fragment.
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;

    this.target = null;
  }
}
