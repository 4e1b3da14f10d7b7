/*
 * Fetches a list of users through the UserModel singleton and gives it to the MineReadUserView.
 * Each entry reuses LoginInfo.DataBean.UserBean, the same user type the login response carries.
 * The loading text "加载中..." shows through the caller's BaseImpl observer. After base error
 * handling, only an invalid-cookie ApiException reaches the view's onError.
 */
package com.prinotro.oa.presenter.user;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.main.LoginInfo;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.MineReadUserView;

import java.util.List;

public class MineReadUserPresenter  extends BasePresenter<MineReadUserView<List<LoginInfo.DataBean.UserBean>>> {

    public MineReadUserPresenter(MineReadUserView<List<LoginInfo.DataBean.UserBean>> userViewList) {
        attachView(userViewList);
    }

    public void getMineReadUserList(BaseImpl base) {
        UserModel.getInstance().executeMineReadUserList(new CygBaseObserver<List<LoginInfo.DataBean.UserBean>>(base,"加载中...") {
            @Override
            protected void onSuccess(List<LoginInfo.DataBean.UserBean> r) {
                // The list goes to the view unchanged.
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
