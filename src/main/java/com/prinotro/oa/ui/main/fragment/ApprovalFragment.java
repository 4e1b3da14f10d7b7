/*
 * Shows the approval screen: a launch action and a pager of two or three list fragments, with tab
 * labels colored to match the current page. onCreateView builds the fragment list and adds the
 * third page only when Constant.PERMISSION_REJECT is set. It links pager swipes and tab taps to
 * each other through selectTab and setCurrentItem. Launching goes through startActivityForResult
 * with request code 1. When that returns with result code 1, the result is forwarded to every
 * child fragment so each list can reload.
 */
package com.prinotro.oa.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.ui.approval.activity.ApplyLaunchTestActivity;
import com.prinotro.oa.ui.approval.fragment.ApprovalHistoryFragment;
import com.prinotro.oa.ui.approval.fragment.ApprovalNowFragment;
import com.prinotro.oa.ui.approval.fragment.ApprovalRejectFragment;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批页：待办、已办、驳回三个列表
 */
public class ApprovalFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.approval_header)
    View approvalHeader;
    @BindView(R.id.approval_launch)
    TextView approvalLaunch;
    @BindView(R.id.approval_tab_now)
    TextView approvalTabNow;
    @BindView(R.id.approval_tab_history)
    TextView approvalTabHistory;
    @BindView(R.id.approval_tab_reject)
    TextView approvalTabReject;
    @BindView(R.id.approval_pager)
    HackyViewPager approvalPager;

    /**
     * Pages in pager order: index 0 is now, 1 is history, and 2 is reject only when the permission
     * flag is set, so the size is 2 or 3.
     */
    List<Fragment> fragments;
    /**
     * Always holds three labels, even when the reject tab is hidden, so selectTab colors indexes 0
     * to 2 whatever the page count is.
     */
    TextView[] tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval, container, false);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setPaddingSmart(getActivity(), approvalHeader);
        fragments = new ArrayList<>();
        fragments.add(new ApprovalNowFragment());
        fragments.add(new ApprovalHistoryFragment());
        tabs = new TextView[]{approvalTabNow, approvalTabHistory, approvalTabReject};
        //判断权限，是否显示驳回
        if (Constant.PERMISSION_REJECT) {
            fragments.add(new ApprovalRejectFragment());
            approvalTabReject.setVisibility(View.VISIBLE);
        } else {
            approvalTabReject.setVisibility(View.GONE);
        }
        //三个列表都保留，发起审批后一起刷新
        approvalPager.setOffscreenPageLimit(2);
        approvalPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        approvalPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colors the first tab to match the pager's starting page before any swipe has fired
        // onPageSelected.
        selectTab(0);
        return view;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Example: position 1 gives tabPress to the history label and tabNormal to the now and
            // reject labels.
            tabs[i].setTextColor(ContextCompat.getColor(getActivity(), i == position ? R.color.tabPress : R.color.tabNormal));
        }
    }

    @OnClick({R.id.approval_launch, R.id.approval_tab_now, R.id.approval_tab_history, R.id.approval_tab_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.approval_launch:
                //发起审批
                startActivityForResult(new Intent(getActivity(), ApplyLaunchTestActivity.class), 1);
                break;
            case R.id.approval_tab_now:
                approvalPager.setCurrentItem(0);
                break;
            case R.id.approval_tab_history:
                approvalPager.setCurrentItem(1);
                break;
            case R.id.approval_tab_reject:
                approvalPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发起审批成功，刷新列表
        if (requestCode == 1 && resultCode == 1) {
            // Each child receives request code 1 with result code 200 rather than the code
            // received here, so 200 is the value a child list sees after a launch.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(1, 200, data);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds again, so nothing may
        // touch them in between.
        unbinder.unbind();
    }
}
