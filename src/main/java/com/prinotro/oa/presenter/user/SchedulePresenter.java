/*
 * Requests schedule data for one user through the UserModel singleton and passes the ScheduleInfo
 * to the ScheduleView. The user id (getUserId_2) and the type name are read from the view at call
 * time, so they must be set before getScheduleList runs. Errors go through the base observer, and
 * only an ApiException flagged as an invalid cookie calls the view's onError.
 */
package com.prinotro.oa.presenter.user;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.ScheduleInfo;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.ScheduleView;

public class SchedulePresenter extends BasePresenter<ScheduleView<ScheduleInfo>> {

    public SchedulePresenter(ScheduleView<ScheduleInfo> scheduleInfoScheduleView) {
        attachView(scheduleInfoScheduleView);
    }

    public void getScheduleList(BaseImpl base) {
        UserModel.getInstance().executeScheduleList(getView().getUserId_2(),getView().getTypeName(),new CygBaseObserver<ScheduleInfo>(base,"加载中...") {
            @Override
            protected void onSuccess(ScheduleInfo r) {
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
