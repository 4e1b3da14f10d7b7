/*
 * Shows a short toast using the application Context from any thread. On the main thread it shows
 * at once; on other threads it posts to a Handler bound to the main Looper.
 */
package com.prinotro.http.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prinotro.http.app.ComApplication;

public class CygToast {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 任意线程都可以调用
     */
    public static void showToastSafe(final String text) {
        // Toasts need a Looper thread, so callers from background threads, such as RxJava workers,
        // are routed through the main Looper. Comparing loopers avoids posting when already there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ComApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ComApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
