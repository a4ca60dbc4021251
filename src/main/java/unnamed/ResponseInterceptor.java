/*
 * RequestBuilder calls all three methods on the main thread; isIntercepting gates whether
 * shouldIntercept is asked at all.
 */
package unnamed;

import java.util.Map;

/**
 * Receives RequestBuilder's response; an intercepting one may keep a response from onResult.
 */
public interface ResponseInterceptor {
    boolean shouldIntercept(String responseString, Map<String, String> responseHeaders, int state);

    boolean isIntercepting();

    void onResult(Object data, String responseString, Map<String, String> responseHeaders, int state);
}
