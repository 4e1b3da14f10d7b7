/*
 * Shows the full notice list in a pull-to-refresh RecyclerView. initViews sets up the header,
 * adapter and refresh listener, then asks HomePresenter for the list, passing this screen as the
 * HomeView. The HomeView callbacks handle the reply: onRequestSuccessData swaps in the returned
 * rows, and onError sends the user to login. Tapping a row opens HomeNoticeDetailsActivity with
 * request code 2. When that screen returns result 2, the list is fetched again. This screen also
 * returns result 2 to its own caller.
 */
package com.prinotro.oa.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.home.HomeNoticeInfo;
import com.prinotro.oa.presenter.home.HomePresenter;
import com.prinotro.oa.ui.home.adapter.HomeNewNoticeAdapter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.view.HomeView;
import com.prinotro.oa.util.DynamicTimeFormat;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeAllNoticeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
    HomeView<HomeNoticeInfo> {
  @BindView(R.id.home_all_header) View homeAllHeader;
  @BindView(R.id.back_image) ImageView backImage;
  @BindView(R.id.back) FrameLayout back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.notice) ImageView notice;
  @BindView(R.id.home_notice_bg) LinearLayout homeNoticeBg;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  @BindView(R.id.home_notice_list) LinearLayout homeNoticeList;

  private ClassicsHeader mClassicsHeader;
  private Drawable mDrawableProgress;

  HomeNewNoticeAdapter adapter;
  View emptyView;
  /**
   * Backing list for the adapter. onRequestSuccessData replaces it with the response rows, so
   * onItemClick indexes the same list the adapter is showing.
   */
  List<HomeNoticeInfo.RowsBean> notices;

  /**
   * 1 表示由下拉刷新触发的请求
   */
  int refreshFlag = 0;

  /**
   * Delegates to newPresenter, so the presenter is always a HomePresenter, which the casts in this
   * class rely on.
   */
  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected int getLayout() {
    return R.layout.activity_home_all_notice;
  }

  @Override protected void initViews() {
    //更改状态栏的高度
    StatusBarUtil.setPaddingSmart(this, homeAllHeader);
    //设置标题栏
    title.setText("消息");
    backImage.setImageResource(R.mipmap.icon_back);
    notices = new ArrayList<HomeNoticeInfo.RowsBean>();
    // 刷新头
    mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
    mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
    mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
    mDrawableProgress = mClassicsHeader.getProgressView().getDrawable();
    // The progress view's drawable may be a LayerDrawable; in that case only its first layer is
    // kept in mDrawableProgress.
    if (mDrawableProgress instanceof LayerDrawable) {
      mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
    }
    //配置列表
    emptyView = View.inflate(this, R.layout.empty_view, null);
    // The adapter shares the notices list, and emptyView is shown while that list has no rows.
    adapter = new HomeNewNoticeAdapter(this, R.layout.item_home, notices, 1);
    adapter.setEmptyView(emptyView);
    adapter.setOnItemClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(
        new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10,
            getResources().getColor(R.color.button_nor_bg)));
    refreshLayout.setEnableRefresh(true);
    // getHomeAllNoticeList takes no page or offset argument, so only pull-down refresh is enabled
    // and load-more stays off.
    refreshLayout.setEnableLoadMore(false);
    recyclerView.setAdapter(adapter);
    ((HomePresenter) presenter).getHomeAllNoticeList(this);
    //刷新数据
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Marks the request as refresh-triggered so onRequestSuccessData stops the header
        // animation. The flag is never reset to 0, so every later success also calls
        // finishRefresh.
        refreshFlag = 1;
        ((HomePresenter) presenter).getHomeAllNoticeList(HomeAllNoticeActivity.this);
      }
    });
  }

  /**
   * Replaces the shown rows with the response rows rather than appending them. An empty row list
   * makes the adapter show emptyView.
   */
  @Override public void onRequestSuccessData(HomeNoticeInfo t) {
    if (refreshFlag == 1) {
      refreshLayout.finishRefresh();
    }
    if (notices.size() > 0) {
      notices.clear();
    }
    notices = t.getRows();
    adapter.setNewData(notices);
  }

  //异常处理
  @Override public void onError() {
    // Treats any request failure as a lost session: it warns, opens LoginActivity and finishes
    // this screen so back does not return to it.
    ToastUtil.showWarning(R.string.relogin);
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    finish();
  }

  @OnClick(R.id.back) public void onViewClicked() {
    // Result code 2 is what both this screen and the detail screen return on back, and it is the
    // value onActivityResult checks.
    setResult(2);
    finish();
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes notices, which after setNewData is the same list the adapter holds.
    HomeNoticeInfo.RowsBean bean = notices.get(position);
    Intent intent = new Intent(this, HomeNoticeDetailsActivity.class);
    // The row travels as a Serializable extra under the key info. HomeNoticeDetailsActivity reads
    // it back with getSerializableExtra.
    intent.putExtra("info", bean);
    // Request code 2 pairs with the requestCode check in onActivityResult.
    startActivityForResult(intent, 2);
  }

  /**
   * Overridable factory used by createPresenter.
   */
  protected HomePresenter newPresenter(){
    return new HomePresenter(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The detail screen sets result 2 on both the header back button and system back, so every
    // return from it reloads the list. This reload does not set refreshFlag.
    if (requestCode == 2 && resultCode == 2) {
      ((HomePresenter) presenter).getHomeAllNoticeList(HomeAllNoticeActivity.this);
    }
  }
}
