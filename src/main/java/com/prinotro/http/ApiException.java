/*
 * Wraps a server error code and its message in an unchecked exception so it can travel through an
 * RxJava stream. The two checks compare the code with the known values 2 and 201.
 */
package com.prinotro.http;

/**
 * 服务器返回的错误码
 */
public class ApiException extends RuntimeException {
    //会话无效，需要重新登录
    private static final int INVALID_COOKIE = 2;
    //新密码不符合规则
    private static final int INVALID_PASSWORD = 201;

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isInvalidCookie() {
        return code == INVALID_COOKIE;
    }

    public boolean isInvalidPassword() {
        return code == INVALID_PASSWORD;
    }
}
