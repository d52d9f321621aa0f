/*
 * Receives JPush broadcasts, logs the extras of each one, and branches on the intent action.
 * Registration, custom-message, notification-received, rich-push and connection-change actions are
 * only logged. For an opened notification it parses the extras JSON string. When the "ot" and "ap"
 * fields match PUSH_TYPE_OPEN and PUSH_ACTION_PAGE, it starts SplashActivity with an isPush flag.
 * If the string fails to parse, it starts SplashActivity without that flag. formatExtras builds
 * the multi-line extras text used in the first log line.
 */
package com.ralsarex.finance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ralsarex.finance.activity.SplashActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  极光推送
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Value of the "ot" field in opened-notification extras that allows an in-app jump.
     */
    private static final String PUSH_TYPE_OPEN = "o1";

    private static final String PUSH_TYPE_ALT = "o2";

    /**
     * Value of the "ap" field that, together with PUSH_TYPE_OPEN, selects opening SplashActivity.
     */
    private static final String PUSH_ACTION_PAGE = "p1";

    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // formatExtras runs before any action check, so every broadcast this receiver gets has its
        // extras written to the debug log.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // 打开自定义的Activity
            String push_msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
            bundle.getString(JPushInterface.EXTRA_ALERT);

            //解析消息
            try {
                // Invalid JSON raises JSONException, and the catch below still opens
                // SplashActivity, only without the isPush extra.
                JSONObject json = new JSONObject(push_msg);
                // optString returns an empty string for an absent key, so a missing "ot" or "ap"
                // fails the checks below and nothing is started.
                String ot = json.optString("ot");
                String ap = json.optString("ap");

                if (PUSH_TYPE_OPEN.equals(ot)) {
                    // app内跳转（跳转无传参数）
                    if (PUSH_ACTION_PAGE.equals(ap)) {
                        Intent i = new Intent(context, SplashActivity.class);
                        // Marks the launch as coming from a tapped notification; the JSON-error
                        // path does not set it.
                        i.putExtra("isPush", true);
                        // The receiver's context is not an Activity, and starting an activity from
                        // such a context needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Intent i = new Intent(context, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Falls back to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each known key is read with its own typed getter: the notification ID as int, the
        // connection state as boolean, and the JSON extras field by field. Any other key is read
        // as a String.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                // An empty extras string is logged and skipped, so no JSON parse is tried and the
                // key adds no line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field becomes its own line; for example {"ot":"o1","ap":"p1"}
                        // adds two lines, "[ot - o1]" and "[ap - p1]", both under the extras key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On a parse failure only an error is logged, and the extras key contributes
                    // no line to the result.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
