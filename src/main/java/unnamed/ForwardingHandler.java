/*
 * Declares the steps that pass a request's outcome on: onStart when it begins, silence to stop
 * deliveries, and one deliver method per kind of callback. Each deliver method takes the callback
 * to call along with the values to hand it.
 */
package unnamed;

import java.io.File;
import java.util.Map;

/**
 * Hands a request's results to its callbacks, unless it has been silenced.
 */
abstract class ForwardingHandler {
    public abstract void onStart();

    public abstract void silence();

    public abstract void deliverBytes(ByteResponseCallback callback, Object data, byte[] body, Map<String, String> headers, int state);

    public abstract void deliverString(StringResponseCallback callback, Object data, String body, Map<String, String> headers, int state);

    public abstract void deliverFile(FileResponseCallback callback, File file, Map<String, String> headers, int state);

    public abstract void deliverProgress(FileResponseCallback callback, long current, long total, double ratio);
}
