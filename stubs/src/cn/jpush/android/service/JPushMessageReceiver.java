package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Stand-in for the push service's result receiver. A broadcast of the action RECEIVE_MESSAGE
 * carries the extra "operation" (tags, check_tag, alias or mobile_number), "sequence",
 * "errorCode" and the operated value ("alias", "tags" as a comma list, "mobileNumber"), and is
 * handed to the matching callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String tags = intent.getStringExtra("tags");
        JPushMessage message = new JPushMessage(intent.getStringExtra("alias"),
                tags == null ? null : new HashSet<>(Arrays.asList(tags.split(","))),
                intent.getStringExtra("mobileNumber"), intent.getIntExtra("sequence", 0),
                intent.getIntExtra("errorCode", 0));
        String operation = String.valueOf(intent.getStringExtra("operation"));
        switch (operation) {
            case "tags":
                onTagOperatorResult(context, message);
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, message);
                break;
            case "alias":
                onAliasOperatorResult(context, message);
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
