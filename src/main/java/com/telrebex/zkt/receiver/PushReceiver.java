/*
 * Handles broadcasts from the push service by comparing each intent's action to fixed action
 * strings. It logs each broadcast with its extras, saves the registration ID through
 * PreferenceUtil, and logs custom messages and received notifications. When a notification is
 * opened, it parses the notification's EXTRA JSON and passes three of its fields to
 * toMessageDetail, which opens MessageDetailActivity. printBundle only builds the text used for
 * logging.
 */
package com.telrebex.zkt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.activity.MessageDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action is checked, so each broadcast is logged with its
        // extras expanded, whatever its action.
        Trace.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Trace.e("获取RegistrationID : ");
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Trace.e("获取RegistrationID : " + regId);
            // The registration ID is saved under key.device.token through PreferenceUtil.
            PreferenceUtil.write("key.device.token", regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Trace.e(TAG, "[PushReceiver] MESSAGE 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Trace.e(TAG, "[PushReceiver] NOTIFICATION 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            try {
                // EXTRA must parse as a JSON object; if it doesn't, the JSONException is caught,
                // its trace printed and no screen is opened. optString gives an empty string for a
                // missing key, so an object lacking FAAID, FAAURL or FAAXXBT still opens the
                // detail screen with empty values.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                String faaId = json.optString("FAAID");
                String url = json.optString("FAAURL");
                String faaXxbt = json.optString("FAAXXBT");
                toMessageDetail(context, faaId, url, faaXxbt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.CONNECTION_CHANGE".equals(intent.getAction())) {
            bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    /*公告详情*/
    private void toMessageDetail(Context context, String faaId, String url, String faaXxbt) {
        // Maps the notification fields onto the extras keys: FAAID to key.message.id, FAAURL to
        // key.web.url and FAAXXBT to key.web.title.
        Bundle bundle = new Bundle();
        bundle.putString("key.message.id", faaId);
        bundle.putString("key.web.url", url);
        bundle.putString("key.web.title", faaXxbt);
        Intent data = new Intent(context, MessageDetailActivity.class);
        data.putExtras(bundle);
        // The context is the receiver's context, not an activity, so the screen needs a task of
        // its own.
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(data);
    }

    /**
     * Adds one line per bundle key, reading the notification ID as an int and the connection flag
     * as a boolean. EXTRA is expanded into one line per top-level JSON key, so an EXTRA of
     * {"FAAID":"7","FAAURL":"u"} gives two lines, [FAAID - 7] and [FAAURL - u].
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA logs a note and is skipped with continue, adding no line; EXTRA
                // that is not valid JSON is likewise logged and adds no line.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Trace.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Trace.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key uses the untyped get, and string concatenation prints a null value
                // as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
