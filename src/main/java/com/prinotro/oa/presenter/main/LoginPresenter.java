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
        MainModel.getInstance().executeLogin(getView().getUserName(),getView().getPassword(), new CygBaseObserver<LoginInfo>(base, "登陆中...") {
            @Override
            protected void onSuccess(LoginInfo user) {
                Constant.USER_ID = String.valueOf(user.getData().getUser().getUserId());
                Constant.NAME = user.getData().getUser().getName();//用户姓名
                Constant.APARTMENT = user.getData().getUser().getDeptName();//用户部门
                if(user.getData().getUser().getSex() == 1){
                    Constant.SEX = "男";
                }else if(user.getData().getUser().getSex() == 2){
                    Constant.SEX = "女";
                }
                Constant.BIRTHDAY = user.getData().getUser().getBirth();//用户生日
                Constant.PHONE = user.getData().getUser().getMobile();//手机号
                Constant.EMAIL = user.getData().getUser().getEmail();//邮箱
                Constant.ADDRESS = user.getData().getUser().getLiveAddress();//住址
                Constant.PERMISSION_REVIEW = user.getData().getPermissions().isReviewReport();
                Constant.PERMISSION_REJECT = user.getData().getPermissions().isRejectTask();
                com.prinotro.http.app.Constant.TOKEN = user.getData().getToken();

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

                if (user.getCode() == 0){
                    getView().onRequestSuccessData(user);

                } else if(user.getCode() == 2){
                    getView().onFirstLogin();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
