/*
 * Requests for home-page notices, each mapped through ApprovalFunction and subscribed with retry;
 * none of the three methods adds keys to the inherited params map before passing it.
 */
package com.prinotro.oa.model.home;

import com.prinotro.oa.base.BaseModel;
import com.prinotro.oa.http.ApprovalFunction;

import io.reactivex.Observer;

public class HomeModel extends BaseModel {

    public static final String TAG = "HomeModel";

    public static HomeModel getInstance() {
        return createInstance(HomeModel.class);
    }


    /**
     * 首页 通告列表
     */
    public void executeGetHomeNoticeList(Observer<HomeNoticeInfo> observer) {
        subscribeWithRetry(api.getHomeNoticeList(params)
                .map(new ApprovalFunction<HomeNoticeInfo>()), observer);
    }

    /**
     * 首页全部通告
     */
    public void executeGetHomeAllNoticeList(Observer<HomeNoticeInfo> observer) {
        subscribeWithRetry(api.getHomeAllNoticeList(params)
                .map(new ApprovalFunction<HomeNoticeInfo>()), observer);
    }

    /**
     * 已读通告
     */
    public void executeGetRead(int id,Observer<HomeNoticeInfo> observer) {
        // The notice id goes to getRead as a separate argument, not as a params entry, and the
        // reply is checked like the notice lists.
        subscribeWithRetry(api.getRead(id,params)
                .map(new ApprovalFunction<HomeNoticeInfo>()), observer);
    }


}
