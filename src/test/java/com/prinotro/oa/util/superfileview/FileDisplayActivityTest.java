/*
 * Checks that the file viewer downloads a URL, shows the file's name and size, and on a second
 * opening shows the same text without downloading again.
 */
package com.prinotro.oa.util.superfileview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinotro.oa.OaTestBase;
import com.prinotro.oa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FileDisplayActivityTest extends OaTestBase {

    private static final String APK = "http://www.office-portal.example/portal/app/version/download/android";

    @Test
    public void downloadsFileOnceAndShowsIt() {
        ViewGroup reader = open();
        waitFor(() -> reader.getChildCount() > 0);
        // The name shown is the URL's last segment, "android". The size is 12 × 4096 = 49152
        // bytes, since "oa-1.1.0.apk" has 12 characters.
        assertEquals("android\n" + "oa-1.1.0.apk".length() * 4096 + " 字节", ((TextView) reader.getChildAt(0)).getText().toString());

        ViewGroup again = open();
        // No waitFor here: the second opening already has its text when setup returns.
        assertEquals(((TextView) reader.getChildAt(0)).getText(), ((TextView) again.getChildAt(0)).getText());
        // Only the first opening fetched the file.
        assertEquals(1, server.received.stream().filter(r -> r.startsWith("GET /portal/app/version/download/android")).count());
    }

    /** Opens the file and gives the reader view inside SuperFileView2. */
    private static ViewGroup open() {
        FileDisplayActivity activity = Robolectric.buildActivity(FileDisplayActivity.class,
                new Intent().putExtra("path", APK)).setup().get();
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mSuperFileView)).getChildAt(0);
    }
}
