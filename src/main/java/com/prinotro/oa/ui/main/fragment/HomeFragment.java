/*
 * Shows the newest notices in a pull-to-refresh list and opens the matching screen when one is
 * tapped. loadNotices asks HomePresenter for the list, and the result comes back through
 * onRequestSuccessData, or through onError, which sends the user to login. The list reloads on
 * create, on a pull, on return from the all-notices screen, on return from a notice with result
 * code 2, and on each MessageEvent from EventBus. onCreateView registers with EventBus and
 * onDestroyView unregisters, so the two must stay paired.
 */
package com.prinotro.oa.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.oa.R;
import com.prinotro.oa.model.home.HomeNoticeInfo;
import com.prinotro.oa.model.home.MessageEvent;
import com.prinotro.oa.presenter.home.HomePresenter;
import com.prinotro.oa.ui.home.activity.HomeAllNoticeActivity;
import com.prinotro.oa.ui.home.activity.HomeNoticeDetailsActivity;
import com.prinotro.oa.ui.home.activity.HomeNoticeWebActivity;
import com.prinotro.oa.ui.home.adapter.HomeNewNoticeAdapter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.view.HomeView;
import com.prinotro.oa.util.DynamicTimeFormat;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页：最新通知列表，未读的显示红点
 */
public class HomeFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener,
        HomeView<HomeNoticeInfo> {

    Unbinder unbinder;
    @BindView(R.id.home_header)
    View homeHeader;
    @BindView(R.id.home_all_notice)
    TextView homeAllNotice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    HomePresenter presenter;
    HomeNewNoticeAdapter adapter;
    View emptyView;
    /**
     * Always the list the adapter currently shows, because onRequestSuccessData swaps both
     * together; onItemClick indexes into it by adapter position.
     */
    List<HomeNoticeInfo.RowsBean> notices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getActivity(), homeHeader);
        presenter = new HomePresenter(this);
        notices = new ArrayList<HomeNoticeInfo.RowsBean>();
        // 刷新头
        ((ClassicsHeader) refreshLayout.getRefreshHeader()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        //配置列表
        emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
        // The adapter starts on the empty list, so emptyView shows until the first load returns
        // rows.
        adapter = new HomeNewNoticeAdapter(getActivity(), R.layout.item_home, notices, 1);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10,
                getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; there is no load-more step, so each load replaces the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNotices();
            }
        });
        loadNotices();
        return view;
    }

    private void loadNotices() {
        // The host activity is cast to BaseImpl, so this fragment must sit in an activity
        // implementing it or the cast throws ClassCastException.
        presenter.getHomeNoticeList((BaseImpl) getActivity());
    }

    @Override
    public void onRequestSuccessData(HomeNoticeInfo t) {
        // Ends the refresh animation for every successful load, whether or not it started from a
        // pull.
        refreshLayout.finishRefresh();
        notices = t.getRows();
        // notices and the adapter now hold the same rows, which keeps positions in onItemClick
        // aligned with what is on screen.
        adapter.setNewData(notices);
    }

    //异常处理
    @Override
    public void onError() {
        // Any failed load is treated as a lost login: a warning toast, the login screen, and the
        // host activity finished.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeNoticeInfo.RowsBean bean = notices.get(position);
        Intent intent;
        // A notice counts as an approval only when its flag is "1" and it carries an actId; for
        // example, flag "1" with an empty actId still opens the details screen.
        if ("1".equals(bean.getFlag()) && !TextUtils.isEmpty(bean.getActId())) {
            //审批通知
            intent = new Intent(getActivity(), HomeNoticeWebActivity.class);
            intent.putExtra("actId", bean.getActId());
            intent.putExtra("isRead", bean.getIsRead());
            intent.putExtra("mId", bean.getId());
        } else {
            intent = new Intent(getActivity(), HomeNoticeDetailsActivity.class);
            intent.putExtra("info", bean);
        }
        // Request code 2 makes onActivityResult reload only if the opened screen returned result
        // code 2.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.home_all_notice)
    public void onViewClicked() {
        //全部消息
        startActivityForResult(new Intent(getActivity(), HomeAllNoticeActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from all notices (code 1) always reloads, whatever the result; returning from
        // a notice (code 2) reloads only with result 2.
        if (requestCode == 1 || (requestCode == 2 && resultCode == 2)) {
            loadNotices();
        }
    }

    //收到个人通知推送，刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        loadNotices();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the views are unbound stops MessageEvent from calling loadNotices
        // once this view is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
