/*
 * ButterKnife binding for MainActivity. The constructor finds the tab view and the home container
 * inside the given view and assigns them to the activity's fields; unbind clears them.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.prinotro.oa.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotro.oa.R;
import com.prinotro.oa.widget.CustomTabView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customTabView = Utils.findRequiredViewAsType(source, R.id.customTabView, "field 'customTabView'", CustomTabView.class);
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTabView = null;
    target.homeContainer = null;

    this.target = null;
  }
}
