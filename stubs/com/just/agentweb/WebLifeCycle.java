// Stand-in for the AgentWeb library's com.just.agentweb.WebLifeCycle (not served here): pauses,
// resumes and finally removes and destroys the WebView with its activity.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebLifeCycle {

    private final WebView webView;
    private final FrameLayout frame;

    WebLifeCycle(WebView webView, FrameLayout frame) {
        this.webView = webView;
        this.frame = frame;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        ((ViewGroup) frame.getParent()).removeView(frame);
        webView.destroy();
    }
}
