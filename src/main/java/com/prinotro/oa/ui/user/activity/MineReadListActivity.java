/*
 * Shows a paged list of daily, weekly or monthly reports, chosen by the integer "flag" intent
 * extra (1, 2 or 3), with pull-to-refresh and load-more. initViews reads the extras, sets the
 * title and empty-list text for that report type, and asks the presenter for the first page. The
 * getters expose the paging and filter values (limit, offset, user id, day, week, month, type)
 * through the view interface. Responses land in onRequestSuccessData, which replaces the shared
 * rows list when offset is 0 and appends otherwise. offset is the state the listeners share:
 * refresh resets it to 0 and load-more advances it by one page before requesting again.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.user.MineReadListInfo;
import com.prinotro.oa.presenter.user.MineReadListPresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.adapter.MineReadListAdapter;
import com.prinotro.oa.ui.user.view.MineReadListView;
import com.prinotro.oa.util.DynamicTimeFormat;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 我的阅读列表页面
 */
public class MineReadListActivity extends BaseActivity<MineReadListPresenter> implements BaseQuickAdapter.OnItemClickListener, MineReadListView<MineReadListInfo> {
    /**
     * Page size sent with each request; the load-more step of 10 must stay equal to this value or
     * pages will overlap or be skipped.
     */
    public static final String LIMIT = "10";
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
    @BindView(R.id.mine_read_list_header)
    View mineReadListHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Report type: 1 day, 2 week, 3 month; any other value, including the -1 default, makes no
     * request and leaves the title and empty text unset.
     */
    int flag;
    String dayStart;
    String week;
    String month;
    MineReadListAdapter adapter;
    String userId;
    List<MineReadListInfo.RowsBean> rows;
    /**
     * Row index of the page being requested. It is 0 for a first load or a refresh, and
     * onRequestSuccessData uses that to decide between replace and append.
     */
    public int offset = 0;
    /**
     * Total row count reported by the last response, compared against offset to stop load-more.
     */
    int total = 0;
    View emptyView;
    TextView emptyText;

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_read_list;
    }

    @Override
    protected MineReadListPresenter createPresenter() {
        return new MineReadListPresenter(this);
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, mineReadListHeader);
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", -1);
        userId = intent.getStringExtra("userList");
        dayStart = intent.getStringExtra("day");
        week = intent.getStringExtra("week");
        month = intent.getStringExtra("month");
        rows = new ArrayList<>();
        emptyView = View.inflate(this, R.layout.empty_view, null);
        emptyText = emptyView.findViewById(R.id.content);
        if (flag == 1) {
            title.setText("查看日报");
            presenter.getDayList(this);
            emptyText.setText("暂无日报可以查看");
        } else if (flag == 2) {
            title.setText("查看周报");
            presenter.getWeekList(this);
            emptyText.setText("暂无周报可以查看");
        } else if (flag == 3) {
            title.setText("查看月报");
            presenter.getMonthList(this);
            emptyText.setText("暂无月报可以查看");
        }

        mClassicsHeader = (ClassicsHeader) smartRefreshLayout.getRefreshHeader();
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // Only the first layer is kept when the header's progress image is layered.
        mDrawableProgress = mClassicsHeader.getProgressView().getDrawable();
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }

        // The adapter receives the same rows list that onRequestSuccessData mutates, so clicked
        // positions index into rows directly.
        adapter = new MineReadListAdapter(R.layout.item_mine_read_list, rows, flag);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(this, R.color.back_view)));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        adapter.setOnItemClickListener(this); //item点击事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  //加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stops once the last page holds the last row. For example, with total 25 or 30
                // and offset 20, no request is made. Otherwise offset moves on one page and the
                // same list type is requested.
                if (total <= offset + 10) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    offset = offset + 10;
                    if (flag == 1) {
                        presenter.getDayList(MineReadListActivity.this);
                    } else if (flag == 2) {
                        presenter.getWeekList(MineReadListActivity.this);
                    } else if (flag == 3) {
                        presenter.getMonthList(MineReadListActivity.this);
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {  //刷新页面
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to the first page makes the next response clear rows instead of
                // appending.
                offset = 0;
                if (flag == 1) {
                    presenter.getDayList(MineReadListActivity.this);
                } else if (flag == 2) {
                    presenter.getWeekList(MineReadListActivity.this);
                } else if (flag == 3) {
                    presenter.getMonthList(MineReadListActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestSuccessData(MineReadListInfo info) {
        // Both finish calls run because this response may answer either a refresh or a load-more.
        total = info.getTotal();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With offset 0 the old rows are dropped. For example, after refreshing from offset 20 the
        // list holds only the new first 10 rows.
        if (offset == 0) {
            rows.clear();
        }
        rows.addAll(info.getRows());
        // Passes the same list instance back so the adapter redraws with the combined rows.
        adapter.setNewData(rows);
    }

    @Override
    public String getLimit() {
        return LIMIT;
    }

    @Override
    public String getOffset() {
        return String.valueOf(offset);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getDayStart() {
        return dayStart;
    }

    @Override
    public String getWeek() {
        return week;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getType() {
        // The report type is sent as "1", "2" or "3", straight from flag.
        return String.valueOf(flag);
    }

    /**
     * Any request error is treated as an expired login: warn, open the login screen and close this
     * list.
     */
    @Override
    public void onError() {
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MineReadDetailsActivity.class);
        // The details screen receives the report type under "tag", not "flag".
        intent.putExtra("tag", flag);
        intent.putExtra("id", rows.get(position).getId());
        startActivity(intent);
    }
}
