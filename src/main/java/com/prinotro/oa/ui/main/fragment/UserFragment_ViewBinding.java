/*
 * Generated-style binder that connects UserFragment's annotated fields to views in the inflated
 * hierarchy and routes clicks on five of them to onViewClicked. The constructor looks up each id
 * and casts it to the field type. It also saves each clickable view in a private field so that
 * unbind can later detach its listener. unbind nulls every target field and saved view, then drops
 * the target, so a second call throws.
 */
package com.prinotro.oa.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinotro.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Saved only so unbind can remove the listener attached to this view.
   */
  private View viewNoticeIntoAddress;

  private View viewNoticeIntoMatter;

  private View viewNoticeIntoRead;

  private View viewNoticeIntoSet;

  private View viewUserAvatar;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout lacking any of these ids breaks binding.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    // castView checks the found view against the field type before it is assigned.
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    viewUserAvatar = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is not clickable, so it is looked up and cast in one call and no reference is
    // saved.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_into_address, "field 'noticeIntoAddress' and method 'onViewClicked'");
    target.noticeIntoAddress = Utils.castView(view, R.id.notice_into_address, "field 'noticeIntoAddress'", LinearLayout.class);
    viewNoticeIntoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_into_matter, "field 'noticeIntoMatter' and method 'onViewClicked'");
    target.noticeIntoMatter = Utils.castView(view, R.id.notice_into_matter, "field 'noticeIntoMatter'", LinearLayout.class);
    viewNoticeIntoMatter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_into_read, "field 'noticeIntoRead' and method 'onViewClicked'");
    target.noticeIntoRead = Utils.castView(view, R.id.notice_into_read, "field 'noticeIntoRead'", LinearLayout.class);
    viewNoticeIntoRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field is a plain View, so no cast is needed.
    target.layoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
    view = Utils.findRequiredView(source, R.id.notice_into_set, "field 'noticeIntoSet' and method 'onViewClicked'");
    target.noticeIntoSet = Utils.castView(view, R.id.notice_into_set, "field 'noticeIntoSet'", LinearLayout.class);
    viewNoticeIntoSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target reference is the only state showing whether
    // bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment release the destroyed views.
    target.userAvatar = null;
    target.userName = null;
    target.userCompany = null;
    target.noticeIntoAddress = null;
    target.noticeIntoMatter = null;
    target.noticeIntoRead = null;
    target.layoutView = null;
    target.noticeIntoSet = null;

    // The listeners are removed from the saved views because the anonymous listeners capture
    // target.
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewNoticeIntoAddress.setOnClickListener(null);
    viewNoticeIntoAddress = null;
    viewNoticeIntoMatter.setOnClickListener(null);
    viewNoticeIntoMatter = null;
    viewNoticeIntoRead.setOnClickListener(null);
    viewNoticeIntoRead = null;
    viewNoticeIntoSet.setOnClickListener(null);
    viewNoticeIntoSet = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
