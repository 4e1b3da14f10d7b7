/*
 * Requests daily, weekly or monthly detail records from the UserModel singleton and delivers the
 * resulting MineReadDetailsInfo to the attached view. Each method pulls the id from the view when
 * it is called, and the week and month methods also pull the type, so the view must hold the
 * wanted values before the call. All three share the same callback shape: success goes to
 * onRequestSuccessData, and after base error handling only an invalid-cookie ApiException triggers
 * the view's onError.
 */
package com.prinotro.oa.presenter.user;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.MineReadDetailsInfo;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.MineReadDetailsView;

public class MineReadDetailsPresenter extends BasePresenter<MineReadDetailsView<MineReadDetailsInfo>> {

    public MineReadDetailsPresenter(MineReadDetailsView<MineReadDetailsInfo> mineReadDetailsInfoMineReadDetailsView) {
        attachView(mineReadDetailsInfoMineReadDetailsView);
    }

    public void getDayDetails(BaseImpl base) {
        // The day request sends only the id, with no type.
        UserModel.getInstance().executeDayDetails(getView().getId(),new CygBaseObserver<MineReadDetailsInfo>(base,"加载中...") {
            @Override
            protected void onSuccess(MineReadDetailsInfo r) {
                getView().onRequestSuccessData(r);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }

    public void getWeekDetails(BaseImpl base) {
        // The week and month requests add getType() after the id.
        UserModel.getInstance().executeWeekDetails(getView().getId(),getView().getType(),new CygBaseObserver<MineReadDetailsInfo>(base,"加载中...") {
            @Override
            protected void onSuccess(MineReadDetailsInfo r) {
                getView().onRequestSuccessData(r);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }

    public void getMonthDetails(BaseImpl base) {
        // Results from all three methods arrive at the same onRequestSuccessData, and the callback
        // itself does not say which period produced them.
        UserModel.getInstance().executeMonthDetails(getView().getId(),getView().getType(),new CygBaseObserver<MineReadDetailsInfo>(base,"加载中...") {
            @Override
            protected void onSuccess(MineReadDetailsInfo r) {
                getView().onRequestSuccessData(r);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }
}
