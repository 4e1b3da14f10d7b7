/*
 * Builds the profile tab. It inflates the layout, binds views through ButterKnife, fills in the
 * name and a gender-based avatar from the shared Constant values, and shows the review entry only
 * when the review permission flag is set. Five tappable views share one click handler, and each
 * opens its own activity. The settings screen is started for a result; when it returns result code
 * 2 for request 1, the fragment opens the login screen and finishes the host activity. Views may
 * only be touched between binding in onCreateView and unbinding in onDestroyView.
 */
package com.prinotro.oa.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.activity.AddressActivity;
import com.prinotro.oa.ui.user.activity.MineReadActivity;
import com.prinotro.oa.ui.user.activity.ScheduleActivity;
import com.prinotro.oa.ui.user.activity.SetActivity;
import com.prinotro.oa.ui.user.activity.UserInfoActivity;
import com.prinotro.oa.util.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView, kept so onDestroyView can clear the
     * bound fields and click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.notice_into_address)
    LinearLayout noticeIntoAddress;
    @BindView(R.id.notice_into_matter)
    LinearLayout noticeIntoMatter;
    @BindView(R.id.notice_into_read)
    LinearLayout noticeIntoRead;
    /**
     * Its visibility always follows noticeIntoRead, so it is shown and hidden together with the
     * review row.
     */
    @BindView(R.id.layout_view)
    View layoutView;
    @BindView(R.id.notice_into_set)
    LinearLayout noticeIntoSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.immersive(getActivity());
        // The name comes from the shared Constant value rather than from any view state.
        userName.setText(Constant.NAME);
        //设置头像
        if ("男".equals(Constant.SEX)) {
            userAvatar.setImageResource(R.mipmap.icon_boy);
        } else if ("女".equals(Constant.SEX)) {
            userAvatar.setImageResource(R.mipmap.icon_girl);
        }
        //判断权限，是否显示评阅
        if (Constant.PERMISSION_REVIEW == true) {
            noticeIntoRead.setVisibility(View.VISIBLE);
            layoutView.setVisibility(View.VISIBLE);
        } else {
            noticeIntoRead.setVisibility(View.GONE);
            layoutView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the listeners set at bind time, so the fragment stops
        // holding views from the destroyed hierarchy.
        unbinder.unbind();
    }

    @OnClick({R.id.user_avatar, R.id.notice_into_address, R.id.notice_into_matter, R.id.notice_into_read,
            R.id.notice_into_set})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view; the five ids match the ones listed in the
        // annotation.
        switch (view.getId()) {
            case R.id.user_avatar:
                //个人资料界面
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.notice_into_address:
                //通讯录界面
                Intent intent2 = new Intent(getActivity(), AddressActivity.class);
                startActivity(intent2);
                break;
            case R.id.notice_into_matter:
                //事项提醒界面，日程界面
                Intent intent3 = new Intent(getActivity(), ScheduleActivity.class);
                startActivity(intent3);
                break;
            case R.id.notice_into_read:
                //我的阅读界面
                Intent intent4 = new Intent(getActivity(), MineReadActivity.class);
                startActivity(intent4);
                break;
            case R.id.notice_into_set:
                //跳转到设置界面
                Intent intent5 = new Intent(getActivity(), SetActivity.class);
                // Request code 1 is the value checked in onActivityResult. The other entries use
                // plain startActivity and get nothing back.
                startActivityForResult(intent5, 1);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从设置界面返回，重新登录
        if (requestCode == 1 && resultCode == 2) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            // Finishing the host activity removes it from the back stack, so pressing back from
            // login does not return to it.
            getActivity().finish();
        }
    }
}
