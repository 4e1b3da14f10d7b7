/*
 * Binds the report list screen's views into fields of the target activity, and routes clicks on
 * the back view to its onViewClicked. Each view is looked up by id under the source view and must
 * exist with the stated type, or the lookup throws. The back view is kept separately so unbind can
 * remove its listener after clearing every bound field; unbind then nulls the target, so a second
 * call fails.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;

public class MineReadListActivity_ViewBinding<T extends MineReadListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so the back listener can be removed after target.back has been nulled.
   */
  private View backClickView;

  @UiThread
  public MineReadListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mineReadListHeader = Utils.findRequiredView(source, R.id.mine_read_list_header, "field 'mineReadListHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // Debounced, so repeated fast taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since this.target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mineReadListHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.rightLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener releases the target captured by the anonymous listener.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
