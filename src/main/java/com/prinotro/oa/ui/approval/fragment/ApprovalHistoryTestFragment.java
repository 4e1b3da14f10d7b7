/*
 * Shows approval history records in a pull-to-refresh list with keyword search and a drop-down
 * filter panel. initViews builds the search header, list content and filter popup by hand and
 * gives the header and content to DropDownMenu. Requests go through ApprovalPresenter, which reads
 * its query from this fragment's ApprovalView getters and hands the rows back to
 * onRequestSuccessData. The keyword, the filter fields and pageOffset are shared state: refresh,
 * search submit and filter confirm reset the offset to 0, load-more raises it by 10, and a reply
 * at offset 0 replaces the list rather than appending to it. The filter dictionaries are fetched
 * the first time the panel opens and reused afterwards.
 */
package com.prinotro.oa.ui.approval.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.R;
import com.prinotro.oa.base.LazyLoadFragment;
import com.prinotro.oa.model.approval.ApprovalInfo;
import com.prinotro.oa.model.approval.ApprovalModel;
import com.prinotro.oa.model.approval.TypeInfo;
import com.prinotro.oa.presenter.approval.ApprovalPresenter;
import com.prinotro.oa.ui.approval.adapter.ApplyAdapter;
import com.prinotro.oa.ui.approval.view.ApprovalView;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.WebActivity;
import com.prinotro.oa.util.DynamicTimeFormat;
import com.prinotro.oa.util.TimeUtil;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.DateDialog;
import com.prinotro.oa.widget.DropDownMenu;
import com.prinotro.oa.widget.RecycleViewDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the header and popup controls, its own list item listener,
 * and the view the presenter reads parameters from and reports results to.
 */
public class ApprovalHistoryTestFragment extends LazyLoadFragment implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseImpl, ApprovalView<ApprovalInfo> {

    private static final String TAG = "ApprovalHistoryTestFrag";
    View emptyView;
    /**
     * Backing list given to the adapter. onRequestSuccessData appends each page to it, so its size
     * grows by one page of rows per load-more.
     */
    List<ApprovalInfo.RowsBean> approvalList;
    /**
     * The three dictionaries stay empty until showFilterView loads them. showFilterView fetches
     * them again as long as any of the three is empty.
     */
    List<TypeInfo> statusTypes;
    List<TypeInfo> typeList;
    List<TypeInfo> urgentList;
    ApplyAdapter adapter;

    private ApprovalPresenter mPresenter;
    private CompositeDisposable mCompositeDisposable;
    private DateDialog dateDialog;
    /**
     * Parts of the last date picked in either dialog; selectedDate is written as year-month-day.
     */
    String selectedDay;
    String selectedMonth;
    String selectedYear;
    String selectedDate;

    ImageView startDelete,endDelete,startSelectDate,endSelectDate;

    /**
     * Row offset sent as the paging parameter: 0 for the first page, then 10, 20 and so on with
     * each load-more.
     */
    int pageOffset = 0; //偏移量

    //自定义的顶部下拉标题
    View searchHeader;
    EditText searchEdit;
    ImageView searchDelete;
    LinearLayout filterView;
    //自定义的内容布局
    View contentView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    //自定义的弹出窗口
    View filterPopView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    TextView statusText;
    TextView startDateView;
    TextView endDateView;
    TextView confirmButton;

    TextView cancelButton;
    LabelsView statusLabels;
    LabelsView typeLabels;
    LabelsView urgentLabels;

    ClassicsHeader refreshHeader;
    Drawable progressDrawable;

    /**
     * Parallel arrays: statusNames[i] is shown and statusValues[i] is sent, so "审核中" maps to "1".
     * The empty value stands for no status filter.
     */
    String[] statusNames = {"全部", "审核中", "审核已通过", "审核未通过"};
    String[] statusValues = {"", "1", "2", "3"};

