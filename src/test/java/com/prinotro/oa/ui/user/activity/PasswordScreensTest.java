/*
 * Exercises the first-login password screen and the change-password screen. It covers their local
 * checks and toasts, their reaction to the server's answer codes, the eye that shows or hides each
 * password, and the full path from a first login back to a working login. first() and change()
 * build a screen, fill both fields and press its button, then return the screen so a test can read
 * the latest toast and whether it is finishing. Whether the server answers with a session or with
 * code 2 depends on a sign-in earlier in the same test.
 */
package com.prinotro.oa.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PasswordScreensTest extends OaTestBase {
    /** passes the app's own check (a trailing line separator is allowed by its "$"), not the server's: code 201 */
    private static final String SERVER_REJECTS = "abc123\u2028";
    /**
     * 21 characters, one over the 20 allowed.
     */
    private static final String TOO_LONG = "abc1234567890abcdefgh";

    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
    }

    /**
     * Returns without waiting, so a server answer may arrive after it; tests that need one wait on
     * the toast or on finishing.
     */
    private static FirstChangeCodeActivity first(String entry, String again) {
        FirstChangeCodeActivity first = Robolectric.buildActivity(FirstChangeCodeActivity.class).setup().get();
        type(first, R.id.set_code_before, entry);
        type(first, R.id.set_code_new, again);
        click(first.findViewById(R.id.set_code_btn));
        return first;
    }

    private static SetChangeCodeActivity change(String old, String pwdNew) {
        SetChangeCodeActivity change = Robolectric.buildActivity(SetChangeCodeActivity.class).setup().get();
        type(change, R.id.set_change_code_before, old);
        type(change, R.id.set_change_code_new, pwdNew);
        click(change.findViewById(R.id.set_change_code_btn));
        return change;
    }

    /** First login, the new password twice, adminResetPwd; login clears its field and the new password works. */
    @Test
    public void firstLoginChangeThenNewPasswordWorks() {
        LoginActivity login = submitLogin("sunli", "init123");
        // A one-element array lets the lambda below store the intent, since a lambda may only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (opened[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        // The for-result start is also queued as a plain start. Taking it here keeps
        // nextStarted(login) at the end from returning it instead of MainActivity.
        shadowOf(login).getNextStartedActivity();
        // Login stays open because it must receive the first-change screen's result.
        assertFalse(login.isFinishing());
        FirstChangeCodeActivity first = open(FirstChangeCodeActivity.class, opened[0].intent);
        type(first, R.id.set_code_before, "abc456");
        type(first, R.id.set_code_new, "abc456");
        click(first.findViewById(R.id.set_code_btn));
        waitFor(first::isFinishing);
        // Result code 1 is what login is handed back at the result step below.
        assertEquals(1, shadowOf(first).getResultCode());
        assertTrue(last("POST /oa/sys/user/adminResetPwd").contains("pwdNew=abc456"));

        // Robolectric does not route the result back by itself, so it is passed to login by hand.
        shadowOf(login).receiveResult(opened[0].intent, shadowOf(first).getResultCode(), null);
        EditText code = login.findViewById(R.id.login_code);
        assertEquals("", code.getText().toString());
        code.setText("abc456");
        click(login.findViewById(R.id.login_btn));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** FirstChangeCodeActivity checks in order: letters and digits, the two entries match, 6-20 long. */
    @Test
    public void firstChangeChecks() {
        // The order of the cases shows the order of the checks. "abcdef" has a valid length and
        // matching entries but no digit, and "abc123"/"abc124" are each valid but differ. So each
        // case fails on exactly one check.
        String[][] cases = {
                {"abcdef", "abcdef", "密码由数字和字母组成"},
                {"abc123", "abc124", "两次密码输入不一致"},
                {"abc12", "abc12", "密码只能是6-20位"},
                {TOO_LONG, TOO_LONG, "密码只能是6-20位"},
        };
        for (String[] c : cases) {
            // Cleared so each case reads its own toast, not one left by the previous case.
            ShadowToast.reset();
            FirstChangeCodeActivity first = first(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(first.isFinishing());
        }
        // None of the rejected inputs reached the server.
        assertNull(last("adminResetPwd"));
    }

    /** FirstChangeCodeActivity: code 2 (no session) sends to login; 201 warns and stays. */
    @Test
    public void firstChangeServerAnswers() {
        // No sign-in has happened yet, so the server answers code 2.
        FirstChangeCodeActivity noSession = first("abc456", "abc456");
        assertEquals(LoginActivity.class.getName(), nextStarted(noSession).getComponent().getClassName());
        assertTrue(noSession.isFinishing());

        // Logging in again gives a session; nextStarted takes the screen that login started, so it
        // does not linger in the queue.
        nextStarted(submitLogin("sunli", "init123"));
        FirstChangeCodeActivity rejected = first(SERVER_REJECTS, SERVER_REJECTS);
        waitFor(() -> "密码不符合规则".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rejected.isFinishing());
    }

    /** The eye of each password field of both screens shows the password, a second tap hides it. */
    @Test
    public void eyeShowsThenHidesEachPassword() {
        Activity first = Robolectric.buildActivity(FirstChangeCodeActivity.class).setup().get();
        Activity change = Robolectric.buildActivity(SetChangeCodeActivity.class).setup().get();
        // Each row holds the screen, the password field id and the id of its eye layout.
        Object[][] fields = {
                {first, R.id.set_code_before, R.id.set_code_before_see_layout},
                {first, R.id.set_code_new, R.id.set_code_new_see_layout},
                {change, R.id.set_change_code_before, R.id.set_change_code_before_see_layout},
                {change, R.id.set_change_code_new, R.id.set_change_code_new_see_layout},
        };
        for (Object[] f : fields) {
            Activity screen = (Activity) f[0];
            EditText edit = screen.findViewById((Integer) f[1]);
            click(screen.findViewById((Integer) f[2]));
            assertFalse(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
            click(screen.findViewById((Integer) f[2]));
            assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    /** SetChangeCodeActivity checks: letters and digits, then 6-20 long; nothing is sent. */
    @Test
    public void setChangeChecks() {
        // There is no mismatch case, since this screen has only one new-password field; "abc123"
        // is sent as the old password in every case.
        String[][] cases = {
                {"123456", "密码由数字和字母组成"},
                {"ab12", "密码只能是6-20位"},
                {TOO_LONG, "密码只能是6-20位"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            SetChangeCodeActivity change = change("abc123", c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(change.isFinishing());
        }
        // "/resetPwd" does not match the adminResetPwd path, so only this screen's request would
        // be found.
        assertNull(last("/resetPwd"));
    }

    /** SetChangeCodeActivity: code 2 sends to login; code 1 shows the server's msg; 201 warns. */
    @Test
    public void setChangeServerAnswers() {
        SetChangeCodeActivity noSession = change("abc123", "abc456");
        assertEquals(LoginActivity.class.getName(), nextStarted(noSession).getComponent().getClassName());
        assertTrue(noSession.isFinishing());

        signIn("zhangwei");
        // With a session, a wrong old password gets code 1, and the screen shows the server's own
        // message.
        SetChangeCodeActivity wrongOld = change("abc124", "abc456");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongOld.isFinishing());

        SetChangeCodeActivity rejected = change("abc123", SERVER_REJECTS);
        waitFor(() -> "密码不符合规则".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rejected.isFinishing());
    }
}
