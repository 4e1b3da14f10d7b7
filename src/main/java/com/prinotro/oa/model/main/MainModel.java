/*
 * Sends the username and password as params to the login endpoint and maps the reply through
 * LoginFunction, so a LoginInfo code other than null, 0 or 2 reaches the observer as an
 * ApiException.
 */
package com.prinotro.oa.model.main;

import com.prinotro.oa.base.BaseModel;
import com.prinotro.oa.http.LoginFunction;

import io.reactivex.Observer;

public class MainModel extends BaseModel {

    public static final String TAG = "MainModel";

    public static MainModel getInstance() {
        return createInstance(MainModel.class);
    }

    /**
     * 登录
     */
    public void executeLogin(String username, String password, Observer<LoginInfo> observer) {
        putParam("username", username);
        putParam("password", password);
        subscribeWithRetry(api.getLogin(params)
                .map(new LoginFunction<LoginInfo>()), observer);
    }
}
