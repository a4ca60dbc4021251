/*
 * Because both hooks return false, RequestBuilder delivers every response straight to onResult,
 * including failures that carry state -1.
 */
package unnamed;

import java.util.Map;

/**
 * Callbacks built on this never intercept: both hooks return false, and subclasses supply only
 * onResult.
 */
public abstract class ResultCallback implements ResponseInterceptor {
    @Override
    public boolean shouldIntercept(String responseString, Map<String, String> responseHeaders, int state) {
        return false;
    }

    @Override
    public boolean isIntercepting() {
        return false;
    }

    @Override
    public abstract void onResult(Object data, String responseString, Map<String, String> responseHeaders, int state);
}
