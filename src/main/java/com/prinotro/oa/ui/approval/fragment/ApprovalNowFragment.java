/*
 * Shows approval rows fetched by ApprovalPresenter in a paged list with pull to refresh and load
 * more, and opens a WebActivity page for a row when it is tapped. The presenter is built with this
 * fragment as its view. It reads the page offset through getOffset and hands rows back through
 * onRequestSuccessData, which replaces the list at offset zero and appends otherwise. Each caller
 * sets pageOffset before calling getApprovalNowList, so the offset must be updated first.
 * Subscriptions are collected through addDisposable and cleared when the view is destroyed, and
 * onError sends the user to LoginActivity.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.oa.R;
import com.prinotro.oa.base.LazyLoadFragment;
import com.prinotro.oa.model.approval.ApprovalInfo;
import com.prinotro.oa.presenter.approval.ApprovalPresenter;
import com.prinotro.oa.ui.approval.adapter.ApplyAdapter;
import com.prinotro.oa.ui.approval.view.ApprovalView;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.WebActivity;
import com.prinotro.oa.util.DynamicTimeFormat;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.RecycleViewDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApprovalNowFragment extends LazyLoadFragment implements
        BaseQuickAdapter.OnItemClickListener, BaseImpl, ApprovalView<ApprovalInfo> {

    /**
     * Created in onCreate with this fragment as its view, so it can call back into
     * onRequestSuccessData, onError and the getters below.
     */
    private ApprovalPresenter mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ApprovalPresenter(this) ;
        // Built only when absent. onDestroyView clears it but does not dispose it, so the same
        // composite stays usable for the next view.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout ;
    ClassicsHeader refreshHeader ;
    /**
     * Offset of the first row to request: 0 for the first page, raised by 10 on each load more,
     * and reset to 0 on refresh or on a matching activity result.
     */
    int pageOffset = 0 ;

    
    @Override
    public int getLayout() {
        return R.layout.fragment_approval_now;
    }

    /**
     * Rows shown in the list. The adapter is built around this list, and each response appends to
     * it.
     */
    List<ApprovalInfo.RowsBean> items ;

    ApplyAdapter adapter ;

    @Override
    public void initViews(View rootView) {

        items = new ArrayList<>() ;

        // The cast assumes the layout gives the refresh layout a ClassicsHeader; any other header
        // type throws ClassCastException here.
        refreshHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        refreshHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        refreshHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        
        progressDrawable = refreshHeader.getProgressView().getDrawable() ;
        if (progressDrawable instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) progressDrawable).getDrawable(0) ;
        }

        // The adapter shows this view while its data is empty, for example before the first
        // response or when a response has no rows.
        emptyView = View.inflate(getActivity(), R.layout.empty_view, null) ;
        adapter = new ApplyAdapter(getActivity(), R.layout.item_apprpval, items, 0 );
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a divider of size 10 between rows in the button_nor_bg colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at offset 0 makes onRequestSuccessData clear the old rows before
                // adding the new ones.
                ApprovalNowFragment.this.pageOffset = 0 ;
                // Passes the host activity as the BaseImpl, unlike loadData, which passes this
                // fragment. The activity must implement BaseImpl or this cast throws
                // ClassCastException.
                mPresenter.getApprovalNowList((BaseImpl) ApprovalNowFragment.this.getActivity());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is advanced before the request, because the presenter reads it
                // through getOffset.
                ApprovalNowFragment.this.pageOffset = ApprovalNowFragment.this.pageOffset + 10 ;
                mPresenter.getApprovalNowList((BaseImpl) ApprovalNowFragment.this.getActivity());
            }
        });
    }

    @Override
    public void loadData() {
        // Uses pageOffset as it stands, which is 0 on the first load.
        mPresenter.getApprovalNowList(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class) ;
        // position indexes items, the list the adapter displays.
        intent.putExtra("title",items.get(position).getActName()) ;
        intent.putExtra("url","http://www.oa-host.example/app/oa/#/approvefreedom?procDefId=" + items.get(position).getProcessDefinitionId() + "&taskId=" + items.get(position).getId() + "&type=now") ;
        // Request code 1 lets onActivityResult reload the list when the page returns with result 1
        // or 200.
        this.startActivityForResult(intent, 1);
    }

    private CompositeDisposable mCompositeDisposable;
    @Override
    public boolean addDisposable(Disposable d) {
        // Before onCreate the composite is null and d is not tracked; true is returned either way.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
        return true;
    }

    @Override
    public void onRequestSuccessData(ApprovalInfo value) {
        refreshLayout.finishRefresh();
        // Both indicators are stopped because the response does not say whether a refresh or a
        // load more asked for it.
        refreshLayout.finishLoadMore();
        // At offset 0 the old rows are dropped first. Otherwise the new rows go after the earlier
        // ones; for example, offset 20 adds its rows after those from offsets 0 and 10.
        if (pageOffset == 0) {
            adapter.getData().clear() ;
        }
        items.addAll(value.getRows()) ;
        adapter.setNewData(items);
    }

    @Override
    public String getOffset() {
        // Handed to the presenter as text, for example "10" after one load more.
        return String.valueOf(pageOffset);
    }

    @Override
    public String getStatus() {
        // This list sets no status, template type, urgency, search text or date range, so each of
        // these getters returns null.
        return null;
    }

    @Override
    public String getTempType() {
        return null;
    }

    @Override
    public String getUrgent() {
        return null;
    }

    @Override
    public String getVague() {
        return null;
    }

    @Override
    public String getBeginDate() {
        return null;
    }

    @Override
    public String getEndDate() {
        return null;
    }

    @Override
    public void onError() {
        // On any error the user is warned with the relogin message, LoginActivity is started and
        // the host activity is finished, so the user leaves this screen.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    Drawable progressDrawable ;

    View emptyView ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 200 both reload from the first page, as a pull to refresh does.
        if (requestCode == 1 && resultCode == 1) {
            pageOffset = 0 ;
            mPresenter.getApprovalNowList(ApprovalNowFragment.this);
        }
        if (requestCode == 1 && resultCode == 200) {
            pageOffset = 0 ;
            mPresenter.getApprovalNowList(ApprovalNowFragment.this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound now: pending requests are dropped, and loadData asks again
        // when the view is made again.
        mCompositeDisposable.clear();
    }
}
