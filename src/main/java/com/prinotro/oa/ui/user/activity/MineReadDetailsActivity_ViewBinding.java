/*
 * Wires the report details screen's views into fields of the target activity, and wires the back
 * control's click to the activity's onViewClicked; unbind undoes both. The constructor finds each
 * view by id under the source view and stores it in the matching target field. If a required id is
 * missing or has the wrong type, the lookup throws, and the quoted field text names the failing
 * field. The back view is also kept in its own field so unbind can detach its listener after the
 * target fields are cleared.
 */
package com.prinotro.oa.ui.user.activity;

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

public class MineReadDetailsActivity_ViewBinding<T extends MineReadDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields so unbind can still reach the clickable view and remove
   * its listener once those fields are nulled.
   */
  private View backClickView;

  @UiThread
  public MineReadDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mineReadDetailsHeader = Utils.findRequiredView(source, R.id.mine_read_details_header, "field 'mineReadDetailsHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    // The description names both the field and the click method, so an error for a missing back
    // view points at both bindings.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been posted
    // through, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.mineReadDetailsName = Utils.findRequiredViewAsType(source, R.id.mine_read_details_name, "field 'mineReadDetailsName'", TextView.class);
    target.layoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
    target.mineReadDetailsWeek = Utils.findRequiredViewAsType(source, R.id.mine_read_details_week, "field 'mineReadDetailsWeek'", TextView.class);
    target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", LinearLayout.class);
    target.mineReadDetailsDate = Utils.findRequiredViewAsType(source, R.id.mine_read_details_date, "field 'mineReadDetailsDate'", TextView.class);
    target.mineReadDetailsContentTitle = Utils.findRequiredViewAsType(source, R.id.mine_read_details_contentTitle, "field 'mineReadDetailsContentTitle'", TextView.class);
    target.mineReadDetailsContent = Utils.findRequiredViewAsType(source, R.id.mine_read_details_content, "field 'mineReadDetailsContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding can be cleared only once, because the target reference is nulled at the end of
    // this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mineReadDetailsHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.rightLayout = null;
    target.mineReadDetailsName = null;
    target.layoutView = null;
    target.mineReadDetailsWeek = null;
    target.layoutWeek = null;
    target.mineReadDetailsDate = null;
    target.mineReadDetailsContentTitle = null;
    target.mineReadDetailsContent = null;

    // Detaching the listener drops the anonymous listener's captured target, so the clicked view
    // no longer keeps the activity alive.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
