/*
 * Gives each test a fresh OaServer and cleared session state, plus helpers that drive screens the
 * way a user would and wait for asynchronous results. Tests go through the app's real login
 * screen: submitLogin fills it in and taps it, loginToMain and signIn wait for the activity it
 * starts, and openTab goes on to a tab of the main screen. Every wait goes through waitFor, which
 * keeps idling the main looper so that replies posted from IO threads are delivered while the test
 * polls. The server's received list and last let tests check the requests that arrived.
 */
package com.prinotro.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
    /**
     * Started before each test and stopped after it; its received list holds the request lines in
     * arrival order.
     */
    protected OaServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. The proxy properties then send the app's plain
        // HTTP traffic to it, whatever host the app names.
        server = new OaServer().start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // These are static, so clearing the token and both permission flags keeps one test's
        // session from leaking into the next.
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
        // The deadline is 15 s. The looper is idled before every check so the condition sees
        // posted results, and the 10 ms sleep gives background threads time to answer.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so on timeout the loop ends here.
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
        // The lambda both fetches and stores. getNextStartedActivity takes the intent off the
        // queue, so the array keeps it for the caller.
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
        // Taps the button instead of calling the login code, so the screen's own checks and its
        // request run.
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Signs in through LoginActivity and opens the MainActivity it starts. */
    protected static ActivityController<MainActivity> loginToMain(String user, String password) {
        LoginActivity login = submitLogin(user, password);
        Intent main = nextStarted(login);
        // A token set by the login reply confirms the session exists before the main screen is
        // built.
        assertNotNull(com.prinotro.http.app.Constant.TOKEN);
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Signs in (the session the screens' calls need) without opening the main screen. */
    protected static void signIn(String user) {
        // Waits for the screen that follows login, with a fixed password.
        nextStarted(submitLogin(user, "abc123"));
    }

    /** Signs in, taps that tab of the main screen and waits for a view of its page. */
    protected static MainActivity openTab(String user, int tab, int viewId) {
        MainActivity main = loginToMain(user, "abc123").get();
        ((ViewGroup) main.findViewById(R.id.customTabView)).getChildAt(tab).performClick();
        waitFor(() -> main.findViewById(viewId) != null);
        return main;
    }

    /** Opens the activity the intent names, which must be of that class. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target first, so a wrong screen fails with both class names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view; idling lets ButterKnife take the next tap. */
    protected static void click(View view) {
        view.performClick();
        // Idling runs the main-thread work a tap leaves queued before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The laid-out row of a RecyclerView, once the list holds it. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out that row; its view holder is null until the row
        // is laid out.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end (up) or top and drags a finger over its refresh layout: up loads more, down refreshes. */
    protected static void pull(View layout, RecyclerView list, boolean up) {
        // The list is first brought to its end or top and left unable to scroll further that way,
        // so the drag acts on the refresh layout.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        waitFor(() -> !list.canScrollVertically(up ? 1 : -1));
        long t = SystemClock.uptimeMillis();
        // Y positions for down, two moves and up, 20 ms apart at x 100. The up drag goes from 400
        // to 0, a finger moving up 400 px; the down drag goes from 10 to 450, down 440 px.
        float[] ys = up ? new float[] {400, 360, 0, 0} : new float[] {10, 54, 450, 450};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest request whose line contains that text, or null. */
    protected String last(String part) {
        // Searches from the end so that the newest match wins.
        for (int i = server.received.size() - 1; i >= 0; i--) {
            if (server.received.get(i).contains(part)) {
                return server.received.get(i);
            }
        }
        return null;
    }
}
