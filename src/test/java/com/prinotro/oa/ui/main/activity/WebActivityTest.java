/*
 * Opens WebActivity after sign-in with a title and an approval url. It checks the title bar, the
 * loaded url and the session cookie built from Constant.TOKEN, then calls the page's "android"
 * script interface. onRead posts the read mark for a notice, and onRefresh finishes the screen
 * with result 200, which the approval lists treat as a reload.
 */
package com.prinotro.oa.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.prinotro.http.app.Constant;
import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends OaTestBase {

    @Test
    public void pageGetsSessionAndCallsBackIntoApp() {
        signIn("zhangwei");
        String url = "http://www.office-portal.example/app/oa/#/approvefreedom?procDefId=leave:3:2504&taskId=5001&type=now";
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "李娜的请假申请").putExtra("url", url)).setup().get();
        assertEquals("李娜的请假申请", ((TextView) web.findViewById(R.id.title)).getText().toString());
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The cookie for the page's url carries the session token as JSESSIONID, so the web page
        // shares the app's session.
        assertEquals("JSESSIONID=" + Constant.TOKEN, CookieManager.getInstance().getCookie(url));

        AndroidInterfaceWeb page = (AndroidInterfaceWeb) shadowOf(view).getJavascriptInterface("android");
        // onRead takes the notice id, 115 here, and posts to that notice's read path.
        page.invoke_native("onRead", "115", "1");
        waitFor(() -> server.received.contains("POST /oa/oa/notify/read/115 {}"));
        // onRefresh needs no id; result 200 is the code that ApprovalListsTest feeds back to make
        // a list reload.
        page.invoke_native("onRefresh", "", "2");
        assertEquals(200, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }
}
