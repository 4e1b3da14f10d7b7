/*
 * Settings screen that opens the change-password screen or the about screen, or logs the user out.
 * All four clickable views share one handler that branches on view id. Logout goes through
 * LogoutPresenter; on success the presenter calls onRequestSuccessData, which drops the JPush
 * alias, sets result code 2 for the caller and closes the screen.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.presenter.user.LogoutPresenter;
import com.prinotro.oa.ui.user.view.LogoutView;
import com.prinotro.oa.util.StatusBarUtil;

public class SetActivity extends BaseActivity<LogoutPresenter> implements LogoutView {
  @BindView(R.id.set_header)
  View setHeader;
  @BindView(R.id.back_image)
  ImageView backImage;
  @BindView(R.id.back)
  FrameLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.notice)
  ImageView notice;
  @BindView(R.id.set_code_into)
  LinearLayout setCodeInto;
  @BindView(R.id.set_version)
  TextView setVersion;
  @BindView(R.id.set_about_into)
  LinearLayout setAboutInto;
  @BindView(R.id.set_logout)
  Button setLogout;

  /**
   * Reused for both navigation targets; each click builds a new Intent before starting the
   * activity.
   */
  Intent intent;

  @Override
  protected int getLayout() {
    return R.layout.activity_set;
  }

  @Override
  protected void initViews() {
    StatusBarUtil.setPaddingSmart(this, setHeader);
    title.setText("设置");
    setVersion.setText("V" + Constant.VERSION);
  }

  @OnClick({R.id.back, R.id.set_code_into, R.id.set_about_into, R.id.set_logout})
  public void onViewClicked(View view) {
    // Any id not listed here is ignored, since the switch has no default case.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.set_code_into:
        intent = new Intent(this, SetChangeCodeActivity.class);
        this.startActivity(intent);
        break;
      case R.id.set_about_into:
        intent = new Intent(this, SetAboutActivity.class);
        this.startActivity(intent);
        break;
      case R.id.set_logout:
        startLogout();
        break;
    }
  }

  private void startLogout() {
    // The activity is passed twice, once as a context and once as the LogoutView that gets the
    // result.
    presenter.getLogout(this, this);
  }

  @Override
  protected LogoutPresenter createPresenter() {
    return createLogoutPresenter();
  }

  @Override
  public void onRequestSuccessData(Object repModel) {
    // Runs only after the logout request succeeds, so the push alias stays in place if the request
    // fails.
    JPushInterface.deleteAlias(this, 2);
    // The caller sees result code 2 when this screen finishes after a logout, and the default
    // result when it closes through back.
    setResult(2);
    finish();
  }

  protected LogoutPresenter createLogoutPresenter() {
    return new LogoutPresenter(this);
  }
}
