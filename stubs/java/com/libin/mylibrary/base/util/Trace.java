// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.base.util;

import android.util.Log;

/**
 * Logging at error level, so messages show even when verbose output is filtered.
 */
public class Trace {

    private static final String TAG = "Trace";

    private Trace() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
