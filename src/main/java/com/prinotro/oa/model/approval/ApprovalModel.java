/*
 * Builds approval-related requests: each method writes its arguments into the inherited params map
 * with putParam, calls the matching api method with it, runs the reply through ApprovalFunction so
 * rejected DataResponse codes become errors, and hands the chain and the caller's observer to
 * subscribeWithRetry. The putParam calls have to come before the api call, because params is
 * passed at that point.
 */
package com.prinotro.oa.model.approval;

import com.prinotro.oa.base.BaseModel;
import com.prinotro.oa.http.ApprovalFunction;

import io.reactivex.Observer;

import java.util.List;

public class ApprovalModel extends BaseModel {

    public static final String TAG = "ApprovalModel";

    /**
     * Returns what BaseModel.createInstance gives for this class; the presenters call it again for
     * each request.
     */
    public static ApprovalModel getInstance() {
        return createInstance(ApprovalModel.class);
    }

    /**
     * 当前待办列表
     */
    public void executeGetApprovalNowList(String offset, String limit, Observer<ApprovalInfo> observer) {
        putParam("offset", offset);
        putParam("limit", limit);
        subscribeWithRetry(api.getApprovalNowList(params)
                .map(new ApprovalFunction<ApprovalInfo>()), observer);
    }

    /**
     * 审批历史列表
     */
    public void executeGetApprovalHistoryList(String offset, String limit, String status, String tempType, String urgent, String vague, String beginDate, String endDate, Observer<ApprovalInfo> observer) {
        // Paging plus six filters; the presenter supplies the view's offset and a fixed limit of
        // "10".
        putParam("offset", offset);
        putParam("limit", limit);
        putParam("status", status);
        putParam("tempType", tempType);
        putParam("urgent", urgent);
        putParam("vague", vague);
        putParam("beginDate", beginDate);
        putParam("endDate", endDate);

        subscribeWithRetry(api.getApprovalHistoryList(params)
                .map(new ApprovalFunction<ApprovalInfo>()), observer);
    }

    /**
     * 部门流程列表
     */
    public void executeDepartmentFlowList(Observer<List<DepartmentFlowInfo>> observer) {
        // No params are sent for this list.
        subscribeWithRetry(api.getDepartmentFlowList()
                .map(new ApprovalFunction<List<DepartmentFlowInfo>>()), observer);
    }

    /**
     * 被驳回的审批列表
     */
    public void executeApprovalRejectList(String offset, String limit,String tempType, String urgent, String
            vague, String beginDate, String endDate, Observer<ApprovalRejectInfo> observer) {
        // Same filters as the history list except status, which is not sent for rejected items.
        putParam("offset", offset);
        putParam("limit", limit);
        putParam("tempType", tempType);
        putParam("urgent", urgent);
        putParam("vague", vague);
        putParam("beginDate", beginDate);
        putParam("endDate", endDate);

        subscribeWithRetry(api.getApprovalRejectList(params)
                .map(new ApprovalFunction<ApprovalRejectInfo>()), observer);
    }

    /**
     * 审批类型列表
     */
    public void executeType(String type,Observer<List<TypeInfo>> observer) {
        // type is passed as its own argument rather than through params. The result is a List,
        // so no code check applies.
        subscribeWithRetry(api.getType(type)
                .map(new ApprovalFunction<List<TypeInfo>>()), observer);
    }
}
