/*
 * Shows a web page inside the app with AgentWeb. The url and title come from the Intent extras,
 * and the session cookie is passed so the page runs in the logged-in session. Pages call back
 * through a JavaScript object named "android": onRefresh closes with result 200, and onRead asks
 * HomePresenter to mark a message read. The web view is paused, resumed and destroyed along with
 * the activity. A presenter error sends the user to the login screen.
 */
package com.prinotro.oa.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.prinotro.http.app.Constant;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.presenter.home.HomePresenter;
import com.prinotro.oa.ui.main.view.HomeView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

/**
 * 审批、流程网页
 */
public class WebActivity extends BaseActivity implements HomeView, AndroidInterfaceWeb.WebJsInterfaceCallback {

  @BindView(R.id.web_header) View webHeader;
  @BindView(R.id.back_image) ImageView backImage;
  @BindView(R.id.back) FrameLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.web) LinearLayout web;
  AgentWeb agentWeb;

  @Override protected BasePresenter createPresenter() {
    return new HomePresenter(this);
  }

  @Override protected int getLayout() {
    return R.layout.activity_web;
  }

  @Override protected void initViews() {
    StatusBarUtil.setPaddingSmart(this, webHeader);
    backImage.setImageResource(R.mipmap.icon_back);
    Intent intent = getIntent();
    String url = intent.getStringExtra("url");
    title.setText(intent.getStringExtra("title"));
    // The cookie must be synced before go(url) loads the page; otherwise the first page request
    // goes out without the session.
    AgentWebConfig.syncCookie(url, "JSESSIONID=" + Constant.TOKEN);
    agentWeb = AgentWeb.with(this).setAgentWebParent(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator()
        .createAgentWeb()
        .ready()
        .go(url);
    // WebView calls methods of a JavaScript interface on a background thread, which is why both
    // callbacks below switch to the UI thread.
    agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterfaceWeb(agentWeb, this, this));
  }

  @OnClick(R.id.back) public void onViewClicked() {
    finish();
  }

  //网页审批完成，返回刷新列表
  @Override public void onRefresh() {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // setResult must come before finish for the result to reach the screen that opened this
        // one.
        setResult(200);
        finish();
      }
    });
  }

  //网页消息已读
  @Override public void onRead(final int i) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        ((HomePresenter) presenter).getRead(WebActivity.this, i);
      }
    });
  }

  @Override protected void onPause() {
    agentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    agentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  @Override protected void onDestroy() {
    agentWeb.getWebLifeCycle().onDestroy();
    super.onDestroy();
  }

  @Override public void onRequestSuccessData(Object t) {

  }

  @Override public void onError() {
    // onError is the presenter's failure path and is treated as an expired session: warn the user,
    // open login and close this page.
    ToastUtil.showWarning(R.string.relogin);
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }
}
