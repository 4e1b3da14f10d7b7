// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (the push service, not available
// here): keeps the tags and alias the app sets in memory and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean initialized;
    private static Set<String> tags = Collections.emptySet();
    private static String alias;

    /** The stand-in writes no log, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        // The real JPush init also starts the push service; this stub only sets a flag.
        initialized = true;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = new HashSet<>(newTags);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static String getAlias() {
        return alias;
    }
}
