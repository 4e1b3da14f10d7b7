package com.prinotro.oa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prinotro.oa.app.Constant;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.main.activity.MainActivity;

import java.util.function.BooleanSupplier;

import oaserver.OaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the server stand-in for each test and points the JVM's HTTP proxy at it, as a run of the
 * app does; the app's calls answer on an IO thread and are delivered through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OaTestBase {
    protected OaServer server;

    @Before
    public void startServer() throws Exception {
        server = new OaServer().start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        com.prinotro.http.app.Constant.TOKEN = null;
        Constant.PERMISSION_REJECT = false;
        Constant.PERMISSION_REVIEW = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts. */
    protected static Intent nextStarted() {
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = app.getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits for the next activity that this activity starts (for a result too). */
    protected static Intent nextStarted(Activity activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Types into the login screen and taps 登录, as a person would. */
    protected static LoginActivity submitLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_code)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Signs in through LoginActivity and opens the MainActivity it starts. */
    protected static ActivityController<MainActivity> loginToMain(String user, String password) {
        LoginActivity login = submitLogin(user, password);
        Intent main = nextStarted(login);
        assertNotNull(com.prinotro.http.app.Constant.TOKEN);
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
