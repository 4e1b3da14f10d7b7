/*
 * Binds the MineReadActivity layout into the activity's fields and sends clicks on the back view
 * and the next button to its onViewClicked. Each view is looked up by id under source. A missing
 * view or wrong type fails with an exception. The two clickable views are kept here so unbind can
 * detach their listeners before clearing target, which makes a second unbind throw.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class MineReadActivity_ViewBinding<T extends MineReadActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131689818;

  /**
   * Keeps the next button for the same reason.
   */
  private View view2131689892;

  @UiThread
  public MineReadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the target field, saved and given a
    // listener.
    View view;
    target.mineReadFirstHeader = Utils.findRequiredView(source, R.id.mine_read_first_header, "field 'mineReadFirstHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view2131689818 = view;
    // The debouncing listener runs onViewClicked only once for a quick double tap. The activity
    // tells back and next apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.mineReadName = Utils.findRequiredViewAsType(source, R.id.mine_read_name, "field 'mineReadName'", TextView.class);
    target.mineReadProgress = Utils.findRequiredViewAsType(source, R.id.mine_read_progress, "field 'mineReadProgress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineReadFirstHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.rightLayout = null;
    target.mineReadName = null;
    target.mineReadProgress = null;
    target.next = null;

    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;

    // Cleared last so a repeated unbind fails at the null check above.
    this.target = null;
  }
}
