/*
 * Logs a user in with the name and password read from the LoginView. It then copies the returned
 * profile, permission flags and token into static Constant fields and into the "userInfo"
 * preferences file. The preferences object is created on each getLogin call before the request
 * starts, so the success callback writes through the instance bound to that call's context. Which
 * view callback fires depends on the response code, which is checked only after all values are
 * stored.
 */
package com.prinotro.oa.presenter.main;

import android.content.Context;

import com.prinotro.http.callback.BaseImpl;
import com.prinotro.http.callback.CygBaseObserver;
import com.prinotro.http.util.RWSharedPreferences;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.main.LoginInfo;
import com.prinotro.oa.model.main.MainModel;
import com.prinotro.oa.ui.main.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView<LoginInfo>>{
    /**
     * 用于实现用户信息保存和获取
     */
    RWSharedPreferences preferences;
    public LoginPresenter(LoginView<LoginInfo> t) {
        attachView(t);
    }

    /**
     * 登录
     * @param context
     * @param base
     */
    public void getLogin(Context context, BaseImpl base) {
        preferences = new RWSharedPreferences(context, "userInfo");
        // The name and password are read from the view when the request is sent, not when the
        // response arrives.
        MainModel.getInstance().executeLogin(getView().getUserName(),getView().getPassword(), new CygBaseObserver<LoginInfo>(base, "登陆中...") {
            @Override
            protected void onSuccess(LoginInfo loginInfo) {
                // The numeric user id is turned into a string so it can be saved with
                // putStringValue below.
                Constant.USER_ID = String.valueOf(loginInfo.getData().getUser().getUserId());
                Constant.NAME = loginInfo.getData().getUser().getName();//用户姓名
                Constant.APARTMENT = loginInfo.getData().getUser().getDeptName();//用户部门
                // Sex 1 becomes "男" and 2 becomes "女". Any other value leaves Constant.SEX as it
                // was, for example from an earlier login, and that older value is then saved as
                // well.
                if(loginInfo.getData().getUser().getSex() == 1){
                    Constant.SEX = "男";
                }else if(loginInfo.getData().getUser().getSex() == 2){
                    Constant.SEX = "女";
                }
                Constant.BIRTHDAY = loginInfo.getData().getUser().getBirth();//用户生日
                Constant.PHONE = loginInfo.getData().getUser().getMobile();//手机号
                Constant.EMAIL = loginInfo.getData().getUser().getEmail();//邮箱
                Constant.ADDRESS = loginInfo.getData().getUser().getLiveAddress();//住址
                Constant.PERMISSION_REVIEW = loginInfo.getData().getPermissions().isReviewReport();
                Constant.PERMISSION_REJECT = loginInfo.getData().getPermissions().isRejectTask();
                // The token goes to the http module's Constant, a different class from the app
                // Constant used above, so requests made through that module can read it.
                com.prinotro.http.app.Constant.TOKEN = loginInfo.getData().getToken();

                // Each saved string is the value just placed in Constant, so the stored copy
                // matches the in-memory one at this point.
                preferences.putStringValue("name",Constant.NAME);
                preferences.putStringValue("userID",Constant.USER_ID);
                preferences.putStringValue("apartment",Constant.APARTMENT);
                preferences.putStringValue("sex",Constant.SEX);
                preferences.putStringValue("birthday",Constant.BIRTHDAY);
                preferences.putStringValue("phone",Constant.PHONE);
                preferences.putStringValue("email",Constant.EMAIL);
                preferences.putStringValue("address",Constant.ADDRESS);
                preferences.putStringValue("token",com.prinotro.http.app.Constant.TOKEN);
                preferences.putBooleanValue("permission_review",Constant.PERMISSION_REVIEW);
                preferences.putBooleanValue("permission_reject",Constant.PERMISSION_REJECT);

                // Everything above is written before this check runs, so it is stored for every
                // successful response. Code 0 reports normal success, code 2 calls onFirstLogin,
                // and any other code reaches no view callback.
                if (loginInfo.getCode() == 0){
                    getView().onRequestSuccessData(loginInfo);

                } else if(loginInfo.getCode() == 2){
                    getView().onFirstLogin();

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled only by the base observer, and the view receives no error
                // callback from this presenter.
                super.onError(e);
            }
        });
    }
}
