/*
 * Displays one employee's details. It reads the UserDOListBean passed under "userInfo" and copies
 * its name, department, mobile, email and leader into text views, with the name also used as the
 * screen title. The back frame closes the screen.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.util.StatusBarUtil;

public class EmployeeInfoActivity extends BaseActivity {

    @BindView(R.id.employee_info_header)
    View employeeInfoHeader;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.employee_info_name)
    TextView employeeInfoName;
    @BindView(R.id.employee_info_apartment)
    TextView employeeInfoApartment;
    @BindView(R.id.employee_info_phone)
    TextView employeeInfoPhone;
    @BindView(R.id.employee_info_email)
    TextView employeeInfoEmail;
    @BindView(R.id.employee_info_leader)
    TextView employeeInfoLeader;

    Intent intent;
    AddressInfo.UserDOListBean userInfo;

    String name;
    String deptName;
    String mobile;
    String email;
    String leader;

    @Override
    protected int getLayout() {
        return R.layout.activity_employee_info;
    }

    @Override
    protected void initViews() {
        intent = getIntent();
        // Sent by AddressEveryApartmentActivity.onItemClick. The cast needs exactly this bean type
        // under this key, and the getters below run on it at once.
        userInfo = (AddressInfo.UserDOListBean) intent.getSerializableExtra("userInfo");

        // The values are copied into fields first, so the views below are filled from one read of
        // each getter.
        name = userInfo.getName();
        deptName = userInfo.getDeptName();
        mobile = userInfo.getMobile();
        email = userInfo.getEmail();
        leader = userInfo.getLeader();

        // Pads the header for the status bar before any text is set.
        StatusBarUtil.setPaddingSmart(this, employeeInfoHeader);
        title.setText(name);
        employeeInfoName.setText(name);
        employeeInfoApartment.setText(deptName);
        employeeInfoPhone.setText(mobile);
        employeeInfoEmail.setText(email);
        employeeInfoLeader.setText(leader);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
