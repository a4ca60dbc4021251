/*
 * Receives a response body as bytes, with headers and response state.
 */
package unnamed;

import java.util.Map;

public interface ByteResponseCallback {
    void onResponse(Object data, byte[] body, Map<String, String> headers, int state);
}
