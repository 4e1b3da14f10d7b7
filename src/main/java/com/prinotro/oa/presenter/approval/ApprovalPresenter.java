/*
 * Presenter for the pending and history approval lists: the constructor attaches the view, and
 * each request reads its offset and filters from that view at call time, fixes the page size at
 * "10", and asks ApprovalModel to load. Results go back to the view's onRequestSuccessData. On
 * error the base observer handles it first, and an ApiException flagged as an invalid cookie also
 * calls the view's onError.
 */
package com.prinotro.oa.presenter.approval;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.approval.ApprovalInfo;
import com.prinotro.oa.model.approval.ApprovalModel;
import com.prinotro.oa.ui.approval.view.ApprovalView;

public class ApprovalPresenter extends BasePresenter<ApprovalView<ApprovalInfo>> {

    public ApprovalPresenter(ApprovalView<ApprovalInfo> approvalInfoApprovalView) {
        attachView(approvalInfoApprovalView);
    }


    /**
     * 当前待办列表
     */
    public void getApprovalNowList(BaseImpl baseImpl) {
        // CygBaseObserver gets the caller's BaseImpl and a loading text; codes rejected by
        // ApprovalFunction arrive in onError as ApiException.
        ApprovalModel.getInstance().executeGetApprovalNowList(getView().getOffset(), "10",
                new CygBaseObserver<ApprovalInfo>(baseImpl, "加载中...") {
                    @Override
                    protected void onSuccess(ApprovalInfo info) {
                        getView().onRequestSuccessData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base error handling is not skipped; only
                        // the invalid-cookie case reaches the view.
                        super.onError(e);
                        if (e instanceof ApiException) {
                            if (((ApiException) e).isInvalidCookie()) {
                                getView().onError();
                            }
                        }
                    }

                });
    }


    /**
     * 审批历史
     */
    public void getApprovalHistoryList(BaseImpl baseImpl) {
        // The history request adds status and five more filters from the view to the same paging.
        ApprovalModel.getInstance().executeGetApprovalHistoryList(getView().getOffset(),
                "10",
                getView().getStatus(),
                getView().getTempType(),
                getView().getUrgent(),
                getView().getVague(),
                getView().getBeginDate(),
                getView().getEndDate(),
                new CygBaseObserver<ApprovalInfo>(baseImpl, "加载中...") {
                    @Override
                    protected void onSuccess(ApprovalInfo info) {
                        getView().onRequestSuccessData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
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
