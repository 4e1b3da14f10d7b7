/*
 * Runs the app once from its launcher entry rather than from a fixed class. It resolves the
 * launcher activity through the package manager, types the sign-in values from system properties
 * into it and taps the button. It then waits for either a started activity or a toast. A toast
 * means sign-in was refused, and its text is printed. Otherwise the started screen is built and
 * every visible non-empty text in its view tree is printed, depth first.
 */
package com.prinotro.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start of the app here (README): the host's part. It starts the server stand-in, brings up
 * the launcher activity, signs in with -Doa.user / -Doa.password and prints which screen opened
 * and the texts it shows.
 */
public class StartApp extends OaTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.prinotro.oa");
        ResolveInfo launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // The class comes from the manifest's launcher entry, so a change of launcher is followed
        // without editing this code.
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(first, launch).setup().get();
        show(login);
        ((TextView) login.findViewById(R.id.login_name)).setText(System.getProperty("oa.user", "zhangwei"));
        ((TextView) login.findViewById(R.id.login_code)).setText(System.getProperty("oa.password", "abc123"));
        login.findViewById(R.id.login_btn).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        // No started activity means the toast ended the wait, and its text is the only output.
        if (started[0] == null) {
            System.out.println("== " + first.getSimpleName() + ": " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Intent next = started[0];
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // When the opened screen has a list, the wait lets rows arrive so the printout includes
        // them rather than an empty list.
        if (opened.findViewById(R.id.recyclerView) != null) {
            android.support.v7.widget.RecyclerView notices = opened.findViewById(R.id.recyclerView);
            waitFor(() -> notices.getChildCount() > 0);
        }
        show(opened);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A hidden or gone view skips its whole subtree, so texts that are set but not shown are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
