/*
 * Static logging helpers that forward to android.util.Log at error, info or debug level while
 * DEBUG is true. One-argument methods use the fixed superFileLog tag, and two-argument methods use
 * the caller's tag. Null or empty messages and tags are dropped without logging.
 */
package com.prinotro.oa.util.superfileview;

import android.text.TextUtils;
import android.util.Log;

/**
 * log工具类
 */
public final class TLog {

    /**
     * The field is not final, but no shown code assigns it, so logging stays on.
     */
    private static boolean DEBUG = true;
    private static final String LOG_TAG = "superFileLog";

    private TLog() {
    }


    public static void e(String msg) {
        if (DEBUG) {
            // TextUtils.isEmpty treats null as empty, so a null message is skipped.
            if (!TextUtils.isEmpty(msg))
                Log.e(LOG_TAG, msg + "");
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(msg))
                Log.i(LOG_TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            // Both the tag and the message must be non-empty, or nothing is logged.
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
                Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
                Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(msg))
                Log.d(LOG_TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg))
                Log.e(tag, msg);
        }


    }

}
