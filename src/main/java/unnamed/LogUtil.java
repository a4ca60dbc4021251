/*
 * Static wrappers over android.util.Log, one per level, each forwarding the tag and message only
 * while ENABLED holds.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    /**
     * Because this is true, every call logs; setting it false would silence all five levels at
     * once.
     */
    private static final boolean ENABLED = true;

    public static void info(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (ENABLED) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (ENABLED) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (ENABLED) {
            Log.e(tag, msg);
        }
    }
}
