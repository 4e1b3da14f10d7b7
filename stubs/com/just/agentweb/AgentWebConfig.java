// Stand-in for the AgentWeb library's com.just.agentweb.AgentWebConfig (not served here): hands a
// cookie to the WebViews through android.webkit.CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
