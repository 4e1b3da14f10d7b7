/*
 * Shows a message's page in an AgentWeb view placed inside the web container. It reads actId,
 * isRead and mId from the intent, then copies the session token into a JSESSIONID cookie for the
 * page's host. It then loads a URL built from actId and the message id. The header back button
 * returns result 2 to the caller.
 */
package com.prinotro.oa.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.prinotro.http.app.Constant;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.util.StatusBarUtil;

public class HomeNoticeWebActivity extends BaseActivity {

  @BindView(R.id.home_notice_web_header) View homeNoticeWebHeader;
  @BindView(R.id.back_image) ImageView backImage;
  @BindView(R.id.back) FrameLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.notice) ImageView notice;
  @BindView(R.id.right_layout) RelativeLayout rightLayout;
  @BindView(R.id.web) LinearLayout web;
  AgentWeb agentWeb;
  Intent intent;
  String actId;
  String isRead;
  int messageId;

  @Override protected int getLayout() {
    return R.layout.activity_home_notice_web;
  }

  @Override protected void initViews() {
    StatusBarUtil.setPaddingSmart(this, homeNoticeWebHeader);
    title.setText("消息");
    intent = getIntent();
    actId = intent.getStringExtra("actId");
    isRead = intent.getStringExtra("isRead");
    // mId defaults to -1 when the extra is absent, and that value goes into the URL unchanged.
    messageId = intent.getIntExtra("mId", -1);
    backImage.setImageResource(R.mipmap.icon_back);
    // The cookie is synced before go, so the first page load already carries the session.
    AgentWebConfig.syncCookie("http://203.0.113.10/portal/app/oa", "JSESSIONID=" + Constant.TOKEN);
    // The AgentWeb view fills the web LinearLayout in both directions and shows the default
    // loading indicator.
    agentWeb = AgentWeb.with(this).setAgentWebParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator()
        .createAgentWeb()
        .ready()
        .go("http://203.0.113.10/portal/app/oa/#/approvefreedom?actId=" + actId + "&type=message&id=" + messageId);
  }

  @OnClick(R.id.back) public void onViewClicked() {
    // Result 2 matches the code the other notice screens return to their caller.
    setResult(2);
    finish();
  }
}
