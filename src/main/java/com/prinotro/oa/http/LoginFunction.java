/*
 * Map step for login replies: a LoginInfo passes only if its code is null, 0 or 2, and any other
 * code, e.g. 1, becomes an ApiException sent to onError. Values of other types pass unchanged.
 */
package com.prinotro.oa.http;

import com.prinotro.http.ApiException;
import com.prinotro.oa.model.main.LoginInfo;

import io.reactivex.functions.Function;

/**
 * 登录过滤器
 */
public class LoginFunction<T> implements Function<T, T> {

    @Override
    public T apply(T loginInfo) {
        if (loginInfo instanceof LoginInfo) {
            Integer code = ((LoginInfo) loginInfo).getCode();
            if ((code != null) && (code != 0 && code != 2)) {
                throw new ApiException(((LoginInfo) loginInfo).getCode(), ((LoginInfo) loginInfo).getMsg());
            }
        }
        return loginInfo;
    }

}
