package com.telrebex.zkt.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's own version from the package manager.
 */
public class APKVersionCodeUtils {

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, so callers always get a non-null
            // string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
