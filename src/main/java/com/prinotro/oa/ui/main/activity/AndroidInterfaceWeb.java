/*
 * Bridges page JavaScript in a web view to the hosting screen: the page calls invoke_native with a
 * method name and a string parameter, and the call goes on to the callback supplied at
 * construction. Only "onRead" and "onRefresh" are dispatched; any other name is logged and has no
 * further effect.
 */
package com.prinotro.oa.ui.main.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;

public class AndroidInterfaceWeb {

    private String TAG = AndroidInterfaceWeb.class.getSimpleName();
    private AgentWeb agent;
    private Activity activity;

    private WebJsInterfaceCallback interfaceCallback;

    public interface WebJsInterfaceCallback {
        void onRead(int i);

        void onRefresh();
    }

    public AndroidInterfaceWeb(AgentWeb agent, Activity activity, WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.activity = activity;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * Called on the web view's JavaScript thread rather than the main thread, so callback code
     * that touches views must post that work itself. For "onRead", params must be a decimal
     * integer string, because Integer.valueOf throws NumberFormatException otherwise.
     */
    @JavascriptInterface
    public void invoke_native(String method, String params, String callbackId) {

        Logger.d("method :" + method);
        Logger.d("params :" + params);

        switch (method){
            case "onRead":
                interfaceCallback.onRead(Integer.valueOf(params));
                break;
            case "onRefresh":
                interfaceCallback.onRefresh();
                break;
        }
    }
}
