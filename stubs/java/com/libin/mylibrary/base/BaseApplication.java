// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context in a static, for helpers that are called without a Context.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /** The application context, or null before the application has been created. */
    public static Context getContext() {
        return context;
    }
}
