// Stand-in for the Tencent X5 SDK's com.tencent.smtt.sdk.QbSdk (the X5 web kernel, not available
// here): reports that no X5 core is present, so the system WebView serves.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * Calls both callbacks at once and always reports no X5 core, unlike the X5 SDK, which starts
     * the core in the background.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
