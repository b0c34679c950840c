// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.util;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and the text "null" (as a JSON null can arrive). */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
