/*
 * Binds the nine view fields of a SetActivity to its layout and gives four of them click
 * listeners: the back button, the change-password row, the about row and the logout button. Every
 * listener forwards the clicked view to the same onViewClicked method, which switches on the
 * view's id, so the ids used here must match the cases there. unbind() clears the fields first and
 * then the listeners, and a second call throws.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept in a private field of its own, so its listener can be removed
   * after the matching activity field is nulled.
   */
  private View backView;

  private View setCodeIntoView;

  private View setAboutIntoView;

  private View setLogoutView;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming the field and method in the
    // message, so a layout without one of these views fails right here.
    target.setHeader = Utils.findRequiredView(source, R.id.set_header, "field 'setHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // The debouncing wrapper drops a further click that comes before this one has been handled,
    // which keeps a double tap from starting an activity twice or sending two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on so the shared handler can read its id.
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_code_into, "field 'setCodeInto' and method 'onViewClicked'");
    target.setCodeInto = Utils.castView(view, R.id.set_code_into, "field 'setCodeInto'", LinearLayout.class);
    setCodeIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // setVersion is only a display field and gets no listener.
    target.setVersion = Utils.findRequiredViewAsType(source, R.id.set_version, "field 'setVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_about_into, "field 'setAboutInto' and method 'onViewClicked'");
    target.setAboutInto = Utils.castView(view, R.id.set_about_into, "field 'setAboutInto'", LinearLayout.class);
    setAboutIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_logout, "field 'setLogout' and method 'onViewClicked'");
    target.setLogout = Utils.castView(view, R.id.set_logout, "field 'setLogout'", Button.class);
    setLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null once the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.setCodeInto = null;
    target.setVersion = null;
    target.setAboutInto = null;
    target.setLogout = null;

    // Listeners are cleared through the saved views; the target's fields are already null, so they
    // can no longer reach them.
    backView.setOnClickListener(null);
    backView = null;
    setCodeIntoView.setOnClickListener(null);
    setCodeIntoView = null;
    setAboutIntoView.setOnClickListener(null);
    setAboutIntoView = null;
    setLogoutView.setOnClickListener(null);
    setLogoutView = null;

    this.target = null;
  }
}
