/*
 * Reports exceptions by showing the message as a toast and logging details, through a lazily
 * created singleton.
 */
package unnamed;

import android.util.Log;

/**
 * 错误报告
 */
public class ErrorReporter {
    private static ErrorReporter instance = null;

    private ErrorReporter() {
        instance = null;
    }

    public synchronized static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void reportException(final Exception e) {
        // This runs on the UI thread of the last activity in ApiConfig.activityStack, so that
        // stack must hold at least one activity when it is called.
        ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongNow(e.getMessage());
            }
        });
        Log.e("EXCEPTION", e.getClass() + "==" + e.getMessage() + "==" + e.getCause() + "==" + e.getStackTrace());
    }

}
