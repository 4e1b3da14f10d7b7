/*
 * Shows a static screen with a title and the app version read from Constant.VERSION, shown with a
 * "V" prefix; the back button finishes the activity.
 */
package com.prinotro.oa.ui.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.util.StatusBarUtil;

public class SetAboutActivity extends BaseActivity {

  @BindView(R.id.set_about_header)
  View setAboutHeader;
  @BindView(R.id.back_image)
  ImageView backImage;
  @BindView(R.id.back)
  FrameLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.notice)
  ImageView notice;
  @BindView(R.id.set_about_version)
  TextView setAboutVersion;

  @Override
  protected int getLayout() {
    return R.layout.activity_set_about;
  }

  @Override
  protected void initViews() {
    // Pads the header view through StatusBarUtil so that its content clears the status bar.
    StatusBarUtil.setPaddingSmart(this, setAboutHeader);
    title.setText("关于我们");
    setAboutVersion.setText("V" + Constant.VERSION);
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    // Closing the activity returns the user to whichever screen opened it.
    finish();
  }
}
