/*
 * Handles push SDK broadcasts by action. Registration, notification-received, rich-push and
 * connection events are only logged. Custom messages are relayed to MainActivity by local
 * broadcast while it is in the foreground. An opened notification with a long enough JSON extra is
 * parsed into PushData and opens MainActivity with it. Every event first logs its extras through
 * formatExtras, and any exception raised while handling is printed and swallowed.
 */
package com.zendedex.family.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zendedex.family.model.child.PushData;
import com.zendedex.family.ui.activity.main.MainActivity;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtil;
import unnamed.StringUtils;

@NBSInstrumented
public class PushReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JIGUANG-Example";
    /**
     * Filled only from an opened notification's extra, just before that extra is forwarded to
     * MainActivity.
     */
    private PushData pushData;
    private String lastAction;
    private int count;
    private Context context;
    private Intent intent;
    private Bundle extras;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Kept in a field and reused by every branch below, and formatExtras walks its keys
            // before any action is checked.
            extras = intent.getExtras();
            LogUtil.debug(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(extras));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = extras.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.debug(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + extras.getString("cn.jpush.android.MESSAGE"));
                broadcastMessage(context, extras);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id is absent.
                int notifactionId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.debug(LOG_TAG, "[MyReceiver] 用户点击打开了通知");

                // The extra is a JSON string, and a null or empty extra skips the launch.
                String extra = extras.getString("cn.jpush.android.EXTRA");
                if (!StringUtils.isEmpty(extra)) {
                    Gson gson = new Gson();
                    // Only extras of ten or more characters are parsed and launched; shorter
                    // non-empty strings are ignored without a log.
                    if (extra.length() >= 10) {
                        Type noticeType = new TypeToken<PushData>() {}.getType();
                        pushData = (PushData) NBSGsonInstrumentation.fromJson(gson, extra, noticeType);
                        Intent i = new Intent(context, MainActivity.class);
                        // The parsed object is added to the incoming bundle, so MainActivity
                        // receives every original push extra plus "pushData".
                        extras.putSerializable("pushData", pushData);
                        i.putExtras(extras);
                        // NEW_TASK is required to start an activity from a receiver's context, and
                        // CLEAR_TOP reuses an existing MainActivity in the task by finishing the
                        // activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.debug(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + extras.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.warn(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.debug(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // An extra that Gson rejects ends up here, so that notification tap opens nothing.
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder formatString = new StringBuilder();
        // The notification id and connection flag are read with typed getters, the JSON extra is
        // expanded member by member, and every other key is printed through bundle.get.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                formatString.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                formatString.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra logs a note and adds no line for this key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.info(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON member becomes its own line under the outer key: an extra
                        // {"a":"1","b":"2"} yields lines ending "value: [a - 1]" and "value: [b -
                        // 2]".
                        formatString.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON logs an error and leaves this key out of the result.
                    LogUtil.error(LOG_TAG, "Get message extra JSON error!");
                }

            } else {
                formatString.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return formatString.toString();
    }

    // send msg to MainActivity
    private void broadcastMessage(Context context, Bundle bundle) {
        // When MainActivity is not in the foreground, the custom message is dropped rather than
        // queued.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.zendedex.family.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // The extras are attached only if they parse to a JSON object with at least one
            // member; "{}" or invalid JSON sends the message alone.
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = NBSJSONObjectInstrumentation.init(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException ignored) {
                }
            }
            // A local broadcast is delivered only within this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

}
