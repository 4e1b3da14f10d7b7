/*
 * Connects a ReadThirdFragment's day, week and month text views and rows to its fields, sending
 * row clicks to onViewClicked. The constructor looks up each period's TextView and LinearLayout in
 * the source view. It keeps each row in a private field and attaches a debouncing listener that
 * forwards the clicked view to the fragment. Call unbind once, from the fragment's onDestroyView:
 * it nulls the six target fields, detaches the three listeners and clears target, so a repeated
 * call throws IllegalStateException.
 */
package com.prinotro.oa.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class ReadThirdFragment_ViewBinding<T extends ReadThirdFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the day row so unbind can detach its listener; the next two fields hold the week and
   * month rows.
   */
  private View view2131689803;

  private View view2131689725;

  private View view2131689806;

  @UiThread
  public ReadThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    // A missing id raises an error whose message names both the layoutDay field and the
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.layout_day, "field 'layoutDay' and method 'onViewClicked'");
    target.layoutDay = Utils.castView(view, R.id.layout_day, "field 'layoutDay'", LinearLayout.class);
    view2131689803 = view;
    // All three rows share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textWeek = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'textWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_week, "field 'layoutWeek' and method 'onViewClicked'");
    target.layoutWeek = Utils.castView(view, R.id.layout_week, "field 'layoutWeek'", LinearLayout.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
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
    // A null target shows unbind already ran, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textDay = null;
    target.layoutDay = null;
    target.textWeek = null;
    target.layoutWeek = null;
    target.textMonth = null;
    target.layoutMonth = null;

    // Detaching the listeners releases their captured reference to the fragment.
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;

    this.target = null;
  }
}
