/*
 * Loads paged daily, weekly or monthly record lists for a user through the UserModel singleton and
 * passes each MineReadListInfo to the MineReadListView. Every method reads the page size
 * (getLimit), the offset, the user id and the period fields from the view at call time. Results
 * from all three arrive at the same onRequestSuccessData. After the base observer handles an
 * error, only an invalid-cookie ApiException reaches the view's onError.
 */
package com.prinotro.oa.presenter.user;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.MineReadListInfo;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.MineReadListView;

public class MineReadListPresenter  extends BasePresenter<MineReadListView<MineReadListInfo>> {
    public MineReadListPresenter(MineReadListView<MineReadListInfo> userView) {
        attachView(userView);
    }

    public void getDayList(BaseImpl base) {
        // Arguments are read from the view in this order: limit, offset, user id, then the day
        // fields. This presenter never changes the offset, so paging depends on the view updating
        // it between calls.
        UserModel.getInstance().executeDayList(getView().getLimit(),getView().getOffset(),getView().getUserId_2(),
                getView().getDayStart(),getView().getDayStart(),new CygBaseObserver<MineReadListInfo>(base,"加载中...") {
            @Override
            protected void onSuccess(MineReadListInfo r) {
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

    public void getWeekList(BaseImpl base) {
        // The week list passes getWeek() and getType() where the day list passes day fields.
        UserModel.getInstance().executeWeekList(getView().getLimit(),getView().getOffset(),getView().getUserId_2(),
                getView().getWeek(),getView().getType(),new CygBaseObserver<MineReadListInfo>(base,"加载中...") {
                    @Override
                    protected void onSuccess(MineReadListInfo r) {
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

    public void getMonthList(BaseImpl base) {
        // The month list mirrors the week list, with getMonth() in place of getWeek().
        UserModel.getInstance().executeMonthList(getView().getLimit(),getView().getOffset(),getView().getUserId_2(),
                getView().getMonth(),getView().getType(),new CygBaseObserver<MineReadListInfo>(base,"加载中...") {
                    @Override
                    protected void onSuccess(MineReadListInfo r) {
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
