/*
 * Shows the user's name, sex, birthday, phone, email and address, taken from static fields of
 * Constant, on a read-only screen whose back control closes it.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.util.StatusBarUtil;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_info_header)
    View userInfoHeader;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_name_into)
    RelativeLayout userInfoNameInto;
    @BindView(R.id.user_info_sex)
    TextView userInfoSex;
    @BindView(R.id.user_info_sex_into)
    RelativeLayout userInfoSexInto;
    @BindView(R.id.user_info_birthday)
    TextView userInfoBirthday;
    @BindView(R.id.user_info_birthday_into)
    RelativeLayout userInfoBirthdayInto;
    @BindView(R.id.user_info_phone)
    TextView userInfoPhone;
    @BindView(R.id.user_info_phone_into)
    RelativeLayout userInfoPhoneInto;
    @BindView(R.id.user_info_email)
    TextView userInfoEmail;
    @BindView(R.id.user_info_email_into)
    RelativeLayout userInfoEmailInto;
    @BindView(R.id.user_info_address)
    TextView userInfoAddress;
    @BindView(R.id.user_info_address_into)
    RelativeLayout userInfoAddressInto;
    Intent intent;

    /**
     * Each display value starts empty, so a missing Constant value leaves its row blank instead of
     * showing the text null.
     */
    String placeholder = "";
    String name = "";
    String sex = "";
    String birthday = "";
    String phone = "";
    String email = "";
    String address = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * Copies each non-empty profile value from Constant into its field, then writes all six fields
     * to their TextViews. TextUtils.isEmpty treats null and the empty string alike.
     */
    @Override
    protected void initViews() {
        intent = getIntent();
        StatusBarUtil.setPaddingSmart(this,userInfoHeader);
        title.setText("个人信息");

        // Keeps only the first ten characters, so a non-empty BIRTHDAY must be at least that long.
        // For example, 1990-01-01 12:00:00 shows as 1990-01-01.
        if(!TextUtils.isEmpty(Constant.BIRTHDAY)){
            birthday = Constant.BIRTHDAY.substring(0,10);
        }

        if(!TextUtils.isEmpty(Constant.NAME)){
            name = Constant.NAME;
        }

        if(!TextUtils.isEmpty(Constant.SEX)){
            sex = Constant.SEX;
        }

        if(!TextUtils.isEmpty(Constant.PHONE)){
            phone = Constant.PHONE;
        }

        if(!TextUtils.isEmpty(Constant.EMAIL)){
            email = Constant.EMAIL;
        }

        if(!TextUtils.isEmpty(Constant.ADDRESS)){
            address = Constant.ADDRESS;
        }

        userInfoName.setText(name);
        userInfoSex.setText(sex);
        userInfoBirthday.setText(birthday);
        userInfoPhone.setText(phone);
        userInfoEmail.setText(email);
        userInfoAddress.setText(address);
    }




    /**
     * Bound to the back frame only, and closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
