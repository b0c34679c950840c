// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.libin.mylibrary.base.BaseApplication;

/**
 * String values kept in the application's private SharedPreferences.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "mylibrary_preferences";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            throw new IllegalStateException("BaseApplication has not been created");
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when the key is absent. */
    public static String readString(String key) {
        return prefs().getString(key, "");
    }

    public static void write(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
