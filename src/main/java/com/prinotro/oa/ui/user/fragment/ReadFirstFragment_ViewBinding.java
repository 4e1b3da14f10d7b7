/*
 * Binds ReadFirstFragment's recyclerView from the inflated view and nulls it on unbind. The lookup
 * fails if the layout lacks that id, and a second unbind throws IllegalStateException.
 */
package com.prinotro.oa.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class ReadFirstFragment_ViewBinding<T extends ReadFirstFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReadFirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
