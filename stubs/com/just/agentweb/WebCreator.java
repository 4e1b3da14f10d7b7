// Stand-in for the AgentWeb library's com.just.agentweb.WebCreator (not served here): gives the
// WebView it made.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
