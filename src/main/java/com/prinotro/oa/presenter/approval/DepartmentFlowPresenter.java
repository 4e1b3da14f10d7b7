/*
 * Presenter that loads the department flow list through ApprovalModel with no parameters and
 * passes the list to the attached view. Errors get the base observer's handling, and an
 * invalid-cookie ApiException also calls the view's onError.
 */
package com.prinotro.oa.presenter.approval;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.approval.ApprovalModel;
import com.prinotro.oa.model.approval.DepartmentFlowInfo;
import com.prinotro.oa.ui.approval.view.DepartmentFlowView;

import java.util.List;

public class DepartmentFlowPresenter extends BasePresenter<DepartmentFlowView<List<DepartmentFlowInfo>>> {

    public DepartmentFlowPresenter(DepartmentFlowView<List<DepartmentFlowInfo>> listDepartmentFlowViews) {
        attachView(listDepartmentFlowViews);
    }

    public void getDepartmentFlowList(BaseImpl baseImpl) {
        // No offset or filters are read from the view; the whole list is requested at once.
        ApprovalModel.getInstance().executeDepartmentFlowList(
                new CygBaseObserver<List<DepartmentFlowInfo>>(baseImpl, "加载中...") {
                    @Override
                    protected void onSuccess(List<DepartmentFlowInfo> info) {
                        getView().onRequestSuccessData(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer sees every error first; the view is told only about
                        // invalid cookies.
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
