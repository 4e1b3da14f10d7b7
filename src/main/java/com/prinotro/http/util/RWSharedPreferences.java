/*
 * Wraps one private SharedPreferences file, named at construction, for writing strings and
 * booleans. Each put uses apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.prinotro.http.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RWSharedPreferences {
    private final SharedPreferences preferences;

    public RWSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
