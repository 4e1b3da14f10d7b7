/*
 * Binds the FirstChangeCodeActivity layout into the activity's fields and sends clicks on six of
 * those views to the activity's single onViewClicked method. The constructor finds each view under
 * source by resource id and stores it in the target's field. ButterKnife's Utils fails with an
 * exception when a required view is missing or has the wrong type. Each clickable view is also
 * kept in a private field of this binding so that unbind can detach its listener. unbind clears
 * everything and may run only once per binding.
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

public class FirstChangeCodeActivity_ViewBinding<T extends FirstChangeCodeActivity> implements Unbinder {
  /**
   * Set to the bound activity by the constructor and nulled at the end of unbind; unbind checks
   * this null to detect a second call.
   */
  protected T target;

  /**
   * This and the five fields below keep the clickable views: back, the two delete layouts, the two
   * see layouts and the button. unbind needs them to remove their listeners.
   */
  private View view2131689818;

  private View view2131689689;

  private View view2131689690;

  private View view2131689693;

  private View view2131689694;

  private View view2131689696;

  /**
   * Must run after the activity's layout is inflated under source, because every lookup is
   * required and none may come back missing.
   */
  @UiThread
  public FirstChangeCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, saved in its
    // private field and given a listener.
    View view;
    target.setCodeHeader = Utils.findRequiredView(source, R.id.set_code_header, "field 'setCodeHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    view2131689818 = view;
    // ButterKnife's debouncing listener lets a quick double tap run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the tapped view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.setCodeBefore = Utils.findRequiredViewAsType(source, R.id.set_code_before, "field 'setCodeBefore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_code_before_delete_layout, "field 'setCodeBeforeDeleteLayout' and method 'onViewClicked'");
    target.setCodeBeforeDeleteLayout = Utils.castView(view, R.id.set_code_before_delete_layout, "field 'setCodeBeforeDeleteLayout'", RelativeLayout.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setCodeBeforeSeeImg = Utils.findRequiredViewAsType(source, R.id.set_code_before_see_img, "field 'setCodeBeforeSeeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_code_before_see_layout, "field 'setCodeBeforeSeeLayout' and method 'onViewClicked'");
    target.setCodeBeforeSeeLayout = Utils.castView(view, R.id.set_code_before_see_layout, "field 'setCodeBeforeSeeLayout'", RelativeLayout.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setCodeNew = Utils.findRequiredViewAsType(source, R.id.set_code_new, "field 'setCodeNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_code_new_delete_layout, "field 'setCodeNewDeleteLayout' and method 'onViewClicked'");
    target.setCodeNewDeleteLayout = Utils.castView(view, R.id.set_code_new_delete_layout, "field 'setCodeNewDeleteLayout'", RelativeLayout.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setCodeNewSeeImg = Utils.findRequiredViewAsType(source, R.id.set_code_new_see_img, "field 'setCodeNewSeeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_code_new_see_layout, "field 'setCodeNewSeeLayout' and method 'onViewClicked'");
    target.setCodeNewSeeLayout = Utils.castView(view, R.id.set_code_new_see_layout, "field 'setCodeNewSeeLayout'", RelativeLayout.class);
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_code_btn, "field 'setCodeBtn' and method 'onViewClicked'");
    target.setCodeBtn = Utils.castView(view, R.id.set_code_btn, "field 'setCodeBtn'", Button.class);
    view2131689696 = view;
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
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setCodeHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.setCodeBefore = null;
    target.setCodeBeforeDeleteLayout = null;
    target.setCodeBeforeSeeImg = null;
    target.setCodeBeforeSeeLayout = null;
    target.setCodeNew = null;
    target.setCodeNewDeleteLayout = null;
    target.setCodeNewSeeImg = null;
    target.setCodeNewSeeLayout = null;
    target.setCodeBtn = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity and the view could otherwise keep it reachable.
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;

    // Done last, so that any later unbind call is rejected by the check above.
    this.target = null;
  }
}
