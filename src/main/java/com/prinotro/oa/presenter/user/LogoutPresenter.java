/*
 * Sends a logout request through the UserModel singleton. On success it blanks the "name" and
 * "code" entries of the "userInfo" preferences and then tells the LogoutView. The observer is
 * raw-typed, so the response arrives as an Object and is passed on untouched. Failures are left to
 * the base observer, and the stored entries change only on success.
 */
package com.prinotro.oa.presenter.user;

import android.content.Context;

import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.http.util.RWSharedPreferences;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.UserModel;
import com.prinotro.oa.ui.user.view.LogoutView;

public class LogoutPresenter  extends BasePresenter<LogoutView> {
    RWSharedPreferences preferences;

    public LogoutPresenter(LogoutView logoutView) {
        attachView(logoutView);
    }

    /**
     * 退出登录
     * @param context
     * @param base
     */
    public void getLogout(Context context,BaseImpl base) {
        preferences = new RWSharedPreferences(context, "userInfo");
        UserModel.getInstance().executeLogout(new CygBaseObserver(base,"退出登录") {
            @Override
            protected void onSuccess(Object response) {
                // Only these two keys are overwritten with empty strings. Other values written at
                // login, such as the token, stay in the file.
                preferences.putStringValue("name","");
                preferences.putStringValue("code","");
                getView().onRequestSuccessData(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }
}
