/*
 * Forwards byte, string, file and progress results to their callbacks until silence() is called,
 * after which every delivery is dropped. The flag only moves from false to true in this class, so
 * a silenced handler stays silenced; the constructor starts it unsilenced, and onStart does
 * nothing.
 */
package unnamed;

import java.io.File;
import java.util.Map;

class SilencedHandler extends ForwardingHandler {
    private boolean silenced;

    public SilencedHandler(boolean flag) {
        silenced = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void silence() {
        silenced = true;
    }

    @Override
    public void deliverBytes(ByteResponseCallback callback, Object data, byte[] body, Map<String, String> headers, int state) {
        if (!silenced) {
            callback.onResponse(data, body, headers, state);
        }
    }

    @Override
    public void deliverString(StringResponseCallback callback, Object data, String body, Map<String, String> headers, int state) {
        if (!silenced) {
            callback.onResponse(data, body, headers, state);
        }
    }

    @Override
    public void deliverFile(FileResponseCallback callback, File file, Map<String, String> headers, int state) {
        if (!silenced) {
            callback.onResponse(file, headers, state);
        }
    }

    @Override
    public void deliverProgress(FileResponseCallback callback, long current, long total, double ratio) {
        // Progress reports are dropped as well, so a silenced handler passes on neither progress
        // nor the final file.
        if (!silenced) {
            callback.onProgress(current, total, ratio);
        }
    }
}
