/*
 * Covers the settings screen: its version text, the About screen, a password change started from
 * it, logout, and what a later screen does once the session has ended at the server. Screens are
 * either built directly after signIn or reached by clicking through from the main screen. Each
 * started screen is taken with nextStarted and built with open.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SetActivityTest extends OaTestBase {

    private static SetActivity signedInSettings() {
        signIn("zhangwei");
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    /** The version, About, a password change through resetPwd, then a logout that sends none of it. */
    @Test
    public void versionAboutAndPasswordChange() {
        SetActivity set = signedInSettings();
        assertEquals("V1.0.0", text(set, R.id.set_version));

        click(set.findViewById(R.id.set_about_into));
        SetAboutActivity about = open(SetAboutActivity.class, nextStarted(set));
        assertEquals("V1.0.0", text(about, R.id.set_about_version));

        click(set.findViewById(R.id.set_code_into));
        SetChangeCodeActivity change = open(SetChangeCodeActivity.class, nextStarted(set));
        ((EditText) change.findViewById(R.id.set_change_code_before)).setText("abc123");
        ((EditText) change.findViewById(R.id.set_change_code_new)).setText("abc456");
        click(change.findViewById(R.id.set_change_code_btn));
        waitFor(change::isFinishing);
        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        // The change request carries both the new and the old password.
        assertTrue(last("POST /oa/sys/user/resetPwd").contains("pwdNew=abc456, pwdOld=abc123"));

        // each request carries only its own parameters: the passwords do not ride along with logout
        click(set.findViewById(R.id.set_logout));
        waitFor(set::isFinishing);
        // An exact match, so the logout request must have an empty parameter map.
        assertEquals("GET /oa/logout {}", last("GET /oa/logout"));
    }

    /** Logout from settings (opened on the 我的 tab) calls the server, drops the push alias and goes back to login. */
    @Test
    public void logoutGoesBackToLogin() {
        MainActivity main = openTab("zhangwei", 2, R.id.notice_into_set);
        main.findViewById(R.id.notice_into_set).performClick();
        Intent opened = nextStarted(main);
        SetActivity set = open(SetActivity.class, opened);
        click(set.findViewById(R.id.set_logout));
        waitFor(set::isFinishing);
        assertNotNull(last("GET /oa/logout"));
        // The push alias is gone after logout; the stub's deleteAlias sets it to null.
        assertNull(JPushInterface.getAlias());
        // Result code 2 is what makes the main screen, below, start login and finish.
        assertEquals(2, shadowOf(set).getResultCode());

        // Passed back by hand, since Robolectric does not deliver activity results on its own.
        shadowOf(main).receiveResult(opened, shadowOf(set).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Once the session has ended at the server, a screen's call (code 2) sends the user to log in. */
    @Test
    public void callAfterSessionEndedSendsToLogin() {
        SetActivity set = signedInSettings();
        click(set.findViewById(R.id.set_logout));
        waitFor(set::isFinishing);
        // Logout ended the session, so the schedule screen's first call gets code 2. It then
        // starts login, shows the expired-login toast and finishes.
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(schedule).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(schedule.isFinishing());
    }
}
