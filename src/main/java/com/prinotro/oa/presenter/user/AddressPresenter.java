/*
 * Fetches the full address list from the UserModel singleton and passes the List<AddressInfo>
 * straight to the AddressView. The request shows "加载中..." through the caller's BaseImpl observer.
 * Errors go through the base observer first, and only an ApiException flagged as an invalid cookie
 * is forwarded to the view's onError.
 */
package com.prinotro.oa.presenter.user;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.AddressInfo;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.AddressView;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView<List<AddressInfo>>> {

    public AddressPresenter(AddressView<List<AddressInfo>> addressViewList) {
        attachView(addressViewList);
    }

    /**
     * 获取通讯录
     * @param base
     */
    public void getAllAddress(BaseImpl base) {
        UserModel.getInstance().executeGetAllAddress(new CygBaseObserver<List<AddressInfo>>(base,"加载中...") {
            @Override
            protected void onSuccess(List<AddressInfo> r) {
                // The list is handed over exactly as received, with no filtering or sorting in
                // this presenter.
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
