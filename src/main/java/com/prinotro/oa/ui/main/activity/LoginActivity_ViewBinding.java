/*
 * Binds LoginActivity's annotated view fields and its click handler against a root view. Each
 * field is looked up by id and cast, and the helper throws if the view is missing or of the wrong
 * type. The delete and login views get debounced listeners that forward to onViewClicked, and both
 * are kept in fields so unbind can detach them. unbind clears every reference and may run only
 * once.
 */
package com.prinotro.oa.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131689714;

  private View view2131689716;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_delete, "field 'loginDelete' and method 'onViewClicked'");
    target.loginDelete = Utils.castView(view, R.id.login_delete, "field 'loginDelete'", RelativeLayout.class);
    view2131689714 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginName = null;
    target.loginDelete = null;
    target.loginCode = null;
    target.loginBtn = null;

    // Detaching the listeners before dropping the views means the views no longer hold the
    // anonymous listeners, which reference the activity.
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;

    this.target = null;
  }
}
