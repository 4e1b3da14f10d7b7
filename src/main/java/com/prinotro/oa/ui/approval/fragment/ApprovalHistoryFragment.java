/*
 * Shows the user's approval history as a paged, pull-to-refresh list with keyword search and a
 * drop-down filter panel, and opens a tapped entry in a web page. ApprovalPresenter is built
 * around this fragment, and the getters below hand it pageIndex and the current filter strings.
 * Refresh, search, filter confirm and activity results reset pageIndex to 0 before requesting,
 * while load-more advances it by 10. Results come back through onRequestSuccessData, which
 * replaces the list at offset 0 and appends otherwise. The filter panel loads template and urgency
 * types over two chained requests before it is built, and its choices reach the filter fields only
 * on confirm.
 */
package com.prinotro.oa.ui.approval.fragment;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.example.zhouwei.library.CustomPopWindow;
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
import com.prinotro.oa.widget.RecycleViewDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the list screen, its own item-click and popup click handler, the BaseImpl that collects
 * subscriptions, and the ApprovalView whose getters supply the query state.
 */
public class ApprovalHistoryFragment extends LazyLoadFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseImpl, ApprovalView<ApprovalInfo> {
    private static final String TAG = "ApprovalHistoryFragment";

    ClassicsHeader refreshHeader;
    Drawable progressDrawable;
    /**
     * Backing list handed to the adapter; onRequestSuccessData appends each page's rows here.
     */
    List<ApprovalInfo.RowsBean> approvalList;
    ApplyAdapter approvalAdapter;
    View emptyView;

    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.search_delete)
    ImageView mSearchDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_header)
    View searchHeader;
    @BindView(R.id.filter_view)
    LinearLayout filterView;
    @BindView(R.id.view)
    View view;

    /**
     * This value is sent through getOffset. 0 means the first page and triggers replacing the
     * list.
     */
    int pageIndex = 0;

    /**
     * Holds every subscription passed to addDisposable so onDestroyView can drop them together.
     */
    private CompositeDisposable mCompositeDisposable;
    private ApprovalPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance, so it outlives view recreation and
        // keeps calling back into this fragment.
        mPresenter = new ApprovalPresenter(this);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approval_history;
    }

    @Override
    public void initViews(View view) {

        // All six lists are created here because handlePopFilterContent and the label setup clear
        // and fill them, and would fail on null lists.
        approvalList = new ArrayList<>();
        statusTypes = new ArrayList<>();
        templateTypes = new ArrayList<>();
        stringListOne = new ArrayList<>();
        urgentTypes = new ArrayList<>();
        stringListTwo = new ArrayList<>();
        // The header is cast to ClassicsHeader, so the layout's refresh header must be that type.
        refreshHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        // 更新时间处理
        refreshHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        refreshHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        progressDrawable = refreshHeader.getProgressView().getDrawable();
        // When the progress view shows a LayerDrawable, only its first layer is kept.
        if (progressDrawable instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) progressDrawable).getDrawable(0);
        }

        // Inflated without a parent, so the adapter decides its layout params when it shows it for
        // an empty list.
        emptyView = View.inflate(getActivity(),R.layout.empty_view,null);

        // The adapter shares approvalList, so later changes to that list are what the adapter
        // displays.
        approvalAdapter = new ApplyAdapter(getActivity(), R.layout.item_apprpval, approvalList,1);
        approvalAdapter.setOnItemClickListener(this);
        approvalAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(approvalAdapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset counts rows, not pages: successive load-mores send 10, 20, 30, and so
                // on.
                pageIndex += 10;
                mPresenter.getApprovalHistoryList((BaseImpl) getActivity());
            }
        });

        // Pull-to-refresh restarts from offset 0, so the next result replaces the list instead of
        // extending it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getApprovalHistoryList((BaseImpl) getActivity());
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is captured on every keystroke but only sent when a request is next
                // made.
                searchKeyword = s.toString();
                Log.d(TAG, "onTextChanged: "+searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or an Enter key-down starts a fresh search from the first page; other
                // actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard(mSearchEdit);
                    pageIndex = 0;
                    mPresenter.getApprovalHistoryList(ApprovalHistoryFragment.this);
                }
                // Returning false leaves the default editor action handling in place after the
                // search starts.
                return false;
            }
        });

    }

    @Override
    public void loadData() {
        // Runs on the lazy first load with whatever filters and offset are current, which start as
        // empty strings and 0.
        mPresenter.getApprovalHistoryList(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", approvalList.get(position).getProInstName());
        // The entry's process definition id and process instance id go into the query, with the
        // type fixed to history so the page shows it read-only in history mode.
        intent.putExtra("url", "http://app.example/app/oa/#/approvefreedom?procDefId="+
                approvalList.get(position).getProcDefId()+"&taskId="+
                approvalList.get(position).getProcInstId()+"&type="+"history");
        startActivity(intent);
    }

    @Override
    public void onRequestSuccessData(ApprovalInfo approvalInfo) {
        // Both indicators are stopped on every result, because the same callback serves refresh,
        // load-more and search.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // At offset 0 the adapter's data is emptied first, so the new rows replace the old ones;
        // at any other offset they are added after them.
        if (pageIndex == 0) {
            approvalAdapter.getData().clear();
        }
        approvalList.addAll(approvalInfo.getRows());
        approvalAdapter.setNewData(approvalList);
    }

    @Override
    public boolean addDisposable(Disposable disposable) {
        // Subscriptions arriving before onCreate, or after the field is null, are not tracked; the
        // method returns true either way.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        return true;
    }

    @Override
    public String getOffset() {
        // Sent as a string, e.g. pageIndex 20 becomes "20".
        return String.valueOf(pageIndex);
    }

    @Override
    public String getStatus() {
        // The status, type and urgency getters return the stored value of the chosen label, where
        // "" stands for the "全部" entry.
        return statusFilter;
    }

    @Override
    public String getTempType() {
        return typeFilter;
    }

    @Override
    public String getUrgent() {
        return urgentFilter;
    }

    @Override
    public String getVague() {
        return searchKeyword;
    }

    @Override
    public String getBeginDate() {
        return beginDateFilter;
    }

    @Override
    public String getEndDate() {
        return endDateFilter;
    }

    @Override
    public void onError() {
        // Any error reported to this view is treated as an expired login: a warning is shown, the
        // login screen is opened and the host activity finishes.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1, either result 1 or result 200 reloads the list with the current filters,
        // from the first page.
        if (requestCode == 1 && resultCode == 1) {
            pageIndex = 0;
            mPresenter.getApprovalHistoryList(this);
        }

        if (requestCode == 1 && resultCode == 200) {
            pageIndex = 0;
            mPresenter.getApprovalHistoryList(this);
        }
    }

    @OnClick({R.id.filter_view,R.id.search_delete})
    public void onViewClicked(View view) {
        // The panel is inflated anew on each press, so it always reflects the current filter
        // fields rather than earlier unconfirmed picks.
        switch (view.getId()) {
            case R.id.filter_view:
                popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_window, null);
                handlePopFilterContent();
                break;
            case R.id.search_delete:
                // Clearing the keyword field as well as the text keeps the next request
                // empty-keyworded even before the watcher runs.
                searchKeyword = "";
                mSearchEdit.setText("");
                break;
        }
    }

    /**
     * Label data for the three filter groups; each is cleared and refilled every time the panel
     * opens.
     */
    List<TypeInfo> statusTypes;
    List<TypeInfo> templateTypes;
    List<TypeInfo> urgentTypes;
    List<String> stringListOne;
    List<String> stringListTwo;
    CustomPopWindow filterPopWindow;
    EditText popSearchEdit;
    TextView startDateView;
    TextView endDateView;
    TextView filterConfirmView;
    TextView filterCancelView;
    View popupView;
    LabelsView statusLabels;
    LabelsView typeLabels;
    LabelsView urgentLabels;
    ImageView popSearchDelete;
    ImageView startDeleteView;
    ImageView endDeleteView;
    TextView statusTitle;
    /**
     * Shared by both date dialogs, so they hold whichever date was confirmed last.
     */
    String selectedYear, selectedMonth, selectedDay, selectedDate;

    /**
     * Parallel arrays: the status label at index i sends statusValues[i], so "审核中" sends "1" and
     * "全部" sends "".
     */
    String[] statusNames = {"全部", "审核中", "审核已通过", "审核未通过"};
    String[] statusValues = {"", "1", "2", "3"};

    private void handlePopFilterContent() {
        // Clearing first stops entries from piling up when the panel is opened more than once.
        templateTypes.clear();
        statusTypes.clear();
        urgentTypes.clear();
        // The urgency request is started only after the template types arrive, and the panel is
        // built only after both have succeeded, so a failed request leaves the panel unshown.
        ApprovalModel.getInstance().executeType("templateType", new CygBaseObserver<List<TypeInfo>>(ApprovalHistoryFragment.this) {
            @Override
            protected void onSuccess(List<TypeInfo> typeInfos) {

                // A leading "全部" entry with value "" lets the user clear the type filter; this
                // same object is also placed at the head of the urgency list.
                TypeInfo allType = new TypeInfo();
                allType.setName("全部");
                allType.setValue("");
                templateTypes.add(allType);
                templateTypes.addAll(typeInfos);

                ApprovalModel.getInstance().executeType("urgentType", new CygBaseObserver<List<TypeInfo>>(ApprovalHistoryFragment.this) {
                    @Override
                    protected void onSuccess(List<TypeInfo> typeInfos) {
                        urgentTypes.add(allType);
                        urgentTypes.addAll(typeInfos);

                        // Status labels come from the local arrays, not the server, in array
                        // order.
                        for(int i=0;i<statusValues.length;i++){
                            TypeInfo typeInfo = new TypeInfo();
                            typeInfo.setName(statusNames[i]);
                            typeInfo.setValue(statusValues[i]);
                            statusTypes.add(typeInfo);
                        }
                        popSearchEdit = popupView.findViewById(R.id.search_edit);
                        popSearchDelete = popupView.findViewById(R.id.search_delete);
                        popSearchDelete.setOnClickListener(ApprovalHistoryFragment.this);
                        // The panel's keyword box starts with the current keyword, and its watcher
                        // writes back to the same field as the main box.
                        popSearchEdit.setText(searchKeyword);
                        popSearchEdit.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                searchKeyword = s.toString();
                                Log.d(TAG, "onTextChanged: "+searchKeyword);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        popSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (null != event
                                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                                    // In the panel, the editor action only hides the keyboard; the
                                    // search runs when the filter is confirmed.
                                    hideKeyboard(popSearchEdit);
                                }
                                return false;
                            }
                        });
                        statusLabels  = popupView.findViewById(R.id.flow_status_label);
                        statusLabels.setLabels(statusTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                return data.getName();
                            }
                        });
                        statusLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {

                            }
                        });
                        statusLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                            }
                        });
                        // Preselects the label whose value matches the current filter; with the
                        // default "" this is the "全部" entry at index 0.
                        for(int i=0;i<statusTypes.size();i++){
                            if(statusFilter.equals(statusTypes.get(i).getValue())){
                                statusLabels.setSelects(i);
                            }
                        }
                        statusTitle =  popupView.findViewById(R.id.text_status);
                        // Fixed at true in this fragment, so the status group is always shown.
                        if (showFilterLabels) {
                            statusLabels.setVisibility(View.VISIBLE);
                            statusTitle.setVisibility(View.VISIBLE);
                        } else {
                            statusLabels.setVisibility(View.GONE);
                            statusTitle.setVisibility(View.GONE);
                        }
                        typeLabels = popupView.findViewById(R.id.type_label);
                        urgentLabels = popupView.findViewById(R.id.urgent_label);
                        startDateView = popupView.findViewById(R.id.start_date);
                        endDateView = popupView.findViewById(R.id.end_date);
                        // Date boxes start with the committed dates, so cancelling and reopening
                        // discards unconfirmed picks.
                        startDateView.setText(beginDateFilter);
                        endDateView.setText(endDateFilter);

                        ImageView startSelectDate = popupView.findViewById(R.id.start_select_date);
                        ImageView endSelectDate = popupView.findViewById(R.id.end_select_date);
                        startSelectDate.setOnClickListener(ApprovalHistoryFragment.this);
                        endSelectDate.setOnClickListener(ApprovalHistoryFragment.this);
                        startDeleteView = popupView.findViewById(R.id.start_delete);
                        endDeleteView = popupView.findViewById(R.id.end_delete);
                        startDeleteView.setOnClickListener(ApprovalHistoryFragment.this);
                        endDeleteView.setOnClickListener(ApprovalHistoryFragment.this);
                        filterConfirmView = popupView.findViewById(R.id.pop_filter_confirm);
                        filterCancelView = popupView.findViewById(R.id.pop_filter_cancel);
                        filterConfirmView.setOnClickListener(ApprovalHistoryFragment.this);
                        filterCancelView.setOnClickListener(ApprovalHistoryFragment.this);

                        // The type and urgency groups repeat the status setup: the name is shown,
                        // and the label matching the stored filter value is selected.
                        typeLabels.setLabels(templateTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                return data.getName();
                            }
                        });
                        typeLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {

                            }
                        });
                        typeLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                            }
                        });
                        for(int i=0;i<templateTypes.size();i++){
                            if(typeFilter.equals(templateTypes.get(i).getValue())){
                                typeLabels.setSelects(i);
                            }
                        }

                        urgentLabels.setLabels(urgentTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                return data.getName();
                            }
                        });
                        urgentLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {

                            }
                        });
                        urgentLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

                            }
                        });
                        for(int i=0;i<urgentTypes.size();i++){
                            if(urgentFilter.equals(urgentTypes.get(i).getValue())){
                                urgentLabels.setSelects(i);
                            }
                        }


                        // The panel drops down beneath the view bound to R.id.view at full width.
                        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                                .setView(popupView)
                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .create()
                                .showAsDropDown(view, 0, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an ApiException flagged as an invalid cookie leads to the login
                        // screen; other errors get only the observer's default handling.
                        if (e instanceof ApiException) {
                            // token 无效或过期，回到登陆界面重新登陆
                            if (((ApiException) e).isInvalidCookie()) {
                                ToastUtil.showWarning(R.string.relogin);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    // token 无效或过期，回到登陆界面重新登陆
                    if (((ApiException) e).isInvalidCookie()) {
                        ToastUtil.showWarning(R.string.relogin);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Committed filters sent with each request; all start empty, meaning no filter, and change
     * only on confirm, except searchKeyword, which both keyword boxes update as text is typed.
     */
    String statusFilter = "";
    String searchKeyword = "";
    String typeFilter = "";
    String urgentFilter = "";
    String beginDateFilter = "";
    String endDateFilter = "";
    boolean showFilterLabels = true;

    @Override
    public void onClick(View view) {
        // Handles the views inside the filter panel, whose listeners are set to this fragment
        // while the panel is built.
        switch (view.getId()) {
            case R.id.start_select_date:
                DateDialog startDateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, new DateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String year, String month, String day) {
                        selectedYear = year;
                        selectedMonth = month;
                        selectedDay = day;
                        // The text is the dialog's year, month and day joined with hyphens, in
                        // whatever form the dialog returns them.
                        selectedDate = year + "-" + month + "-" + day;
                        startDateView.setText(selectedDate);
                    }
                });
                startDateDialog.show();
                break;
            case R.id.end_select_date:
                DateDialog endDateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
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
                        endDateView.setText(selectedDate);
                    }
                });
                endDateDialog.show();
                break;
            // The two delete icons only clear the panel's date boxes; the committed dates change
            // on confirm.
            case R.id.start_delete:
                startDateView.setText("");
                break;
            case R.id.end_delete:
                endDateView.setText("");
                break;
            case R.id.pop_filter_confirm:
                // Each group must have a selected label here, since the first selected item of
                // each group is read.
                String selectedStatus = ((TypeInfo) statusLabels.getSelectLabelDatas().get(0)).getValue();
                String selectedType = ((TypeInfo) typeLabels.getSelectLabelDatas().get(0)).getValue();
                String selectedUrgent = ((TypeInfo) urgentLabels.getSelectLabelDatas().get(0)).getValue();
                String beginDate = startDateView.getText().toString();
                String endDate = endDateView.getText().toString();
                // Dates are optional, but both must be given once either is.
                if (!TextUtils.isEmpty(beginDate) || !TextUtils.isEmpty(endDate)) {
                    if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
                        ToastUtil.show("请将开始日期，结束日期选择完整");
                        break;
                    }
                    // Both dates are taken at midnight, and the day count comes back with a "天"
                    // suffix that is stripped before parsing.
                    String timeDifferenceDays = TimeUtil.getTimeDifference(beginDate + " 00:00:00", endDate + " 00:00:00");

                    // A negative count is rejected, and so is one above 31; for example "32天"
                    // parses to 32 and is refused, while "31天" passes.
                    if (Integer.valueOf(timeDifferenceDays.replace("天", "")) < 0) {
                        ToastUtil.show("请正确填写开始，结束日期");
                        break;
                    } else if (Integer.valueOf(timeDifferenceDays.replace("天", "")) > 31) {
                        ToastUtil.show("时间区域最大为一个月，请重新选择");
                        break;
                    }
                }
                // Only a valid confirm commits the panel's choices, restarting from offset 0 so
                // the new results replace the list.
                pageIndex = 0;
                statusFilter = selectedStatus;
                typeFilter = selectedType;
                urgentFilter = selectedUrgent;
                beginDateFilter = beginDate;
                endDateFilter = endDate;

                // Copies the keyword typed in the panel back into the main search box so both
                // boxes match.
                mSearchEdit.setText(searchKeyword);

                filterPopWindow.dissmiss();
                mPresenter.getApprovalHistoryList(ApprovalHistoryFragment.this);
                break;
            // Cancel keeps the committed filters but still syncs the main box, because the panel's
            // watcher has already changed the keyword.
            case R.id.pop_filter_cancel:
                mSearchEdit.setText(searchKeyword);
                filterPopWindow.dissmiss();
                break;
            // The panel's clear icon empties both boxes; their watchers then set the keyword to
            // "".
            case R.id.search_delete:
                popSearchEdit.setText("");
                mSearchEdit.setText("");
                break;

        }

    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public void showKeyboard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so the input method has a focused view to attach to.
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        }
    }


    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     */
    public void hideKeyboard(View mEditText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the input method for the window holding the given view.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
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
