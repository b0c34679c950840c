// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.acp;

import java.util.List;

/** The outcome of an Acp permission request. */
public interface AcpListener {

    /** Every requested permission is granted. */
    void onGranted();

    /** The given permissions were refused. */
    void onDenied(List<String> permissions);
}
