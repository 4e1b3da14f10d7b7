/*
 * Lets the user pick an approval flow to start: it asks the presenter for the department flow
 * list, then shows it as a two-column expandable grid whose first group, "全部流程", holds a free flow
 * plus every department's flows, followed by one group per department. The adapter reports taps on
 * a flow row and searches typed into the first header back through two listener interfaces. A
 * search filters allFlows by name into a popup list, and picking an entry there or in the grid
 * opens a WebActivity for that flow id. When either child screen returns result 200, this activity
 * sets result 1 and closes.
 */
package com.prinotro.oa.ui.approval.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.zhouwei.library.CustomPopWindow;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.approval.ApplyDepartmentInfo;
import com.prinotro.oa.model.approval.ApplyFlowInfo;
import com.prinotro.oa.model.approval.DepartmentFlowInfo;
import com.prinotro.oa.presenter.approval.DepartmentFlowPresenter;
import com.prinotro.oa.ui.approval.adapter.ExpandableItemAdapter;
import com.prinotro.oa.ui.approval.adapter.PopAdapter;
import com.prinotro.oa.ui.approval.view.DepartmentFlowView;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.WebActivity;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:选择流程页面
 */
public class ApplyLaunchTestActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        DepartmentFlowView<List<DepartmentFlowInfo>> {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.approval_launch_header)
    View approvalLaunchHeader;//标题栏布局
    @BindView(R.id.back_image)
    ImageView backImage;//返回图标
    @BindView(R.id.expandableView)
    RecyclerView expandableView;

    /**
     * Built in initViews over the items list; onRequestSuccessData later hands it the same list
     * through setNewData.
     */
    ExpandableItemAdapter adapter;

    /**
     * Top-level rows (ApplyDepartmentInfo groups) that the adapter expands into flow rows.
     */
    ArrayList<MultiItemEntity> items;

    /**
     * Department names only: index 0 is the "全部流程" group and index i (i ≥ 1) matches mList.get(i -
     * 1).
     */
    ArrayList<ApplyDepartmentInfo> departments;

    ArrayList<ApplyFlowInfo> flows;

    /**
     * Search source, filled only while building group 0, so it holds the free flow (id -1) plus
     * every department's flows.
     */
    ArrayList<ApplyFlowInfo> allFlows;

    /**
     * Reused for every search and handed to PopAdapter as the same instance, so onItemClick
     * positions index straight into it.
     */
    ArrayList<ApplyFlowInfo> searchResults;

    /**
     * Popup from the latest search; onItemClick dismisses it.
     */
    CustomPopWindow popWindow;


    @Override
    protected BasePresenter createPresenter() {
        // initViews casts presenter to DepartmentFlowPresenter, so this must keep returning that
        // type.
        return createDepartmentFlowPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_launch_test;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, approvalLaunchHeader);
        title.setText("选择流程");
        // The lists must exist before the adapter is built, because the adapter is given items.
        items = new ArrayList<>();
        departments = new ArrayList<>();
        flows = new ArrayList<>();
        allFlows = new ArrayList<>();
        searchResults = new ArrayList<>();

        adapter = new ExpandableItemAdapter(this, items, new OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                showPopListView(keyword);
            }
        }, new OnSubClickListener() {
            @Override
            public void onSubClick(String title, String url) {
                Intent intent = new Intent(ApplyLaunchTestActivity.this, WebActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                // Request code 2 marks a grid tap and 1 a popup pick; onActivityResult treats both
                // the same.
                startActivityForResult(intent, 2);
            }
        });

        // Flow rows take one of the two columns and every other row type takes the full width, so
        // a header fills a row and its flows sit two per row.
        final GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) != ExpandableItemAdapter.TYPE_LEVEL_FLOW
                        ? gridManager.getSpanCount() : 1;
            }
        });

        expandableView.setItemAnimator(new DefaultItemAnimator());
        expandableView.setAdapter(adapter);
        expandableView.setLayoutManager(gridManager);


        // This runs before any data has arrived; onRequestSuccessData expands the groups again
        // once they are set.
        adapter.expandAll();

        //获取部门流程列表
        ((DepartmentFlowPresenter) presenter).getDepartmentFlowList(ApplyLaunchTestActivity.this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Appends to departments and items without clearing them, so each call adds another full set
     * of groups. Example: departments A with two templates and B with one give groups [全部流程, A,
     * B]; group 0 gets the free flow plus all three flows (four children, also the four allFlows
     * entries), A gets two and B gets one.
     */
    @Override
    public void onRequestSuccessData(List<DepartmentFlowInfo> mList) {

        //构建数据
        departments.add(new ApplyDepartmentInfo("全部流程"));
        for (int i = 0; i < mList.size(); i++) {
            departments.add(new ApplyDepartmentInfo(mList.get(i).getDeptName()));
        }

        for (int i = 0; i < departments.size(); i++) {
            // A fresh group is built from the name instead of reusing the departments entry, and
            // only this copy receives sub items.
            ApplyDepartmentInfo department = new ApplyDepartmentInfo(departments.get(i).getmDeptName());
            if (i == 0) {
                ApplyFlowInfo freeFlow = new ApplyFlowInfo();
                freeFlow.setmFlowName("自由流程");
                // Id -1 marks the free flow, so its web page is opened with id=-1.
                freeFlow.setmId(-1);
                allFlows.add(freeFlow);
                department.addSubItem(freeFlow);
                for (int j = 0; j < mList.size(); j++) {
                    for (int k = 0; k < mList.get(j).getTempVOList().size(); k++) {
                        ApplyFlowInfo flow = new ApplyFlowInfo();
                        flow.setmFlowName(mList.get(j).getTempVOList().get(k).getName());
                        flow.setmId(mList.get(j).getTempVOList().get(k).getId());
                        flow.setmDeptName(mList.get(j).getTempVOList().get(k).getDeptName());
                        allFlows.add(flow);
                        department.addSubItem(flow);
                    }
                }
            } else {
                // The i - 1 offset skips the synthetic "全部流程" group at index 0.
                for (int j = 0; j < mList.get(i - 1).getTempVOList().size(); j++) {
                    ApplyFlowInfo flow = new ApplyFlowInfo();
                    flow.setmFlowName(mList.get(i - 1).getTempVOList().get(j).getName());
                    flow.setmId(mList.get(i - 1).getTempVOList().get(j).getId());
                    flow.setmDeptName(mList.get(i - 1).getTempVOList().get(j).getDeptName());
                    department.addSubItem(flow);
                }
            }
            items.add(department);
        }
        adapter.setNewData(items);
        // Run again after the data is set so every group starts open with its flows showing.
        adapter.expandAll();
    }

    @Override
    public void onError() {
        // Any request failure is treated as an expired login: warn, go to LoginActivity and close
        // this screen.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(ApplyLaunchTestActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Protected so a subclass can supply a different DepartmentFlowPresenter.
     */
    protected DepartmentFlowPresenter createDepartmentFlowPresenter() {
        return new DepartmentFlowPresenter(this);
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public interface OnSubClickListener {
        void onSubClick(String title, String url);
    }


    /**
     * Builds a new popup for every search and anchors it under the RecyclerView's first visible
     * child; the list is filled before the popup is shown.
     */
    private void showPopListView(String keyword) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        handleListView(contentView, keyword);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(expandableView.getChildAt(0), 0, 0);
    }

    /**
     * Matching is a case-sensitive substring test on the flow name, e.g. keyword "请假" keeps every
     * flow whose name contains it. The adapter never calls in with an empty keyword.
     */
    private void handleListView(View contentView, String keyword) {
        RecyclerView popListView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        popListView.setLayoutManager(linearLayoutManager);
        searchResults.clear();
        for (int i = 0; i < allFlows.size(); i++) {
            if (allFlows.get(i).getmFlowName().contains(keyword)) {
                searchResults.add(allFlows.get(i));
            }
        }
        PopAdapter popAdapter = new PopAdapter(R.layout.item_pop, searchResults);
        popListView.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", searchResults.get(position).getmFlowName());
        intent.putExtra("url", "http://www.oa-app.example/app/oa/#/addfreedom?id=" + (searchResults.get(position).getmId()));
        startActivityForResult(intent, 1);
        popWindow.dissmiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a finished submission; any other result leaves this
        // screen open.
        if (requestCode == 1 && resultCode == 200) {
            setResult(1);
            finish();
        }
        if (requestCode == 2 && resultCode == 200) {
            setResult(1);
            finish();
        }
    }
}
