package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SetActivityTest extends OaTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static SetActivity signedInSettings() {
        nextStarted(submitLogin("zhangwei", "abc123"));
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    /** J15: the version, About, and a password change through resetPwd. */
    @Test
    public void versionAboutAndPasswordChange() {
        SetActivity set = signedInSettings();
        assertEquals("V1.0.0", text(set, R.id.set_version));

        click(set, R.id.set_about_into);
        SetAboutActivity about = Robolectric.buildActivity(SetAboutActivity.class, nextStarted(set)).setup().get();
        assertEquals("V1.0.0", text(about, R.id.set_about_version));

        click(set, R.id.set_code_into);
        Intent opened = nextStarted(set);
        SetChangeCodeActivity change = Robolectric.buildActivity(SetChangeCodeActivity.class, opened).setup().get();
        ((EditText) change.findViewById(R.id.set_change_code_before)).setText("abc123");
        ((EditText) change.findViewById(R.id.set_change_code_new)).setText("abc456");
        click(change, R.id.set_change_code_btn);
        waitFor(change::isFinishing);
        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received.stream().anyMatch(r -> r.startsWith("POST /oa/sys/user/resetPwd")
                && r.contains("pwdOld=abc123") && r.contains("pwdNew=abc456")));
    }

    /** J15: logout from settings (opened on the 我的 tab) calls the server, drops the push alias and goes back to login. */
    @Test
    public void logoutGoesBackToLogin() {
        MainActivity main = loginToMain("zhangwei", "abc123").get();
        ((ViewGroup) main.findViewById(R.id.customTabView)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.notice_into_set) != null);
        main.findViewById(R.id.notice_into_set).performClick();
        Intent opened = nextStarted(main);
        SetActivity set = Robolectric.buildActivity(SetActivity.class, opened).setup().get();
        click(set, R.id.set_logout);
        waitFor(set::isFinishing);
        assertTrue(server.received.stream().anyMatch(r -> r.startsWith("GET /oa/logout")));
        assertNull(JPushInterface.getAlias());
        assertEquals(2, shadowOf(set).getResultCode());

        shadowOf(main).receiveResult(opened, shadowOf(set).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** J17: once the session has ended at the server, a screen's call (code 2) sends the user to log in. */
    @Test
    public void callAfterSessionEndedSendsToLogin() {
        SetActivity set = signedInSettings();
        click(set, R.id.set_logout);
        waitFor(set::isFinishing);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(schedule).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(schedule.isFinishing());
    }
}
