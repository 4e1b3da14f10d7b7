/*
 * Presenter for rejected approvals: it reads the offset and filters (no status) from the attached
 * view, requests ten items per page from ApprovalModel, and shows results through
 * onRequestSuccessData. After the base observer's own handling, it forwards only invalid-cookie
 * ApiExceptions to the view's onError.
 */
package com.prinotro.oa.presenter.approval;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.approval.ApprovalModel;
import com.prinotro.oa.model.approval.ApprovalRejectInfo;
import com.prinotro.oa.ui.approval.view.ApprovalRejectView;

public class ApprovalRejectPresenter extends BasePresenter<ApprovalRejectView<ApprovalRejectInfo>> {

    public ApprovalRejectPresenter(ApprovalRejectView<ApprovalRejectInfo> approvalRejectInfoApprovalRejectView) {
        attachView(approvalRejectInfoApprovalRejectView);
    }

    /**
     * Each call reads the view's current offset, so the view drives paging; the limit here is
     * always "10".
     */
    public void getApprovalRejectList(BaseImpl baseImpl) {
        ApprovalModel.getInstance().executeApprovalRejectList(getView().getOffset(), "10",
                getView().getTempType(),
                getView().getUrgent(),
                getView().getVague(),
                getView().getBeginDate(),
                getView().getEndDate(),
                new CygBaseObserver<ApprovalRejectInfo>(baseImpl, "加载中...") {
                    @Override
                    protected void onSuccess(ApprovalRejectInfo info) {
                        getView().onRequestSuccessData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first; other errors stop there without reaching the
                        // view.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).isInvalidCookie()) {
                                getView().onError();
                            }
                        }
                    }

                });
    }

}
