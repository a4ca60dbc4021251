/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations, and writes
 * each as one info log line with the operation's value, its sequence number and its error code. A
 * single lazily created instance serves all callers. The Context argument is accepted but never
 * read.
 */
package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Logs the results of the push service's tag, tag check, alias and mobile number operations.
 */
public class PushOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static PushOperatorHelper instance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized PushOperatorHelper getInstance() {
        if (instance == null) {
            instance = new PushOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("tag check " + message.getTags(), message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number " + message.getMobileNumber(), message);
    }

    private void log(String what, JPushMessage message) {
        // Successes and failures are logged at the same info level; only the errorCode in the text
        // tells them apart.
        LogUtil.info(TAG, what + ", sequence " + message.getSequence() + ", errorCode " + message.getErrorCode());
    }
}
