/*
 * Wraps Android debug logging behind a flag that the caller passes on every call, so no logging
 * state is kept here.
 */
package unnamed;

import android.util.Log;

/**
 * Request logging, written only when debug is on.
 */
class Logger {
    static void log(boolean debug, String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
