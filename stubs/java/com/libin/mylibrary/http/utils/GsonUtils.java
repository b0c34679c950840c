// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.http.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /** Parses json into cls; bad JSON throws Gson's JsonSyntaxException. */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
