/*
 * Wires the views of SetChangeCodeActivity's layout into the activity's fields with ButterKnife,
 * and routes clicks on six of them to the activity's single onViewClicked(View) handler. Those six
 * are the back frame, a delete layout and a see layout for each of the two code fields, and the
 * submit button. The constructor looks up each view by id in the source view and throws if one is
 * missing or of the wrong type, so the layout ids and the fields must match. The six clickable
 * views are also kept in private fields, so that unbind(), which may run only once, can detach
 * their listeners after the activity's fields are cleared.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class SetChangeCodeActivity_ViewBinding<T extends SetChangeCodeActivity> implements Unbinder {
  /**
   * The activity whose fields receive the views. It becomes null once unbind() has run, which is
   * how a second unbind() call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.back because unbind() nulls the activity's fields before it removes
   * listeners, and it still needs this reference to reach the view.
   */
  private View backClickView;

  private View deleteBeforeClickView;

  private View seeBeforeClickView;

  private View deleteNewClickView;

  private View seeNewClickView;

  private View submitClickView;

  /**
   * Must run on the UI thread because it attaches listeners to views; source is the view tree
   * searched for every id.
   */
  @UiThread
  public SetChangeCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.setChangeCodeHeader = Utils.findRequiredView(source, R.id.set_change_code_header, "field 'setChangeCodeHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    // One local is reused for each clickable view: it is found as a plain View, cast to the
    // field's type, remembered for unbind() and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs a posted re-enable, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view, so one handler serves all six views and must
        // tell them apart from the view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.setChangeCodeBefore = Utils.findRequiredViewAsType(source, R.id.set_change_code_before, "field 'setChangeCodeBefore'", EditText.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.set_change_code_before_delete_layout, "field 'setChangeCodeBeforeDeleteLayout' and method 'onViewClicked'");
    target.setChangeCodeBeforeDeleteLayout = Utils.castView(view, R.id.set_change_code_before_delete_layout, "field 'setChangeCodeBeforeDeleteLayout'", RelativeLayout.class);
    deleteBeforeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setChangeCodeBeforeSeeImg = Utils.findRequiredViewAsType(source, R.id.set_change_code_before_see_img, "field 'setChangeCodeBeforeSeeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_change_code_before_see_layout, "field 'setChangeCodeBeforeSeeLayout' and method 'onViewClicked'");
    target.setChangeCodeBeforeSeeLayout = Utils.castView(view, R.id.set_change_code_before_see_layout, "field 'setChangeCodeBeforeSeeLayout'", RelativeLayout.class);
    seeBeforeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setChangeCodeNew = Utils.findRequiredViewAsType(source, R.id.set_change_code_new, "field 'setChangeCodeNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_change_code_new_delete_layout, "field 'setChangeCodeNewDeleteLayout' and method 'onViewClicked'");
    target.setChangeCodeNewDeleteLayout = Utils.castView(view, R.id.set_change_code_new_delete_layout, "field 'setChangeCodeNewDeleteLayout'", RelativeLayout.class);
    deleteNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setChangeCodeNewSeeImg = Utils.findRequiredViewAsType(source, R.id.set_change_code_new_see_img, "field 'setChangeCodeNewSeeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_change_code_new_see_layout, "field 'setChangeCodeNewSeeLayout' and method 'onViewClicked'");
    target.setChangeCodeNewSeeLayout = Utils.castView(view, R.id.set_change_code_new_see_layout, "field 'setChangeCodeNewSeeLayout'", RelativeLayout.class);
    seeNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button is bound last and goes through the same handler as the other five
    // clickable views.
    view = Utils.findRequiredView(source, R.id.set_change_code_btn, "field 'setChangeCodeBtn' and method 'onViewClicked'");
    target.setChangeCodeBtn = Utils.castView(view, R.id.set_change_code_btn, "field 'setChangeCodeBtn'", Button.class);
    submitClickView = view;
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
    // Read into a local so that the null check and the clearing work on one reference.
    T target = this.target;
    // A second unbind() fails here, before it could dereference the click views that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to views after unbinding.
    target.setChangeCodeHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.setChangeCodeBefore = null;
    target.setChangeCodeBeforeDeleteLayout = null;
    target.setChangeCodeBeforeSeeImg = null;
    target.setChangeCodeBeforeSeeLayout = null;
    target.setChangeCodeNew = null;
    target.setChangeCodeNewDeleteLayout = null;
    target.setChangeCodeNewSeeImg = null;
    target.setChangeCodeNewSeeLayout = null;
    target.setChangeCodeBtn = null;

    // The anonymous listeners capture target, so they are removed to keep the views from
    // referencing the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    deleteBeforeClickView.setOnClickListener(null);
    deleteBeforeClickView = null;
    seeBeforeClickView.setOnClickListener(null);
    seeBeforeClickView = null;
    deleteNewClickView.setOnClickListener(null);
    deleteNewClickView = null;
    seeNewClickView.setOnClickListener(null);
    seeNewClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
