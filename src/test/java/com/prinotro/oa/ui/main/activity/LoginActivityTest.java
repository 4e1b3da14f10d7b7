package com.prinotro.oa.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.ui.user.activity.FirstChangeCodeActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends OaTestBase {

    /** J2: a right name and password open MainActivity and register the user with push. */
    @Test
    public void loginOpensMainAndSetsPushTagsAndAlias() {
        JPushInterface.deleteAlias(null, 0);
        JPushInterface.setTags(null, 0, Collections.<String>emptySet());
        LoginActivity login = submitLogin("wangqiang", "abc123");
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(server.received.contains("POST /oa/login {password=abc123, username=wangqiang}"));
        assertEquals("3wangqiang", JPushInterface.getAlias());
        assertEquals(Collections.singleton("3wangqiang"), JPushInterface.getTags());
        assertTrue(login.isFinishing());
    }

    /** A wrong password shows the server's msg; code 2 (first login) opens the password change for a result. */
    @Test
    public void wrongPasswordAndFirstLogin() {
        LoginActivity wrong = submitLogin("zhangwei", "abc124");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(wrong.isFinishing());

        LoginActivity login = submitLogin("sunli", "init123");
        ShadowActivity.IntentForResult[] change = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (change[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        assertEquals(FirstChangeCodeActivity.class.getName(), change[0].intent.getComponent().getClassName());
        assertEquals(1, change[0].requestCode);
        assertFalse(login.isFinishing());
    }

    /** The checks before the call: empty name, empty password, fewer than 6 or more than 20 characters. */
    @Test
    public void inputChecksWarnAndSendNothing() {
        String[][] cases = {
                {"", "abc123", "用户名不能为空"},
                {"zhangwei", "", "密码不能为空"},
                {"zhangwei", "abc12", "密码只能6-20位"},
                {"zhangwei", "abc1234567890abcdefgh", "密码只能6-20位"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            LoginActivity login = submitLogin(c[0], c[1]);
            waitFor(() -> true);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        assertTrue(server.received.stream().noneMatch(r -> r.contains("/oa/login")));
    }
}
