/*
 * Receives a file response with headers and state, plus progress reports.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public interface FileResponseCallback {
    void onResponse(File file, Map<String, String> headers, int state);

    void onProgress(long current, long total, double ratio);
}
