/*
 * Shows the current user's to-do items in a list whose category is picked from a popup menu under
 * the header. initViews builds the popup, wires its four items, sets up the adapter with an
 * empty-view message, and loads the default category. Each popup item sets typeName and asks the
 * presenter to reload; the getters expose typeName and the global user id to the request. Refresh
 * and load-more are switched off, so a reload happens only at start and on a popup choice.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.user.ScheduleInfo;
import com.prinotro.oa.presenter.user.SchedulePresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.adapter.ScheduleAdapter;
import com.prinotro.oa.ui.user.view.ScheduleView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.RecycleViewDivider;
import com.prinotro.oa.widget.TriangleDrawable;
import com.prinotro.oa.widget.pop.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事项页面
 */
public class ScheduleActivity extends BaseActivity<SchedulePresenter> implements View.OnClickListener, ScheduleView<ScheduleInfo> {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.schedule_header)
    View scheduleHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private EasyPopup mPopView;
    TextView firstPopItem;
    TextView secondPopItem;
    TextView thirdPopItem;
    TextView fourthPopItem;
    /**
     * Category code for the request; it starts at "2", which is the same code the first popup item
     * selects.
     */
    String typeName = "2";
    ScheduleAdapter adapter;
    List<ScheduleInfo.RowsBean> rows;
    View emptyView;
    TextView emptyText;


    @Override
    protected int getLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, scheduleHeader);
        title.setText("待办事项");
        backImage.setImageResource(R.mipmap.icon_back);
        notice.setImageResource(R.mipmap.icon_menu);
        /**
         * 右边图标跟隔
         */
        initPopView();
        //禁止页面刷新
        smartRefreshLayout.setEnableRefresh(false);
        //禁止页面加载
        smartRefreshLayout.setEnableLoadMore(false);
        //pop item init
        initSubView();
        // initPopView and initSubView have run above in that order, because initSubView looks up
        // its items inside mPopView.
        rows = new ArrayList<>();
        adapter = new ScheduleAdapter(this, R.layout.item_schedule, rows);
        emptyView = View.inflate(this, R.layout.empty_view, null);
        emptyText = emptyView.findViewById(R.id.content);
        // Text shown by the adapter's empty view when a category has no items.
        emptyText.setText("暂无代办事项");
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(this, R.color.button_nor_bg)));
        recyclerView.setAdapter(adapter);
        // First load uses the default typeName "2".
        presenter.getScheduleList(this);

    }

    /**
     * Must run after initPopView, since the item lookups go through mPopView; each item reports
     * its click to this activity's onClick.
     */
    private void initSubView() {
        firstPopItem = (TextView) mPopView.findViewById(R.id.pop_first);
        secondPopItem = (TextView) mPopView.findViewById(R.id.pop_second);
        thirdPopItem = (TextView) mPopView.findViewById(R.id.pop_third);
        fourthPopItem = (TextView) mPopView.findViewById(R.id.pop_firth);
        firstPopItem.setOnClickListener(this);
        secondPopItem.setOnClickListener(this);
        thirdPopItem.setOnClickListener(this);
        fourthPopItem.setOnClickListener(this);
    }

    @OnClick({R.id.back, R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_layout:
                showPopView();
                break;
        }
    }

    /**
     * 右上角按钮
     */
    private void initPopView() {
        // Focus and outside-touch are enabled, so a tap outside the popup dismisses it.
        mPopView = EasyPopup.create().setContext(this)
                .setContentView(R.layout.pop_window)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        View v = view.findViewById(R.id.v_arrow);
                        // Draws the small triangular arrow at the top of the popup content in a
                        // dark grey.
                        Drawable drawable = new TriangleDrawable(12, Color.parseColor("#3d3d3d"));
                        v.setBackground(drawable);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();

    }

    private void showPopView() {
        // yOff below works out to 0, because height has just been read from the same header.
        int height = scheduleHeader.getHeight();

        int xOff = -32;
        int yOff = (height - scheduleHeader.getHeight()) / 2;
        mPopView.showAtAnchorView(scheduleHeader, 2, 4, xOff, yOff);


    }

    @Override
    public void onClick(View view) {
        // Each item closes the popup, then reloads with its code: first "2", second "1", third
        // "4", fourth "3".
        switch (view.getId()) {
            case R.id.pop_first:
                mPopView.dismiss();
                typeName = "2";
                presenter.getScheduleList(this);
                break;
            case R.id.pop_second:
                mPopView.dismiss();
                typeName = "1";
                presenter.getScheduleList(this);
                break;
            case R.id.pop_third:
                mPopView.dismiss();
                typeName = "4";
                presenter.getScheduleList(this);
                break;
            case R.id.pop_firth:
                mPopView.dismiss();
                typeName = "3";
                presenter.getScheduleList(this);
                break;
        }
    }

    @Override
    public void onRequestSuccessData(ScheduleInfo info) {
        // The field now refers to the response's own list, replacing the one created in initViews,
        // and the adapter shows that list.
        rows = info.getRows();
        adapter.setNewData(rows);
    }

    @Override
    public String getUserId_2() {
        // Always the global logged-in user id, not a value passed by intent.
        return Constant.USER_ID;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public void onError() {
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
