/*
 * Loads home-screen notice data and marks notices as read through the HomeModel singleton, handing
 * results to the attached HomeView. Each request wraps its callbacks in a CygBaseObserver built
 * from the caller's BaseImpl, and the two list requests also pass a loading text. A successful
 * list response goes to onRequestSuccessData. On failure, the base observer's handling runs first,
 * and then the view's onError is called only for an ApiException that reports an invalid cookie.
 */
package com.prinotro.oa.presenter.home;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.home.HomeModel;
import com.prinotro.oa.model.home.HomeNoticeInfo;
import com.prinotro.oa.ui.main.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView<HomeNoticeInfo>>{

    /**
     * Attaches the view at construction, so getView() in the callbacks below returns it.
     */
    public HomePresenter(HomeView t) {
        attachView(t);
    }

    /**
     * 获取首页通知列表
     * @param base
     */
    public void getHomeNoticeList(BaseImpl base) {
        HomeModel.getInstance().executeGetHomeNoticeList(new CygBaseObserver<HomeNoticeInfo>(base,"加载中..") {
            @Override
            protected void onSuccess(HomeNoticeInfo info) {
                getView().onRequestSuccessData(info);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Other errors are left entirely to super.onError, so the view only hears about
                // invalid-cookie failures.
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }

    /**
     * 获取通知列表
     * @param base
     */
    public void getHomeAllNoticeList(BaseImpl base) {
        HomeModel.getInstance().executeGetHomeAllNoticeList(new CygBaseObserver<HomeNoticeInfo>(base,"加载中..") {
            @Override
            protected void onSuccess(HomeNoticeInfo info) {
                getView().onRequestSuccessData(info);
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

    /**
     * 已阅
     * @param base
     * @param id
     */
    public void getRead(BaseImpl base,int id) {
        // No loading text is given here, unlike the list requests. Success discards the response,
        // so the view gets no callback when marking as read succeeds.
        HomeModel.getInstance().executeGetRead(id,new CygBaseObserver<HomeNoticeInfo>(base) {
            @Override
            protected void onSuccess(HomeNoticeInfo info) {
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
