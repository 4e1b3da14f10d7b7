/*
 * Shows a paged, filterable list of approval records in a pull-to-refresh list, and opens each
 * record in a web page. The fragment is both the view and the request callback for
 * ApprovalRejectPresenter. Every load first sets pageIndex and the filter fields, then calls
 * getApprovalRejectList, and the presenter reads them back through getOffset, getTempType,
 * getUrgent, getVague, getBeginDate and getEndDate. The fragment implements onRequestSuccessData
 * and onError to take the outcome. Filters are edited in a drop-down popup that is built only
 * after two type lists load from ApprovalModel. The popup's choices stay in its widgets and are
 * copied into the query fields only on confirm.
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
import com.prinotro.oa.widget.RecycleViewDivider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApprovalRejectFragment extends LazyLoadFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseImpl, ApprovalRejectView<ApprovalRejectInfo> {

    private static final String TAG = "ApprovalRejectFragment";

    @BindView(R.id.search_header)
    View searchHeader;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.search_delete)
    ImageView mSearchDelete;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filter_view)
    LinearLayout filterView;
    /**
     * Collects the subscriptions handed to addDisposable. It is only cleared, never disposed, so
     * it can keep accepting subscriptions after the view is rebuilt.
     */
    private CompositeDisposable mCompositeDisposable;
    private ApprovalRejectPresenter mPresenter;
    //头布局
    ClassicsHeader header;
    Drawable progressDrawable;
    /**
     * Backing list given to the adapter. Load-more pages are appended to it, and a load at offset
     * 0 starts it over.
     */
    List<ApprovalRejectInfo.RowsBean> rows;
    ApprovalRejectAdapter adapter;
    View emptyView;
    /**
     * Reset to 0 before every fresh query (pull-down, search submit, filter confirm, activity
     * result), so that onRequestSuccessData replaces the list instead of appending to it.
     */
    int pageIndex = 0;
    /**
     * Committed query filters. An empty string is the starting value and means no filter. tempType
     * and urgent hold TypeInfo values, and the dates hold the text shown in the popup.
     */
    String searchKeyword = "";
    String tempType = "";
    String urgent = "";
    String beginDate = "";
    String endDate = "";
    /**
     * Read only when the popup is built, to show or hide the flow-status row. This class never
     * assigns it, so it stays false.
     */
    boolean statusVisible = false;
    CustomPopWindow popWindow;
    /**
     * Inflated anew on each filter click, so every popup starts from the committed fields and not
     * from the widget state of the last popup.
     */
    View popView;
    @BindView(R.id.view)
    View view;
    /**
     * Label sources for the popup. Both are cleared and refilled on every filter click, and each
     * starts with one entry whose value is empty.
     */
    List<TypeInfo> templateTypes;
    List<TypeInfo> urgentTypes;
    EditText popSearchEdit;
    ImageView popSearchDelete;
    LabelsView flowStatusLabel;
    TextView statusText;
    LabelsView typeLabel;
    LabelsView urgentLabel;
    TextView startDateText;
    TextView endDateText;
    ImageView startDeleteImage;
    ImageView endDeleteImage;
    /**
     * Last date picked in either dialog. Both date dialogs write these fields, so they hold
     * whichever date was confirmed most recently.
     */
    String selectedYear;
    String selectedMonth;
    String selectedDay;
    String selectedDate;
    TextView popConfirmText;
    TextView popCancelText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ApprovalRejectPresenter(this);
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approval_reject;
    }

    @Override
    public void initViews(View view) {
        rows = new ArrayList<>();
        templateTypes = new ArrayList<>();
        urgentTypes = new ArrayList<>();
        // recycleView基本设置
        header = (ClassicsHeader) refreshLayout.getRefreshHeader();
        header.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        progressDrawable = header.getProgressView().getDrawable();
        if (progressDrawable instanceof LayerDrawable) {
            progressDrawable = ((LayerDrawable) progressDrawable).getDrawable(0);
        }
        // The adapter shows this view whenever rows is empty.
        emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
        adapter = new ApprovalRejectAdapter(getActivity(), R.layout.item_reject, rows);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 10 is the divider size passed to RecycleViewDivider, drawn in the button background
        // colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, 10, getResources().getColor(R.color.button_nor_bg)));
        recyclerView.setAdapter(adapter);
        // A pull-down resets the offset to 0, so the reply replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getApprovalRejectList((BaseImpl) getActivity());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is a row offset, not a page number. Each load-more moves it on by 10,
                // giving 0, 10, 20, and so on. getOffset sends it as a string.
                pageIndex = pageIndex + 10;
                mPresenter.getApprovalRejectList((BaseImpl) getActivity());
            }
        });
        // Tracks the keyword on every keystroke. A query runs only from the editor action below,
        // so typing alone does not reload.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                Log.d(TAG, "onTextChanged: " + searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or a hardware Enter key-down all count as submit. The Enter check
                // tests event for null because IME actions can arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {
                    /*隐藏软键盘*/
                    hideKeyboard(mSearchEdit);
                    /*做具体的查询操作*/
                    pageIndex = 0;
                    mPresenter.getApprovalRejectList(ApprovalRejectFragment.this);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // Uses pageIndex as it stands and does not reset it.
        mPresenter.getApprovalRejectList(ApprovalRejectFragment.this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped record in WebActivity. The title is the instance name, and the URL
        // carries procDefId, then procInstId as taskId, plus type=history.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", rows.get(position).getProInstName());
        intent.putExtra("url", "http://oa.example/app/oa/#/approvefreedom?procDefId=" + rows.get(position).getProcDefId() + "&taskId=" + rows.get(position).getProcInstId() + "&type=history");
        startActivity(intent);
    }

    @Override
    public boolean addDisposable(Disposable disposable) {
        // Returns true even when no composite exists and the disposable is not kept.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        return true;
    }

    @Override
    public void onRequestSuccessData(ApprovalRejectInfo data) {
        // Both finish calls run whichever gesture started the load, so both a pull-down and a
        // load-more indicator stop.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // At offset 0 the adapter's current list is cleared first. At later offsets the new rows
        // are appended to rows, and the whole list is set again.
        if (pageIndex == 0) {
            adapter.getData().clear();
        }
        rows.addAll(data.getRows());
        adapter.setNewData(rows);
    }

    /**
     * The getters from here to getEndDate supply the presenter's query parameters from the
     * committed filter state.
     */
    @Override
    public String getOffset() {
        return String.valueOf(pageIndex);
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
        return searchKeyword;
    }

    @Override
    public String getBeginDate() {
        return beginDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onError() {
        // Handled as a lost session: warn, open the login screen, and finish the host activity.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 200 for request 1 both reload with the current filters, from offset 0.
        if (requestCode == 1 && resultCode == 1) {
            pageIndex = 0;
            mPresenter.getApprovalRejectList(ApprovalRejectFragment.this);
        }
        if (requestCode == 1 && resultCode == 200) {
            pageIndex = 0;
            mPresenter.getApprovalRejectList(ApprovalRejectFragment.this);
        }
    }

    @OnClick({R.id.rootView, R.id.search_delete, R.id.filter_view})
    public void onViewClicked(View view) {
        // rootView clicks hide the keyboard. The main delete button empties the keyword, and its
        // text watcher sees that change too. The filter button inflates a fresh popup view before
        // loading its content.
        switch (view.getId()) {
            case R.id.rootView:
                hideKeyboard(mSearchEdit);
                break;
            case R.id.search_delete:
                searchKeyword = "";
                mSearchEdit.setText("");
                break;
            case R.id.filter_view:
                popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_filter_window, null);
                handlePopFilterContent();
                break;
        }
    }

    /**
     * Shows the popup only after two chained requests succeed: first templateType, then
     * urgentType. If either fails, no popup appears. An ApiException for an invalid cookie sends
     * the user to the login screen, and other errors go only to the superclass handler.
     */
    private void handlePopFilterContent() {
        templateTypes.clear();
        urgentTypes.clear();
        ApprovalModel.getInstance().executeType("templateType",
                new CygBaseObserver<List<TypeInfo>>(ApprovalRejectFragment.this) {
                    @Override
                    protected void onSuccess(List<TypeInfo> typeInfos) {
                        // One TypeInfo named 全部 with an empty value heads the list. Empty matches
                        // the starting tempType and urgent, so this entry starts selected.
                        TypeInfo typeInfo = new TypeInfo();
                        typeInfo.setName("全部");
                        typeInfo.setValue("");
                        templateTypes.add(typeInfo);
                        templateTypes.addAll(typeInfos);

                        // Nested so that urgent types load only after template types, which means
                        // both lists are filled before the popup is built.
                        ApprovalModel.getInstance().executeType("urgentType",
                                new CygBaseObserver<List<TypeInfo>>(ApprovalRejectFragment.this){
                                    @Override
                                    protected void onSuccess(List<TypeInfo> typeInfos) {
                                        // The same typeInfo instance from the outer callback also
                                        // heads this list.
                                        urgentTypes.add(typeInfo);
                                        urgentTypes.addAll(typeInfos);

                                        popSearchEdit = popView.findViewById(R.id.search_edit);
                                        popSearchDelete = popView.findViewById(R.id.search_delete);
                                        popSearchDelete.setOnClickListener(ApprovalRejectFragment.this);
                                        // Starts from the committed keyword. The watcher below
                                        // writes straight into searchKeyword, so popup edits take
                                        // effect at once. Cancel then copies that keyword into the
                                        // main box instead of restoring the old one.
                                        popSearchEdit.setText(searchKeyword);
                                        popSearchEdit.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                searchKeyword = s.toString();
                                                Log.d(TAG, "onTextChanged: " + searchKeyword);
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                            }
                                        });
                                        popSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                            @Override
                                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                // Only hides the keyboard. Unlike the main box, no
                                                // query starts here; the query waits for confirm.
                                                if (actionId == EditorInfo.IME_ACTION_SEND ||
                                                        actionId == EditorInfo.IME_ACTION_DONE ||
                                                        (event != null &&
                                                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                                                KeyEvent.ACTION_DOWN == event.getAction())) {
                                            /*隐藏软键盘*/
                                                    hideKeyboard(mSearchEdit);
                                                }
                                                return false;
                                            }
                                        });
                                        flowStatusLabel = popView.findViewById(R.id.flow_status_label);
                                        statusText = popView.findViewById(R.id.text_status);
                                        // The flow-status label and its caption are shown or
                                        // hidden together, following statusVisible.
                                        if (statusVisible) {
                                            flowStatusLabel.setVisibility(View.VISIBLE);
                                            statusText.setVisibility(View.VISIBLE);
                                        } else {
                                            flowStatusLabel.setVisibility(View.GONE);
                                            statusText.setVisibility(View.GONE);
                                        }
                                        typeLabel = popView.findViewById(R.id.type_label);
                                        urgentLabel = popView.findViewById(R.id.urgent_label);
                                        startDateText = popView.findViewById(R.id.start_date);
                                        endDateText = popView.findViewById(R.id.end_date);
                                        // The date texts start from the committed dates and hold
                                        // the staged choice until confirm reads them back.
                                        startDateText.setText(beginDate);
                                        endDateText.setText(endDate);
                                        ImageView startSelectDateImage = popView.findViewById(R.id.start_select_date);
                                        ImageView endSelectDateImage = popView.findViewById(R.id.end_select_date);
                                        // These image clicks, and the delete, confirm and cancel
                                        // buttons below, are all handled in onClick.
                                        startSelectDateImage.setOnClickListener(ApprovalRejectFragment.this);
                                        endSelectDateImage.setOnClickListener(ApprovalRejectFragment.this);
                                        startDeleteImage = popView.findViewById(R.id.start_delete);
                                        endDeleteImage = popView.findViewById(R.id.end_delete);
                                        startDeleteImage.setOnClickListener(ApprovalRejectFragment.this);
                                        endDeleteImage.setOnClickListener(ApprovalRejectFragment.this);
                                        popConfirmText = popView.findViewById(R.id.pop_filter_confirm);
                                        popCancelText = popView.findViewById(R.id.pop_filter_cancel);
                                        popConfirmText.setOnClickListener(ApprovalRejectFragment.this);
                                        popCancelText.setOnClickListener(ApprovalRejectFragment.this);
                                        typeLabel.setLabels(templateTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                                            @Override
                                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                                return data.getName();
                                            }
                                        });
                                        // The click and select-change listeners do nothing. The
                                        // selection is read only on confirm, through
                                        // getSelectLabelDatas.
                                        typeLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                                            @Override
                                            public void onLabelClick(TextView label, Object data, int position) {
                                            }
                                        });
                                        typeLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                                            @Override
                                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                            }
                                        });
                                        // Preselects each label whose value equals the committed
                                        // tempType. With tempType empty, that is the 全部 entry at
                                        // index 0.
                                        for (int i = 0; i < templateTypes.size(); i++) {
                                            if (tempType.equals(templateTypes.get(i).getValue())) {
                                                typeLabel.setSelects(i);
                                            }
                                        }
                                        urgentLabel.setLabels(urgentTypes, new LabelsView.LabelTextProvider<TypeInfo>() {
                                            @Override
                                            public CharSequence getLabelText(TextView label, int position, TypeInfo data) {
                                                return data.getName();
                                            }
                                        });
                                        urgentLabel.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                                            @Override
                                            public void onLabelClick(TextView label, Object data, int position) {
                                            }
                                        });
                                        urgentLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                                            @Override
                                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                            }
                                        });
                                        // Same preselection for urgency, matched against the
                                        // committed urgent value.
                                        for (int i = 0; i < urgentTypes.size(); i++) {
                                            if (urgent.equals(urgentTypes.get(i).getValue())) {
                                                urgentLabel.setSelects(i);
                                            }
                                        }
                                        // Builds a full-width, content-high, non-focusable popup
                                        // and drops it below the bound view field at offset 0,0.
                                        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                                                .setView(popView)
                                                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                .setFocusable(false)
                                                .create()
                                                .showAsDropDown(ApprovalRejectFragment.this.view, 0, 0);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        // Only an invalid-cookie ApiException forces a new login.
                                        // Any other error ends after the superclass handler.
                                        if (throwable instanceof ApiException) {
                                            if (((ApiException) throwable).isInvalidCookie()) {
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
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (throwable instanceof ApiException) {
                            if (((ApiException) throwable).isInvalidCookie()) {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_filter_confirm:
                // Takes the value of the first selected label in each group.
                String type = ((TypeInfo) typeLabel.getSelectLabelDatas().get(0)).getValue();
                String urgentStatus = ((TypeInfo) urgentLabel.getSelectLabelDatas().get(0)).getValue();
                String popStartDate = startDateText.getText().toString();
                String popEndDate = endDateText.getText().toString();
                // The dates are optional only as a pair. Both empty passes, exactly one filled is
                // rejected, and when both are filled their difference must lie between 0 and 31.
                if (!TextUtils.isEmpty(popStartDate) || !TextUtils.isEmpty(popEndDate)) {
                    if (!TextUtils.isEmpty(popStartDate) && !TextUtils.isEmpty(popEndDate)) {
                        // 判断时间差是否小于0
                        String time = TimeUtil.getTimeDifference(popStartDate + " 00:00:00", popEndDate + " 00:00:00");
                        Log.d(TAG, "onClick: " + time);
                        // The difference is parsed after 天 is removed. For example, 31天 becomes 31
                        // and passes, 32天 becomes 32 and is rejected, and any negative value is
                        // rejected.
                        if (Integer.valueOf(time.replace("天", "")) < 0) {
                            ToastUtil.show("请正确填写开始，结束日期");
                            return;
                        } else {
                            if (Integer.valueOf(time.replace("天", "")) > 31) {
                                ToastUtil.show("时间区域最大为一个月，请重新选择");
                                return;
                            }
                        }
                    } else {
                        ToastUtil.show("请将开始日期，结束日期选择完整");
                        return;
                    }
                }
                // Values are committed only after every check passes: the offset returns to 0, and
                // the staged values become the query fields read by the getters.
                pageIndex = 0;
                tempType = type;
                urgent = urgentStatus;
                beginDate = popStartDate;
                endDate = popEndDate;
                // Copies the keyword typed in the popup back into the main box.
                mSearchEdit.setText(searchKeyword);
                popWindow.dissmiss();
                mPresenter.getApprovalRejectList(ApprovalRejectFragment.this);
                break;
            case R.id.pop_filter_cancel:
                // Cancel leaves type, urgency and dates as they were, but not the keyword, which
                // the popup box has already written.
                mSearchEdit.setText(searchKeyword);
                popWindow.dissmiss();
                break;
            case R.id.search_delete:
                // Clearing both boxes triggers both watchers, which leaves searchKeyword empty.
                popSearchEdit.setText("");
                mSearchEdit.setText("");
                break;
            case R.id.start_select_date:
                // 日期选择器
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
                        // Year, month and day are joined with hyphens. No padding is added here,
                        // so the result depends on the strings the dialog passes.
                        selectedDate = year + "-" + month + "-" + day;
                        startDateText.setText(selectedDate);
                    }
                });
                startDateDialog.show();
                break;
            case R.id.end_select_date:
                // 日期选择器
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
                        // Same joining as the start dialog, written to the end text.
                        selectedDate = year + "-" + month + "-" + day;
                        endDateText.setText(selectedDate);
                    }
                });
                endDateDialog.show();
                break;
            case R.id.start_delete:
                // Clearing only one date makes confirm refuse until both dates are set or both are
                // cleared.
                startDateText.setText("");
                break;
            case R.id.end_delete:
                endDateText.setText("");
                break;
        }
    }

    /**
     * 显示键盘
     *
     * @param editText 输入框
     */
    public void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus comes first, because showSoftInput acts on the view that holds input focus.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param editText 输入框
     */
    public void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by window token, so any view in the same window can be passed as the argument.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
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
