/*
 * Process-wide holder of the server base URL. It must be set before a BaseRetrofit is built,
 * because each instance reads it once.
 */
package com.prinotro.http.app;

/**
 * 服务器地址
 */
public class HttpServletAddress {
    private static final HttpServletAddress INSTANCE = new HttpServletAddress();

    private String onlineAddress;

    private HttpServletAddress() {
    }

    public static HttpServletAddress getInstance() {
        return INSTANCE;
    }

    public String getOnlineAddress() {
        return onlineAddress;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }
}
