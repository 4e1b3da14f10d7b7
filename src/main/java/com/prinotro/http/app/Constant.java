/*
 * Holds the session token shared by the HTTP client and the web pages.
 */
package com.prinotro.http.app;

public class Constant {
    //登录后的会话token，作为cookie JSESSIONID发送
    public static String TOKEN;
}
