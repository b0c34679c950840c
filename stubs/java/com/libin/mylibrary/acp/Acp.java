// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.acp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. When every permission is already granted the listener hears
 * onGranted() at once; otherwise AcpActivity asks the user and reports back through Acp.
 */
public class Acp {

    private static Acp instance;

    private Context context;
    private AcpListener pendingListener;
    private String[] pendingPermissions;

    private Acp() {
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp();
        }
        instance.context = context;
        return instance;
    }

    /** The instance AcpActivity reports to, or null if no request was ever made. */
    static synchronized Acp current() {
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            context = null;
            listener.onGranted();
            return;
        }
        pendingListener = listener;
        pendingPermissions = missing.toArray(new String[missing.size()]);
        Intent intent = new Intent(context, AcpActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }

    /** The permissions AcpActivity must ask for, or null when no request is pending. */
    String[] getPendingPermissions() {
        return pendingPermissions;
    }

    /** Called by AcpActivity with the refused permissions (empty when all were granted). */
    void onResult(List<String> denied) {
        AcpListener listener = pendingListener;
        pendingListener = null;
        pendingPermissions = null;
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
