/*
 * Changes the user's code through the UserModel singleton in two ways. getChangeCode sends only
 * the new code, while getSetChangeCode sends the old and new codes and then stores the new one in
 * the "userInfo" preferences under "code". Both read their values from the SetCodeView at call
 * time and report success through onRequestSuccessData. On failure the base observer runs first.
 * Then an ApiException flagged as an invalid password shows a warning toast, and one flagged as an
 * invalid cookie calls the view's onError.
 */
package com.prinotro.oa.presenter.user;

import android.content.Context;

import com.prinotro.http.ApiException;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.http.util.RWSharedPreferences;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.SetCodeView;
import com.prinotro.oa.util.ToastUtil;

public class SetCodePresenter extends BasePresenter<SetCodeView<DataResponse>> {

    /**
     * Created only by getSetChangeCode. getChangeCode never touches it, so it stays null if only
     * that method is used.
     */
    RWSharedPreferences preferences;

    public SetCodePresenter(SetCodeView<DataResponse> changeCodeView) {
        attachView(changeCodeView);
    }

    /**
     * 修改密码
     * @param base
     */
    public void getChangeCode(BaseImpl base) {
        UserModel.getInstance().executeChangeCode(getView().getNewCode(), new CygBaseObserver<DataResponse>(base,"更改密码中...") {
            @Override
            protected void onSuccess(DataResponse response) {
                getView().onRequestSuccessData(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The two checks are separate ifs, so an exception that reports both conditions
                // produces both the toast and the view callback.
                if (e instanceof ApiException && ((ApiException) e).isInvalidPassword()) {
                    ToastUtil.showWarning("密码不符合规则");
                }
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }
    public void getSetChangeCode(Context context, BaseImpl base) {
        preferences = new RWSharedPreferences(context, "userInfo");
        UserModel.getInstance().executeSetChangeCode(getView().getBeforeCode(), getView().getNewCode(),new CygBaseObserver<DataResponse>(base,"更改中...") {
            @Override
            protected void onSuccess(DataResponse response) {
                // getNewCode() is read again when the response arrives, so the stored value is
                // whatever the view holds at that moment.
                preferences.putStringValue("code",getView().getNewCode());
                getView().onRequestSuccessData(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException && ((ApiException) e).isInvalidPassword()) {
                    ToastUtil.showWarning("密码不符合规则");
                }
                if (e instanceof ApiException && ((ApiException) e).isInvalidCookie()) {
                    getView().onError();
                }
            }
        });
    }
}
