package com.telrebex.zkt.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.telrebex.zkt.activity.VipActivity;

/**
 * Dialogs and intents shared by many screens: the VIP offer and the system share sheet.
 */
public class UserUtil {

    /**
     * Tells a non-VIP user that the feature is for VIP members and offers to open VipActivity.
     * The context must be an Activity (or a fragment's getContext()), as a dialog needs a window.
     */
    public static void showVipDialog(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("该功能仅对VIP会员开放")
                .setPositiveButton("开通VIP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, VipActivity.class);
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opens the system share sheet with the title as subject and "text url" as the text. Null
     * parts are left out.
     */
    public static void showShare(Context context, String title, String text, String url) {
        if (context == null) {
            return;
        }
        // Text "A" with url "B" gives "A B", and url alone gives "B". When both are null,
        // EXTRA_TEXT is an empty string.
        StringBuilder body = new StringBuilder();
        if (text != null) {
            body.append(text);
        }
        if (url != null) {
            if (body.length() > 0) {
                body.append(" ");
            }
            body.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        // The chooser is started rather than the send intent, so the user picks a target each time
        // even if a default app is set.
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Same rule as showVipDialog: a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
