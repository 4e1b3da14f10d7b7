/*
 * Shows one notice handed over by the list screen: its title, creation time, a colored type label
 * and HTML content. All displayed data comes from the Serializable RowsBean extra rather than a
 * network call. The only request is getRead, sent when the notice's isRead flag is the string "0".
 * Both back paths set result 2, which makes HomeAllNoticeActivity refetch its list.
 */
package com.prinotro.oa.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.home.HomeNoticeInfo;
import com.prinotro.oa.presenter.home.HomePresenter;
import com.prinotro.oa.ui.main.view.HomeView;
import com.prinotro.oa.util.StatusBarUtil;

public class HomeNoticeDetailsActivity extends BaseActivity implements HomeView {

  @BindView(R.id.home_notice_details_header) View homeNoticeDetailsHeader;
  @BindView(R.id.back_image) ImageView backImage;
  @BindView(R.id.back) FrameLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.notice) ImageView notice;
  @BindView(R.id.home_notice_details_title) TextView homeNoticeDetailsTitle;
  @BindView(R.id.home_notice_details_type) TextView homeNoticeDetailsType;
  @BindView(R.id.home_notice_details_time) TextView homeNoticeDetailsTime;
  @BindView(R.id.home_notice_details_content) TextView homeNoticeDetailsContent;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  Intent intent;
  String isRead;
  /**
   * Row passed under the info extra. It must be present, because initViews dereferences it without
   * a null check.
   */
  HomeNoticeInfo.RowsBean noticeInfo;
  int noticeId;

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected int getLayout() {
    return R.layout.activity_home_notice_details;
  }

  @Override protected void initViews() {
    intent = getIntent();
    // isRead and noticeId are copied out here so the read request at the end of initViews can use
    // them.
    noticeInfo = (HomeNoticeInfo.RowsBean) intent.getSerializableExtra("info");
    isRead = noticeInfo.getIsRead();
    noticeId = noticeInfo.getId();
    title.setText("系统消息");
    StatusBarUtil.setPaddingSmart(this, homeNoticeDetailsHeader);
    homeNoticeDetailsTitle.setText(noticeInfo.getTitle());
    homeNoticeDetailsTime.setText(noticeInfo.getCreateDate());
    // Four known type labels each set text, color and background, and the fourth reuses the first
    // label's color and background. Any other type leaves the label as the layout defines it, with
    // no text set.
    if ("活动通告".equals(noticeInfo.getType())) {
      homeNoticeDetailsType.setText(noticeInfo.getType());
      homeNoticeDetailsType.setTextColor(getResources().getColor(R.color.type_activity));
      homeNoticeDetailsType.setBackgroundResource(R.drawable.type_activity);
    } else if ("奖惩通告".equals(noticeInfo.getType())) {
      homeNoticeDetailsType.setText(noticeInfo.getType());
      homeNoticeDetailsType.setTextColor(getResources().getColor(R.color.type_reward));
      homeNoticeDetailsType.setBackgroundResource(R.drawable.type_reward);
    } else if ("会议通告".equals(noticeInfo.getType())) {
      homeNoticeDetailsType.setText(noticeInfo.getType());
      homeNoticeDetailsType.setTextColor(getResources().getColor(R.color.type_meeting));
      homeNoticeDetailsType.setBackgroundResource(R.drawable.type_meeting);
    } else if ("个人通知".equals(noticeInfo.getType())) {
      homeNoticeDetailsType.setText(noticeInfo.getType());
      homeNoticeDetailsType.setTextColor(getResources().getColor(R.color.type_activity));
      homeNoticeDetailsType.setBackgroundResource(R.drawable.type_activity);
    }
    // API 24 and up use the two-argument fromHtml with compact mode, and older versions use the
    // one-argument form. A null content becomes an empty string, so fromHtml always receives
    // non-null text.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      homeNoticeDetailsContent.setText(Html.fromHtml(noticeInfo.getContent() != null ? noticeInfo.getContent() : "",
          Html.FROM_HTML_MODE_COMPACT));
    } else {
      homeNoticeDetailsContent.setText(Html.fromHtml(noticeInfo.getContent() != null ? noticeInfo.getContent() : ""));
    }

    // Nothing on this screen reloads, so both pull gestures are disabled.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
    // Only a notice whose isRead is exactly "0" is reported. Any other value, including null,
    // skips the request.
    if ("0".equals(isRead)) {
      ((HomePresenter) presenter).getRead(this, noticeId);
    }
  }

  @OnClick(R.id.back) public void onViewClicked() {
    // Result 2 tells HomeAllNoticeActivity to reload its list.
    setResult(2);
    finish();
  }

  @Override public void onRequestSuccessData(Object t) {

  }

  @Override public void onError() {

  }

  protected HomePresenter newPresenter(){
    return new HomePresenter(this);
  }

  /**
   * Does the same as the header back button, so the caller gets result 2 on system back too.
   * finish closes the screen directly instead of calling super.
   */
  @Override public void onBackPressed() {
    setResult(2);
    finish();
  }
}
