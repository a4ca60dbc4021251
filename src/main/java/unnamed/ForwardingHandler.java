package unnamed;

import java.io.File;
import java.util.Map;

/**
 * Hands a request's results to its callbacks, unless it has been silenced.
 */
abstract class ForwardingHandler {
    public abstract void onStart();

    public abstract void silence();

    public abstract void deliverBytes(ByteResponseCallback callback, Object obj, byte[] body, Map<String, String> map, int i);

    public abstract void deliverString(StringResponseCallback callback, Object obj, String s, Map<String, String> map, int i);

    public abstract void deliverFile(FileResponseCallback callback, File file, Map<String, String> map, int i);

    public abstract void deliverProgress(FileResponseCallback callback, long current, long total, double ratio);
}
