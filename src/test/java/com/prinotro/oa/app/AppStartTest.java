/*
 * Checks that the manifest's launcher entry is LoginActivity. It also checks that the Application
 * Robolectric created is the app's App class, whose start-up left push initialized, the version
 * constant set, the online address equal to the check-version constant, and the crash handler
 * installed as the default uncaught-exception handler.
 */
package com.prinotro.oa.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.http.app.HttpServletAddress;
import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.util.superfileview.ExceptionHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends OaTestBase {

    /** The launcher opens LoginActivity; App.onCreate set push, version, server address and crash handler. */
    @Test
    public void launcherIsLoginAndAppIsSetUp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.prinotro.oa");
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(JPushInterface.isInitialized());
        assertEquals("1.0.0", Constant.VERSION);
        assertEquals(Constant.ONLINE_CHECK_VERSION, HttpServletAddress.getInstance().getOnlineAddress());
        // assertSame requires the very singleton instance, not just any handler of the same class.
        assertSame(ExceptionHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
