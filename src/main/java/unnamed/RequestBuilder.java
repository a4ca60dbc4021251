/*
 * Each execute() call starts a new thread that reads the builder's fields, so those fields should
 * not change after execute(). The body is read as UTF-8, from the input stream when the status is
 * below 400 and from the error stream otherwise. It is then passed through unchanged when
 * String.class is requested, or parsed by fastjson into the given type. On the main thread the
 * interceptor hooks run first, and onResult is skipped only when the callback is intercepting and
 * also claims the response.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A POST over HttpURLConnection: the URL, its headers and a JSON body. execute() sends it
 * off the main thread and hands the reply, parsed as the given class, to the interceptor on the
 * main thread; a failed request arrives with null data and state -1.
 */
public class RequestBuilder {
    /**
     * Thirty seconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 30 * 1000;
    private String url;
    private Map<String, String> headers = new HashMap<>();
    private String body;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder headers(Map<String, String> headers) {
        // Replaces the map instead of merging into it; a null map makes execute throw while
        // iterating, which is caught and reported to onResult with state -1.
        this.headers = headers;
        return this;
    }

    public RequestBuilder body(String body) {
        this.body = body;
        return this;
    }

    public RequestBuilder showLoading(boolean showLoading) {
        return this;
    }

    public void execute(final Class<?> type, final ResponseInterceptor callback) {
        // Created on the calling thread but bound to the main looper, so delivery reaches the main
        // thread even when execute is called from a background thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                String response = null;
                Map<String, String> responseHeaders = new HashMap<>();
                // Stays -1 only if the failure happens before a status is read; after that it
                // keeps the real status even when reading or parsing fails.
                int state = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // Set after the caller's headers, so when a body is present this replaces any
                    // Content-Type the caller gave.
                    if (body != null) {
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    }
                    // The output stream is opened even without a body, so the request is sent as
                    // an empty POST.
                    OutputStream out = connection.getOutputStream();
                    if (body != null) {
                        out.write(body.getBytes("UTF-8"));
                    }
                    out.close();
                    state = connection.getResponseCode();
                    for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                        // The status line appears under a null key in getHeaderFields and is
                        // skipped; for a repeated header only its first value is kept.
                        if (header.getKey() != null) {
                            responseHeaders.put(header.getKey(), header.getValue().get(0));
                        }
                    }
                    // getInputStream throws for error statuses, so statuses of 400 and above are
                    // read from the error stream, which can be null and then yields an empty
                    // response.
                    InputStream in = state < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                    }
                    response = bytes.toString("UTF-8");
                    // For a non-String type a parse failure is caught below; data stays null while
                    // response and state keep the values already read.
                    data = type == String.class ? response : JSON.parseObject(response, type);
                } catch (Exception e) {
                    LogUtil.warn("RequestBuilder", url + ": " + e);
                }
                // Copied into final locals because the anonymous Runnable can capture only final
                // or effectively final variables.
                final Object result = data;
                final String responseString = response;
                final int responseState = state;
                final Map<String, String> resultHeaders = responseHeaders;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Short-circuit: shouldIntercept is asked only when isIntercepting is
                        // true, so a ResultCallback always reaches onResult.
                        if (!callback.isIntercepting() || !callback.shouldIntercept(responseString, resultHeaders, responseState)) {
                            callback.onResult(result, responseString, resultHeaders, responseState);
                        }
                    }
                });
            }
        }).start();
    }
}
