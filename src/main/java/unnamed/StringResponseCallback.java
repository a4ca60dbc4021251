/*
 * A single-method callback that receives parsed data, the raw body, the response headers and the
 * status state.
 */
package unnamed;

import java.util.Map;

public interface StringResponseCallback {
    void onResponse(Object data, String body, Map<String, String> headers, int state);
}
