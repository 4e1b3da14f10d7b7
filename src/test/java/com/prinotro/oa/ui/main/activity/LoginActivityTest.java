/*
 * Covers the login screen. A good login posts the name and password, starts MainActivity, sets the
 * push alias and tags, and finishes the login screen. A wrong password shows the server's msg and
 * stays. Local input checks warn by toast and send no request at all. submitLogin from OaTestBase
 * builds the screen and submits it, and results are read from the request log, the toast shadow
 * and the next started intent.
 */
package com.prinotro.oa.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.oa.OaTestBase;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends OaTestBase {

    /** A right name and password open MainActivity and register the user with push. */
    @Test
    public void loginOpensMainAndSetsPushTagsAndAlias() {
        // Clears the push alias and tags first, so the values read below can only come from this
        // login.
        JPushInterface.deleteAlias(null, 0);
        JPushInterface.setTags(null, 0, Collections.<String>emptySet());
        LoginActivity login = submitLogin("wangqiang", "abc123");
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(server.received.contains("POST /oa/login {password=abc123, username=wangqiang}"));
        // The alias and the single tag are the same string.
        assertEquals("3wangqiang", JPushInterface.getAlias());
        assertEquals(Collections.singleton("3wangqiang"), JPushInterface.getTags());
        assertTrue(login.isFinishing());
    }

    /** A wrong password shows the server's msg and stays (code 2, first login: PasswordScreensTest). */
    @Test
    public void wrongPasswordShowsTheMsg() {
        LoginActivity wrong = submitLogin("zhangwei", "abc124");
        // This toast comes from the server's msg after the request returns, so the test waits for
        // it.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(wrong.isFinishing());
    }

    /** The checks before the call: empty name, empty password, fewer than 6 or more than 20 characters. */
    @Test
    public void inputChecksWarnAndSendNothing() {
        // Each case is a name, a password and the expected toast. Passwords must be 6 to 20
        // characters long, so both 5 and 21 characters fail.
        String[][] cases = {
                {"", "abc123", "用户名不能为空"},
                {"zhangwei", "", "密码不能为空"},
                {"zhangwei", "abc12", "密码只能6-20位"},
                {"zhangwei", "abc1234567890abcdefgh", "密码只能6-20位"},
        };
        for (String[] c : cases) {
            // Cleared so that a toast from an earlier case cannot satisfy this one.
            ShadowToast.reset();
            LoginActivity login = submitLogin(c[0], c[1]);
            // waitFor with a condition that already holds serves as a settle step before the toast
            // is read.
            waitFor(() -> true);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // No request to the login path anywhere in the log shows that every check ran before any
        // call.
        assertTrue(server.received.stream().noneMatch(r -> r.contains("/oa/login")));
    }
}
