/*
 * Shows a paged, searchable list of rejected approval items under a drop-down menu whose header
 * holds a search box and a filter button. initViews inflates the header, the list container and
 * the filter panel, routes their clicks to onClick and hands header and content to DropDownMenu.
 * The presenter is built with this fragment as its view: the getters supply the query, and
 * onRequestSuccessData receives the rows. pageOffset, searchText and the applied filter fields
 * form the shared query state. Refresh, search and filter confirm reset the offset to 0, and
 * load-more advances it. The filter's label lists are fetched, template types before urgency
 * types, before the panel is first shown.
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
import com.prinotro.oa.model.approval.ApprovalModel;
import com.prinotro.oa.model.approval.ApprovalRejectInfo;
import com.prinotro.oa.model.approval.TypeInfo;
import com.prinotro.oa.presenter.approval.ApprovalRejectPresenter;
import com.prinotro.oa.ui.approval.adapter.ApprovalRejectAdapter;
import com.prinotro.oa.ui.approval.view.ApprovalRejectView;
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
 * Acts as its own click handler, list item handler, disposable holder for requests and view for
 * ApprovalRejectPresenter.
 */
public class ApprovalRejectTestFragment extends LazyLoadFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseImpl, ApprovalRejectView<ApprovalRejectInfo> {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Created once in onCreate and cleared, not disposed, in onDestroyView, so it outlives each
     * view.
     */
    private CompositeDisposable mCompositeDisposable;

    private static final String TAG = "RejectTestFragment";
    /**
     * Built in code in initViews rather than bound, then handed to dropDownMenu as its header and
     * content.
     */
    View contentLayoutView;
    View searchHeaderView;
    EditText searchEdit;
    ImageView searchDeleteButton;
    LinearLayout filterViewLayout;

    ClassicsHeader refreshHeader;
    Drawable progressDrawable;         //刷新头的进度条
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View emptyView;

    private ApprovalRejectPresenter mPresenter;
    ApprovalRejectAdapter rejectAdapter;
    /**
     * Backing list handed to the adapter; onRequestSuccessData appends each page to it.
     */
    List<ApprovalRejectInfo.RowsBean> rejectRows;
    /**
     * Filled by showFilterView; while either list is empty, opening the filter fetches both again.
     */
    List<TypeInfo> templateTypes;
    List<TypeInfo> urgentTypes;

    /**
     * Row offset of the next request: 0 for the first page, then 10, 20 and so on. Sent as a
     * string by getOffset.
     */
    int pageOffset = 0;
    /**
     * Current search text, updated on every keystroke by the text watcher; it is sent only when a
     * request runs.
     */
    String searchText = "";
    /**
     * Applied filter values, written only by popupConfirm, so panel edits take effect only on
     * confirm.
     */
    String tempType = "";
    String urgentType = "";
    String beginDate = "";
    String endDate = "";
    /**
     * Read once in initViews to show or hide the flow status row of the filter panel.
     */
    boolean showFlowStatus = false;

    private DateDialog dateDialog;
    /**
     * Written by both date dialogs; the last confirmed date wins.
     */
    String selectedYear;
    String selectedMonth;
    String selectedDay;
    String selectedDate;

    View popFilterView;
    TextView textStatus;
    TextView startDateText;
    TextView endDateText;
    LabelsView flowStatusLabels;
    LabelsView typeLabels;
    LabelsView urgentLabels;
    ImageView startSelectButton;
    ImageView endSelectButton;
    ImageView startDeleteButton;
    ImageView endDeleteButton;
    TextView confirmText;
    TextView cancelText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initViews, so the refresh, load-more and search
        // listeners there always find it.
        mPresenter = new ApprovalRejectPresenter(this);