    /**
     * Filter values the presenter reads through the getters below. They change only when the popup
     * is confirmed, except keyword, which follows the search field on each keystroke.
     */
    String status = ""; //全部
    String keyword = ""; //文本框输入关键字
    String tempType = "";
    String urgent = "";
    String beginDate = "";
    String endDateValue = "";
    /**
     * Switches the status row of the filter popup between visible and gone in initViews.
     */
    boolean showStatus = true;  //是否显示状态筛选
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The CompositeDisposable is made only when absent; onDestroyView only clears it, so the
        // same instance keeps collecting requests if the view is created again.
        mPresenter = new ApprovalPresenter(this);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approval_history_test;
    }

    @Override
    public void initViews(View v) {

        // The header and content are inflated without a parent because DropDownMenu.setDropMenu
        // places them at the end of initViews.
        searchHeader = View.inflate(getContext(),R.layout.search_header_test, null);
        searchEdit = searchHeader.findViewById(R.id.search_edit);
        searchDelete = searchHeader.findViewById(R.id.search_delete);
        filterView = searchHeader.findViewById(R.id.filter_view);
        searchDelete.setOnClickListener(this);
        filterView.setOnClickListener(this);
        contentView = View.inflate(getContext(),R.layout.content_layout, null);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The popup is inflated once and kept. showFilterView passes this same view to
        // DropDownMenu each time, so dates and label selections made earlier persist in it.
        filterPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_window_test,null);
        statusText = filterPopView.findViewById(R.id.text_status);
        statusLabels = filterPopView.findViewById(R.id.flow_status_label);
        typeLabels = filterPopView.findViewById(R.id.type_label);
        urgentLabels = filterPopView.findViewById(R.id.urgent_label);

        if (showStatus){
            statusLabels.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        }else {
            statusLabels.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }
        startDateView = filterPopView.findViewById(R.id.start_date);
        endDateView = filterPopView.findViewById(R.id.end_date);
        startSelectDate = filterPopView.findViewById(R.id.start_select_date);
        endSelectDate = filterPopView.findViewById(R.id.end_select_date);
        startDelete = filterPopView.findViewById(R.id.start_delete);
        endDelete = filterPopView.findViewById(R.id.end_delete);
        confirmButton = filterPopView.findViewById(R.id.pop_filter_confirm);
        cancelButton = filterPopView.findViewById(R.id.pop_filter_cancel);
        startSelectDate.setOnClickListener(this);
        endSelectDate.setOnClickListener(this);
        startDelete.setOnClickListener(this);
        endDelete.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The lists are created here, before any request, because the adapter below is built on
        // approvalList and showFilterView fills the other three.
        approvalList = new ArrayList<>();
        statusTypes = new ArrayList<>();
        typeList = new ArrayList<>();
        urgentList = new ArrayList<>();

        //头部刷新样式
        refreshHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        refreshHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        refreshHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // When the header's progress image is a layered drawable, only its first layer is kept.
        progressDrawable = refreshHeader.getProgressView().getDrawable();
        if (progressDrawable instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) progressDrawable).getDrawable(0);
        }
        //暂无数据显示
        emptyView = View.inflate(getActivity(),R.layout.empty_view, null);
        // The adapter is built on approvalList itself, so additions to that list are what the
        // adapter shows. The empty view appears when the list has no rows.
        adapter = new ApplyAdapter(getActivity(), R.layout.item_apprpval, approvalList, 1);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL,10,getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh restarts paging at offset 0 so that the reply replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageOffset = 0;
                mPresenter.getApprovalHistoryList((BaseImpl) getActivity());
            }
        });
        // Load-more requests the next 10 rows. For example, a third load-more after a refresh
        // sends offset "30", and that reply is appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageOffset = pageOffset + 10;
                mPresenter.getApprovalHistoryList((BaseImpl) getActivity());
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is only stored here. A new request starts only on an editor action,
                // a filter confirm or a refresh.
                keyword = s.toString();
                Log.d(TAG, "onTextChanged: "+keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This accepts the keyboard's Send or Done action, or a hardware Enter key on
                // key-down only, so one key press does not fire the search twice. The search
                // starts again from offset 0.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    hideKeyboard(searchEdit);
                    pageOffset = 0;
                    mPresenter.getApprovalHistoryList(ApprovalHistoryTestFragment.this);
                }
                // Returning false leaves the key event unconsumed, so the editor's default
                // handling still runs.
                return false;
            }
        });

        //初始化下拉选项及弹出
        dropDownMenu.setDropMenu(searchHeader,contentView);
    }

    @Override
    public void loadData() {
        // The first request uses the initial values: offset 0 and empty filters and keyword.
        mPresenter.getApprovalHistoryList(ApprovalHistoryTestFragment.this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the clicked row in WebActivity, using the row's instance name as the title. The
        // URL carries the process definition id, the process instance id as taskId, and
        // type=history.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", approvalList.get(position).getProInstName());
        intent.putExtra("url", "http://oa.example/app/oa/#/approvefreedom?procDefId="+approvalList.get(position).getProcDefId()+"&taskId="+approvalList.get(position).getProcInstId()+"&type=history");

        startActivity(intent);
    }

    @Override
    public void onRequestSuccessData(ApprovalInfo approvalInfo) {

        // Both spinners are stopped whichever gesture started the request. Only offset 0 clears
        // the existing rows first.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageOffset == 0){
            adapter.getData().clear();
        }
        approvalList.addAll(approvalInfo.getRows());
        // approvalList is passed back in, so the adapter keeps displaying the same list that was
        // just appended to.
        adapter.setNewData(approvalList);
    }

    @Override
    public boolean addDisposable(Disposable disposable) {
        // Each request's subscription is collected so onDestroyView can cancel it. The call
        // returns true even when no container exists.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        return true;
    }

    @Override
    public String getOffset() {
        // Converts the offset to the string form the request uses, for example 20 becomes "20".
        return String.valueOf(pageOffset);
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getTempType() {
        return tempType;
    }

    @Override
    public String getUrgent() {
        return urgent;
    }

    @Override
    public String getVague() {
        return keyword;
    }

    @Override
    public String getBeginDate() {
        return beginDate;
    }

    @Override
    public String getEndDate() {
        return endDateValue;
    }

    @Override
    public void onError() {
        // Sends the user to log in again: shows the relogin warning, opens LoginActivity and
        // finishes the host activity so the user cannot return to this screen with Back.
        ToastUtil.showWarning(R.string.relogin);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1 or 200 for request code 1 reloads the list with the current offset and
        // filters.
        if (requestCode == 1 && resultCode == 1){
            mPresenter.getApprovalHistoryList(ApprovalHistoryTestFragment.this);
        }
        if (requestCode == 1 && resultCode == 200){
            mPresenter.getApprovalHistoryList(ApprovalHistoryTestFragment.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_delete:
                // Clearing a date field here does not change beginDate or endDateValue. The query
                // changes only when the popup is confirmed.
                startDateView.setText("");
                break;
            case R.id.start_select_date:
                selectStartDate(startDateView);
                break;
            case R.id.end_delete:
                endDateView.setText("");
                break;
            case R.id.end_select_date:
                selectEndDate(endDateView);
                break;
            case R.id.pop_filter_confirm:
                //选择确定后参数处理
                popupConfirm();
                break;
            case R.id.pop_filter_cancel:
                //取消
                dropDownMenu.closeMenu();
                break;
            case R.id.search_delete:
                // The keyword is cleared directly as well as the text. No request is made until
                // the next search or refresh.
                keyword = "";
                searchEdit.setText("");
                break;
            case R.id.filter_view:
                showFilterView();
                break;
            default:
                break;
        }
    }

    private void popupConfirm() {

        // Each label group must have at least one selected label, or get(0) throws. showFilterView
        // preselects the label matching each current filter value before the popup is shown.
        String popStatus = ((TypeInfo) statusLabels.getSelectLabelDatas().get(0)).getValue();
        String popType = ((TypeInfo) typeLabels.getSelectLabelDatas().get(0)).getValue();
        String popUrgent = ((TypeInfo) urgentLabels.getSelectLabelDatas().get(0)).getValue();
        String popStartDate = startDateView.getText().toString();
        String popEndDate = endDateView.getText().toString();

        //二次判断
        if (!TextUtils.isEmpty(popStartDate) || !TextUtils.isEmpty(popEndDate)) {

            if (TextUtils.isEmpty(popStartDate) || TextUtils.isEmpty(popEndDate)) {
                ToastUtil.show("请将开始日期，结束日期选择完整");
                return;
            }
            String differTime = TimeUtil.getTimeDifference(popStartDate + " 00:00:00", popEndDate + " 00:00:00");
            Log.d(TAG, "onClick: "+differTime);
            // The difference is parsed after removing the "天" suffix: "19天" gives 19 and passes,
            // while "-3天" or "40天" stops the confirm and keeps the earlier filters.
            if (Integer.valueOf(differTime.replace("天", "")).intValue() < 0) {
                ToastUtil.show("请正确填写开始，结束日期");
                return;
            }
            if (Integer.valueOf(differTime.replace("天", "")).intValue() > 31) {
                ToastUtil.show("时间区域最大为一个月，请重新选择");
                return;
            }
        }

        // The filter values are saved only after every check has passed, and paging restarts at
        // offset 0 so the reply replaces the list.
        pageOffset = 0;//重置页码
        status = popStatus;
        tempType = popType;
        urgent = popUrgent;
        beginDate = popStartDate;
        endDateValue = popEndDate;
        // Writing the stored keyword back into the field keeps the text box and the keyword
        // parameter the same when the filter is applied.
        searchEdit.setText(keyword);
        dropDownMenu.closeMenu();
        mPresenter.getApprovalHistoryList(ApprovalHistoryTestFragment.this);
    }


    /**
     * The picked date is written only into the given text view. It becomes the start filter only
     * when the popup is confirmed; cancelling the dialog changes nothing.
     */
    private void selectStartDate(final TextView tv) {
        dateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, new DateDialog.ConfirmListener() {
            @Override
            public void onConfirm(String year, String month, String day) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                selectedDate = year + "-" + month + "-" + day;
                tv.setText(selectedDate);
            }
        });
        dateDialog.show();
    }

    /**
     * Same as selectStartDate but for the end field. Both share the selected* fields, so those
     * always hold the most recent pick from either dialog.
     */
    private void selectEndDate(final TextView tv) {
        dateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, new DateDialog.ConfirmListener() {
            @Override
            public void onConfirm(String year, String month, String day) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                selectedDate = year + "-" + month + "-" + day;
                tv.setText(selectedDate);
            }
        });
        dateDialog.show();
    }

    private void showFilterView() {
        // Does nothing while the menu is already open.
        if (dropDownMenu.isShow()){
            return;
        }
        // When all three dictionaries are already loaded, the kept popup is shown without any
        // request.
        if (typeList.size() > 0 && urgentList.size() > 0 && statusTypes.size() > 0) {
            dropDownMenu.setPopDataView(filterPopView);
        } else {
            //获取弹窗数据
            ApprovalModel.getInstance().executeType("templateType", new CygBaseObserver<List<TypeInfo>>(this,"") {

                @Override
                protected void onSuccess(List<TypeInfo> data) {
                    typeList.clear();
                    // This single "全部" entry with an empty value is put first in both the type
                    // list and the urgency list. Its empty value matches the empty default of
                    // tempType and urgent.
                    TypeInfo allType = new TypeInfo();
                    allType.setName("全部");
                    allType.setValue("");
                    typeList.add(allType);
                    typeList.addAll(data);
                    //获取紧急类型
                    ApprovalModel.getInstance().executeType("urgentType", new CygBaseObserver<List<TypeInfo>>(ApprovalHistoryTestFragment.this,"") {
                        @Override
                        protected void onSuccess(List<TypeInfo> data) {
                            // The lists are cleared before being refilled, so opening the panel
                            // after an earlier failed attempt does not add duplicate entries.
                            urgentList.clear();
                            urgentList.add(allType);
                            urgentList.addAll(data);
                            //状态字典
                            statusTypes.clear();
                            // The status labels are built from the fixed local arrays rather than
                            // from a request.
                            for (int i = 0; i < statusValues.length; i++) {
                                TypeInfo typeInfo = new TypeInfo();
                                typeInfo.setName(statusNames[i]);
                                typeInfo.setValue(statusValues[i]);
                                statusTypes.add(typeInfo);
                            }

                            //初始化数据
                            startDateView.setText(beginDate);
                            endDateView.setText(endDateValue);
                            statusLabels.setLabels(statusTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, TypeInfo typeInfo) {
                                    return typeInfo.getName();
                                }
                            });

                            // Selects the label whose value equals the current status. With the
                            // default empty status, index 0 ("全部") is selected.
                            for (int i = 0; i < statusTypes.size(); i++) {
                                if (status.equals(statusTypes.get(i).getValue())) {
                                    statusLabels.setSelects(new int[]{i});
                                }
                            }
                            //文件分类
                            typeLabels.setLabels(typeList, new LabelsView.LabelTextProvider<TypeInfo>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, TypeInfo typeInfo) {
                                    return typeInfo.getName();
                                }
                            });
                            for (int i = 0; i < typeList.size(); i++) {
                                if (tempType.equals(typeList.get(i).getValue())) {
                                    typeLabels.setSelects(new int[]{i});
                                }
                            }
                            //紧急类型
                            urgentLabels.setLabels(urgentList, new LabelsView.LabelTextProvider<TypeInfo>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, TypeInfo typeInfo) {
                                    return typeInfo.getName();
                                }
                            });
                            for (int i = 0; i < urgentList.size(); i++) {
                                if (urgent.equals(urgentList.get(i).getValue())) {
                                    urgentLabels.setSelects(new int[]{i});
                                }
                            }
                            dropDownMenu.setPopDataView(filterPopView);


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only an invalid-cookie error leads to the login screen. Other errors
                            // are left to the base observer, and the popup does not open.
                            if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                                ToastUtil.showWarning(R.string.relogin);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                        ToastUtil.showWarning(R.string.relogin);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        }

    }

    /**
     * 关闭条件筛选菜单
     */
    public void closeDrop(){
        // The null check allows a call before the views are set up.
        if (dropDownMenu != null && dropDownMenu.isShow()){
            dropDownMenu.closeMenu();
        }
    }
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the search field's window token. Nothing happens if the
        // input service is unavailable.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound now: pending requests are dropped, and loadData asks again
        // when the view is made again.
        mCompositeDisposable.clear();
    }
}
