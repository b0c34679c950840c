// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.util;

import android.view.Gravity;
import android.widget.Toast;

import com.libin.mylibrary.base.BaseApplication;

public class ToastUtils {

    private ToastUtils() {
    }

    /** Shows a short toast in the centre of the screen. */
    public static void showToastGravityCenter(String text) {
        Toast toast = Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
