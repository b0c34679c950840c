// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible activity (no layout) that asks for Acp's pending permissions, reports the outcome to
 * Acp and finishes itself.
 */
public class AcpActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_CODE = 0xACC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Acp acp = Acp.current();
        String[] permissions = acp == null ? null : acp.getPendingPermissions();
        if (permissions == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Acp acp = Acp.current();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request returns empty arrays: everything asked for counts as refused.
        if (permissions.length == 0) {
            String[] asked = acp == null ? null : acp.getPendingPermissions();
            if (asked != null) {
                for (String permission : asked) {
                    denied.add(permission);
                }
            }
        }
        finish();
        if (acp != null) {
            acp.onResult(denied);
        }
    }
}