        // The null check keeps one container if onCreate runs again on the same instance.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approval_reject_test;
    }

    @Override
    public void initViews(View view) {
        // 顶部栏
        searchHeaderView = View.inflate(getContext(), R.layout.search_header_test, null);
        searchEdit = searchHeaderView.findViewById(R.id.search_edit);
        searchDeleteButton = searchHeaderView.findViewById(R.id.search_delete);
        filterViewLayout = searchHeaderView.findViewById(R.id.filter_view);
        searchDeleteButton.setOnClickListener(this);
        filterViewLayout.setOnClickListener(this);

        // 容器
        contentLayoutView = View.inflate(getContext(), R.layout.content_layout, null);
        refreshLayout = contentLayoutView.findViewById(R.id.refreshLayout);
        recyclerView = contentLayoutView.findViewById(R.id.recyclerView);

        // 筛选栏
        popFilterView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_window_test, null);
        textStatus = popFilterView.findViewById(R.id.text_status);
        flowStatusLabels = popFilterView.findViewById(R.id.flow_status_label);
        typeLabels = popFilterView.findViewById(R.id.type_label);
        urgentLabels = popFilterView.findViewById(R.id.urgent_label);

        // The flow status label group and its title are shown or hidden together.
        if (showFlowStatus) {       // 流程状态
            flowStatusLabels.setVisibility(View.VISIBLE);
            textStatus.setVisibility(View.VISIBLE);
        } else {
            flowStatusLabels.setVisibility(View.GONE);
            textStatus.setVisibility(View.GONE);
        }

        startDateText = popFilterView.findViewById(R.id.start_date);
        endDateText = popFilterView.findViewById(R.id.end_date);
        startSelectButton = popFilterView.findViewById(R.id.start_select_date);
        endSelectButton = popFilterView.findViewById(R.id.end_select_date);
        startDeleteButton = popFilterView.findViewById(R.id.start_delete);
        endDeleteButton = popFilterView.findViewById(R.id.end_delete);
        confirmText = popFilterView.findViewById(R.id.pop_filter_confirm);
        cancelText = popFilterView.findViewById(R.id.pop_filter_cancel);

        startSelectButton.setOnClickListener(this);
        endSelectButton.setOnClickListener(this);
        startDeleteButton.setOnClickListener(this);
        endDeleteButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        rejectRows = new ArrayList<>();
        templateTypes = new ArrayList<>();
        urgentTypes = new ArrayList<>();

        // 列表头
        refreshHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        refreshHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        // This second setTimeFormat call is the one left in effect.
        refreshHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        progressDrawable = refreshHeader.getProgressView().getDrawable();
        // With a layered drawable, only its first layer is kept.
        if (progressDrawable instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) progressDrawable).getDrawable(0);
        }


        emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
        // The adapter shows emptyView when it has no rows, and item clicks go to onItemClick.
        rejectAdapter = new ApprovalRejectAdapter(getActivity(), R.layout.item_reject, rejectRows);
        rejectAdapter.setEmptyView(emptyView);
        rejectAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                10, getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(rejectAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0, so onRequestSuccessData replaces the list
                // instead of appending.
                pageOffset = 0;
                mPresenter.getApprovalRejectList((BaseImpl) getActivity());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset advances before the request, so getOffset already reports the next
                // page: 0, then 10, then 20.
                pageOffset += 10;
                mPresenter.getApprovalRejectList((BaseImpl) getActivity());
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only stores the text; no request is sent until an editor action or a filter
                // confirm.
                searchText = s.toString();
                Log.d(TAG, "onTextChanged: " + searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search restarts from offset 0.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE) || (null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard(searchEdit);
                    pageOffset = 0;
                    mPresenter.getApprovalRejectList(ApprovalRejectTestFragment.this);
                }
                // Returning false leaves the event unconsumed, so the editor still performs its
                // default action.
                return false;
            }
        });

        // Must run after both views are built, since DropDownMenu takes them as header and
        // content.
        dropDownMenu.setDropMenu(searchHeaderView, contentLayoutView);
    }

    @Override
    public void loadData() {
        // Uses whatever the current query state is; pageOffset starts at 0.
        mPresenter.getApprovalRejectList(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", rejectRows.get(i).getProInstName());
        // The page address is built from the row's process definition id and process instance id,
        // the latter passed as taskId, with type set to history.
        intent.putExtra("url", "http://www.approval.example/app/oa/#/approvefreedom?procDefId=" + rejectRows.get(i).getProcDefId() + "&taskId=" + rejectRows.get(i).getProcInstId() + "&type=history");
        startActivity(intent);
    }

    @Override
    public boolean addDisposable(Disposable t) {
        // Every request's disposable is collected so onDestroyView can cancel all of them
        // together; it always reports true.
        if (mCompositeDisposable != null) mCompositeDisposable.add(t);
        return true;
    }

    // 成功回调
    @Override
    public void onRequestSuccessData(ApprovalRejectInfo data) {
        // Both loading indicators are stopped, because the same callback ends a refresh and a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Offset 0 marks a fresh query (first load, refresh, search or confirm), so the old rows
        // are cleared before the page is added; later offsets append.
        if (pageOffset == 0) {
            rejectAdapter.getData().clear();
        }
        rejectRows.addAll(data.getRows());
        rejectAdapter.setNewData(rejectRows);
    }

    @Override
    public String getOffset() {
        // The offset is sent as text: 20 becomes "20".
        return String.valueOf(pageOffset);
    }

    /**
     * These getters expose the applied query state to the request; the values are empty until a
     * filter is confirmed.
     */
    @Override
    public String getTempType() {
        return tempType;
    }

    @Override
    public String getUrgent() {
        return urgentType;
    }

    @Override
    public String getVague() {
        return searchText;
    }

    @Override
    public String getBeginDate() {
        return beginDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    // 失败回调
    @Override
    public void onError() {
        // Any request failure is treated as an expired session: a warning is shown, the login
        // screen opens and the host activity is finished.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 with result code 1 or 200 reloads at the current offset.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.getApprovalRejectList(this);
        }
        if (requestCode == 1 && resultCode == 200) {
            mPresenter.getApprovalRejectList(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_select_date:
                selectStartDate(startDateText);
                break;
            case R.id.end_select_date:
                selectEndDate(endDateText);
                break;
            case R.id.start_delete:
                // Only the panel text is cleared; beginDate keeps its value until popupConfirm
                // copies the text.
                startDateText.setText("");
                break;
            case R.id.end_delete:
                endDateText.setText("");
                break;
            case R.id.pop_filter_confirm:
                popupConfirm();
                break;
            case R.id.pop_filter_cancel:
                dropDownMenu.closeMenu();
                break;
            case R.id.search_delete:
                // Clears the query text without reloading; the list changes at the next search
                // action or filter confirm.
                searchText = "";
                searchEdit.setText("");
                break;
            case R.id.filter_view:
                showFilterView();
                break;
        }
    }

    /**
     * Checks the panel input, then applies it as the new query and reloads from offset 0.
     */
    private void popupConfirm() {

        // Expects at least one selected label in each group; the first selected label supplies the
        // value.
        String selectedType = ((TypeInfo) typeLabels.getSelectLabelDatas().get(0)).getValue();
        String selectedUrgent = ((TypeInfo) urgentLabels.getSelectLabelDatas().get(0)).getValue();
        String start = startDateText.getText().toString();
        String end = endDateText.getText().toString();

        // Dates are optional, but if one is set both must be, and the range may not be reversed or
        // longer than 31 days.
        if (!TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)) {
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                ToastUtil.show("请将开始日期，结束日期选择完整");
                return;
            }

            // Both ends are taken at midnight, so the result is a whole count of days followed by
            // a suffix.
            String timeDifference = TimeUtil.getTimeDifference(start + " 00:00:00", end + " 00:00:00");
            Log.d(TAG, "onClick: " + timeDifference);
            // With the suffix removed, a result of -1 is rejected as reversed, 31 passes, and 32
            // is rejected as too long.
            if (Integer.valueOf(timeDifference.replace("天", "")) < 0) {
                ToastUtil.show("请正确填写开始，结束日期");
                return;
            }
            if (Integer.valueOf(timeDifference.replace("天", "")) > 31) {
                ToastUtil.show("时间区域最大为一个月，请重新选择");
                return;
            }
        }

        // The filter values are copied only after all checks pass, so a rejected range leaves the
        // previous query in force.
        pageOffset = 0;
        tempType = selectedType;
        urgentType = selectedUrgent;
        beginDate = start;
        endDate = end;
        // Writing searchText back to the box keeps the visible text equal to the query being sent.
        searchEdit.setText(searchText);
        dropDownMenu.closeMenu();
        mPresenter.getApprovalRejectList(ApprovalRejectTestFragment.this);
    }

    /**
     * Opens a date picker whose confirmation writes year-month-day, joined by hyphens, into the
     * given text view; cancelling changes nothing.
     */
    private void selectStartDate(final TextView dateTextView) {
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

                dateTextView.setText(selectedDate);
            }
        });
        dateDialog.show();
    }

    /**
     * Same as selectStartDate, apart from the text view it is called with.
     */
    private void selectEndDate(final TextView dateTextView) {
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

                dateTextView.setText(selectedDate);
            }
        });
        dateDialog.show();
    }

    /*
     * 筛选按钮
     */
    private void showFilterView() {
        // Does nothing while the menu is already open.
        if (!dropDownMenu.isShow()) {       // 当筛选栏未展开时
            if (templateTypes.size() <= 0 || urgentTypes.size() <= 0) {
                // The urgency request starts only after the template types arrive, so both lists
                // are filled before the panel is shown.
                ApprovalModel.getInstance().executeType("templateType", new CygBaseObserver<List<TypeInfo>>(this, "") {
                    @Override
                    protected void onSuccess(List<TypeInfo> data) {
                        // 加载模板类型
                        templateTypes.clear();
                        // An entry named "all" with an empty value heads the template list; the
                        // same object also heads the urgency list.
                        TypeInfo allType = new TypeInfo();
                        allType.setName("全部");
                        allType.setValue("");
                        templateTypes.add(allType);
                        templateTypes.addAll(data);

                        ApprovalModel.getInstance()
                                .executeType("urgentType", new CygBaseObserver<List<TypeInfo>>(ApprovalRejectTestFragment.this, "") {
                                    @Override
                                    protected void onSuccess(List<TypeInfo> data) {
                                        urgentTypes.clear();
                                        urgentTypes.add(allType);
                                        urgentTypes.addAll(data);

                                        // The panel's date fields are set from the applied range
                                        // here, on the path that fetches the lists.
                                        startDateText.setText(beginDate);
                                        endDateText.setText(endDate);

                                        typeLabels.setLabels(templateTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                                            @Override
                                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                                return data.getName();
                                            }
                                        });
                                        // Marks the label whose value equals the applied filter;
                                        // with the initial empty filter, that is the leading
                                        // entry.
                                        for (int i = 0; i < templateTypes.size(); i++) {
                                            if (tempType.equals(templateTypes.get(i).getValue())) {
                                                typeLabels.setSelects(i);
                                            }
                                        }

                                        urgentLabels.setLabels(urgentTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                                            @Override
                                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                                return data.getName();
                                            }
                                        });
                                        for (int i = 0; i < urgentTypes.size(); i++) {
                                            if (urgentType.equals(urgentTypes.get(i).getValue())) {
                                                urgentLabels.setSelects(i);
                                            }
                                        }

                                        // The panel is shown only at the end of the second
                                        // callback, once both label groups are filled.
                                        dropDownMenu.setPopDataView(popFilterView);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Only an invalid session cookie sends the user to login;
                                        // other errors go no further than the base observer.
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
            } else {
                // With both lists already loaded, the panel opens with no request and keeps its
                // current labels and dates.
                dropDownMenu.setPopDataView(popFilterView);
            }
        }
    }

    public void closeDrop(){
        // The null check makes this a no-op before the menu has been bound.
        if (dropDownMenu != null && dropDownMenu.isShow()) {
            dropDownMenu.closeMenu();
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 输入框
     */
    public void hideKeyboard(View view) {
        // Uses the window token of the given view, so the call should pass the field that holds
        // focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The fragment can outlive its view, and clear(), unlike dispose(), lets the same container
     * accept the next view's requests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound now: pending requests are dropped, and loadData asks again
        // when the view is made again.
        mCompositeDisposable.clear();
    }
}
