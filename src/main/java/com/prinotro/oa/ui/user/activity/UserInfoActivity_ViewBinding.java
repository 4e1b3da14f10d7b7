/*
 * Binds UserInfoActivity's views with ButterKnife. The constructor finds each view by id in the
 * source view, throws if one is absent or of the wrong type, and assigns it to the matching
 * activity field. Only the back frame gets a click listener, which calls the activity's
 * no-argument onViewClicked(). The six row layouts are bound but get no listener here. unbind()
 * clears every field and detaches the back listener, and it may run only once.
 */
package com.prinotro.oa.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept so unbind() can still reach the back view after target.back has been nulled.
   */
  private View backClickView;

  /**
   * Must run on the UI thread because it attaches a listener to a view.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // userInfoHeader is bound as a plain View, so any view type with this id is accepted.
    target.userInfoHeader = Utils.findRequiredView(source, R.id.user_info_header, "field 'userInfoHeader'");
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no arguments because back is its only caller.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    // Row containers are bound without listeners, so taps on them do nothing through this binding.
    target.userInfoNameInto = Utils.findRequiredViewAsType(source, R.id.user_info_name_into, "field 'userInfoNameInto'", RelativeLayout.class);
    target.userInfoSex = Utils.findRequiredViewAsType(source, R.id.user_info_sex, "field 'userInfoSex'", TextView.class);
    target.userInfoSexInto = Utils.findRequiredViewAsType(source, R.id.user_info_sex_into, "field 'userInfoSexInto'", RelativeLayout.class);
    target.userInfoBirthday = Utils.findRequiredViewAsType(source, R.id.user_info_birthday, "field 'userInfoBirthday'", TextView.class);
    target.userInfoBirthdayInto = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_into, "field 'userInfoBirthdayInto'", RelativeLayout.class);
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", TextView.class);
    target.userInfoPhoneInto = Utils.findRequiredViewAsType(source, R.id.user_info_phone_into, "field 'userInfoPhoneInto'", RelativeLayout.class);
    target.userInfoEmail = Utils.findRequiredViewAsType(source, R.id.user_info_email, "field 'userInfoEmail'", TextView.class);
    target.userInfoEmailInto = Utils.findRequiredViewAsType(source, R.id.user_info_email_into, "field 'userInfoEmailInto'", RelativeLayout.class);
    target.userInfoAddress = Utils.findRequiredViewAsType(source, R.id.user_info_address, "field 'userInfoAddress'", TextView.class);
    target.userInfoAddressInto = Utils.findRequiredViewAsType(source, R.id.user_info_address_into, "field 'userInfoAddressInto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the back view that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's hold on its views.
    target.userInfoHeader = null;
    target.backImage = null;
    target.back = null;
    target.title = null;
    target.notice = null;
    target.userInfoName = null;
    target.userInfoNameInto = null;
    target.userInfoSex = null;
    target.userInfoSexInto = null;
    target.userInfoBirthday = null;
    target.userInfoBirthdayInto = null;
    target.userInfoPhone = null;
    target.userInfoPhoneInto = null;
    target.userInfoEmail = null;
    target.userInfoEmailInto = null;
    target.userInfoAddress = null;
    target.userInfoAddressInto = null;

    // The listener captures target, so removing it stops the back view from keeping the activity
    // reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;

    // Nulling target last marks the binding as cleared.
    this.target = null;
  }
}
