/*
 * Wraps one shared OkHttpClient to send GET, POST, PUT, DELETE, PATCH and multipart upload
 * requests asynchronously. Each method builds a Request and enqueues it. On reply, it reads the
 * whole body, rewrites an empty data array to an empty object with fixEmptyData, and hands the
 * text to the listener. Results and errors are posted to the main thread through mainHandler, so
 * listener code may touch views; a null listener is allowed and simply gets nothing. Only
 * getWithParams and postForm add the app, platform and token headers by headerType; the JSON, PUT,
 * DELETE, PATCH and upload methods send none of them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@NBSInstrumented
public class HttpClient {

    public static final boolean DEBUG = true;
    private static final String URL_TAG = "URL";
    private static HttpClient instance;
    /**
     * Both timeouts are in milliseconds: 30 * 1000 = 30 seconds, which matches the TimeUnit passed
     * in the constructor.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    /**
     * Content type used by every JSON body that the postJson, putJson, deleteJson and patchJson
     * methods build.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread the
     * response arrives on.
     */
    private Handler mainHandler;
    private OkHttpClient httpClient;

    private HttpClient() {
        mainHandler = new Handler(Looper.getMainLooper());
        // The builder comes from the instrumentation wrapper rather than a plain
        // OkHttpClient.Builder. One client is built here and reused by every request, so all calls
        // share its connection pool and timeouts.
        httpClient = NBSOkHttp3Instrumentation.builderInit()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * synchronized makes sure the lazy creation happens only once, even when the first calls come
     * from two threads at the same time.
     */
    public synchronized static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void get(int headerType, String url, final RequestListener listener) {
        // With no params, the URL is requested exactly as given.
        getWithParams(headerType, url, null, listener);
    }

    public void getWithParams(int headerType, String url, Map<String, String> params,
                              final RequestListener listener) {
        // Each pair is appended as &key=value directly after url, so url must already contain a
        // "?" for these pairs to form a query. For url "/list?page=1" and params {size=10}, the
        // request goes to "/list?page=1&size=10".
        StringBuilder paramsBuffer = new StringBuilder();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsBuffer.append("&");
                paramsBuffer.append(entry.getKey());
                paramsBuffer.append("=");
                try {
                    // Only values are URL-encoded; keys are appended as given, so a key containing
                    // & or = would change the query.
                    paramsBuffer.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset that every Java platform supports, so this branch is not
                    // expected to run; if it did, the pair would stay as "&key=" and the request
                    // would still go out.
                    ErrorReporter.getInstance().reportException(e);
                }
            }
        }
        // headerType must be 2, 3 or 4. Any other value builds no request.
        Request request = buildGetRequest(headerType, url, paramsBuffer);
        // onStart is called on the caller's thread before the call is enqueued; it is not posted
        // through mainHandler.
        notifyStart(listener);

        Call call = NBSOkHttp3Instrumentation.newCall(httpClient, request);
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The listener receives the exception's message as it is, and that message may be
                // null.
                notifyFailure(listener,e.getMessage());
                Log.e(getClass().getSimpleName() + ":get()", String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers HTTP status 200 to 299. Any other status passes the status
                // text to onFailure, and the body is not read.
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so the body can be
                    // read only once.
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }
        });
    }

    /**
     * Header sets: 2 sends the version and platform, 3 also adds the token, and 4 adds both the
     * token and the sub-account. The query text in paramsBuffer is appended directly to url.
     */
    private Request buildGetRequest(int headerType, String url, StringBuilder paramsBuffer) {
        Request request = null;
        if (headerType == 2) {
            request = new Request.Builder().url(url + paramsBuffer.toString())
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Phone-System","android")
                    .get().build();
        } else if (headerType == 3) {
            request = new Request.Builder().url(url + paramsBuffer.toString())
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Access-Token",
                            UserSession.getInstance().getToken() == null ? "null"
                                    : UserSession.getInstance().getToken())
                    .addHeader("X-Phone-System","android")
                    .get().build();
        } else if (headerType == 4) {
            // Unlike the token, the sub-account is passed exactly as returned, with no "null"
            // substitution.
            request = new Request.Builder().url(url + paramsBuffer.toString())
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Access-Sub-Account", UserSession.getInstance().getSubAccount())
                    .addHeader("X-Access-Token",
                            UserSession.getInstance().getToken() == null ? "null"
                                    : UserSession.getInstance().getToken())
                    .addHeader("X-Phone-System","android")
                    .get().build();
        }
        // Stays null for any headerType other than 2, 3 or 4.
        return request;
    }

    /**
     * Mirrors buildGetRequest for a form POST, using the same three header sets; it also returns
     * null for any other header type.
     */
    private Request buildPostRequest(int headerType, String url, FormBody.Builder bodyBuilder) {
        Request request = null;
        if (headerType == 2) {
            request = new Request.Builder().url(url)
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Phone-System","android")
                    .post(bodyBuilder.build()).build();
        } else if (headerType == 3) {
            request = new Request.Builder().url(url)
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Access-Token",
                            UserSession.getInstance().getToken() == null ? "null"
                                    : UserSession.getInstance().getToken())
                    .addHeader("X-Phone-System","android")
                    .post(bodyBuilder.build()).build();
        } else if (headerType == 4) {
            request = new Request.Builder().url(url)
                    .addHeader("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext))
                    .addHeader("X-Access-Token",
                            UserSession.getInstance().getToken() == null ? "null"
                                    : UserSession.getInstance().getToken())
                    .addHeader("X-Access-Sub-Account", UserSession.getInstance().getSubAccount())
                    .addHeader("X-Phone-System","android")
                    .post(bodyBuilder.build()).build();
        }
        return request;
    }


    public void postForm(int headerType, String url, Map<String, String> params, final RequestListener listener) {

                // Every entry of params becomes one URL-encoded form field; null or empty params
                // produce an empty form body.
                FormBody.Builder bodyBuilder = new FormBody.Builder();

                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }

                Request request = buildPostRequest(headerType, url, bodyBuilder);
                // Unlike getWithParams, no onStart is sent before the call is enqueued.
                Call call= NBSOkHttp3Instrumentation.newCall(httpClient, request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(listener,e.getMessage());
                        e.getStackTrace();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String data = response.body().string();
                            notifySuccess(listener, fixEmptyData(data));
                        } else {
                            notifyFailure(listener, response.message());
                        }
                    }
                });

    }

    /**
     * Serializes params with JsonUtils and posts the result as application/json. No app, platform
     * or token header is added.
     */
    public void postJson(String url, Map params,final RequestListener listener) {
        String json = JsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        // Logs the Request's text form at error level before sending it.
        Log.e("request",request.toString());
        Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(listener,e.getMessage());
                e.getStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }
        });
    }

    /**
     * Sends params as a URL-encoded form with PUT, adding no extra headers.
     */
    public void putForm(String url, Map<String, String> params, final RequestListener listener) {

                FormBody.Builder bodyBuilder = new FormBody.Builder();

                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                Request request = new Request.Builder().url(url).put(bodyBuilder.build()).build();
                Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(listener,e.getMessage());
                        e.getStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String data = response.body().string();
                            notifySuccess(listener, fixEmptyData(data));
                        } else {
                            notifyFailure(listener, response.message());
                        }
                    }

                });

    }


    /**
     * Works like postJson but uses PUT.
     */
    public void putJson(String url, Map<String, String> params, final RequestListener listener) {

        String json = JsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).put(requestBody).build();
        Log.e("request",request.toString());
        Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(listener,e.getMessage());
                e.getStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }
        });

    }

    /**
     * Sends DELETE with a URL-encoded form body; OkHttp's delete(body) allows a body on this
     * method.
     */
    public void deleteForm(String url, Map<String, String> params, final RequestListener listener) {


                FormBody.Builder bodyBuilder = new FormBody.Builder();

                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                Request request = new Request.Builder().url(url).delete(bodyBuilder.build()).build();
                Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(listener,e.getMessage());
                        e.getStackTrace();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        if (response.isSuccessful()) {
                            String data = response.body().string();
                            notifySuccess(listener, fixEmptyData(data));
                        } else {
                            notifyFailure(listener, response.message());
                        }
                    }

                });

    }

    /**
     * Sends DELETE with a JSON body built from params by JsonUtils, adding no extra headers.
     */
    public void deleteJson(String url, Map<String, String> params, final RequestListener listener) {
        String json = JsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).delete(requestBody).build();
        Log.e("request",request.toString());
        Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(listener,e.getMessage());
                e.getStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }
        });
    }

    /**
     * Sends PATCH with a URL-encoded form body, adding no extra headers.
     */
    public void patchForm(String url, Map<String, String> params, final RequestListener listener) {

                FormBody.Builder bodyBuilder = new FormBody.Builder();
                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                Request request = new Request.Builder().url(url).patch(bodyBuilder.build()).build();
                Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(listener,e.getMessage());
                        e.getStackTrace();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String data = response.body().string();
                            notifySuccess(listener, fixEmptyData(data));
                        } else {
                            notifyFailure(listener, response.message());
                        }
                    }

                });

    }

    /**
     * Sends PATCH with a JSON body built by JsonUtils, adding no extra headers.
     */
    public void patchJson(String url, Map<String, String> params, final RequestListener listener) {

        String json = JsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).patch(requestBody).build();
        Log.e("request",request.toString());
        Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(listener,e.getMessage());
                e.getStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }

        });

    }

    public void uploadFile(String baseFilePath, String fileNameWithExtension, String url, Map<String, String> map, final RequestListener listener) {
        // Every occurrence of fileNameWithExtension is removed from baseFilePath to get the
        // directory, and the name is then joined back on. For "/sdcard/app/head.jpg" and
        // "head.jpg", the directory is "/sdcard/app/" and the file is "/sdcard/app/head.jpg".
        final File file = new File(baseFilePath.replace(fileNameWithExtension, ""), fileNameWithExtension);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A missing file is skipped without any report, and the request still goes out with only
        // the text fields.
        if (file.exists()) {
            builder.addFormDataPart("headImage", fileNameWithExtension, RequestBody.create(MediaType.parse("image/*"), file));
        }
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()){
                // String.valueOf turns a null key or value into the text "null" instead of
                // throwing.
                builder.addFormDataPart(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));
            }
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call=NBSOkHttp3Instrumentation.newCall(httpClient, request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(listener,e.getMessage());
                e.getStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    notifySuccess(listener, fixEmptyData(data));
                } else {
                    notifyFailure(listener, response.message());
                }
            }
        });

    }


    /**
     * Rewrites every "data":[] in the text to "data":{}, matching only that exact spacing. For
     * example, {"code":0,"data":[]} becomes {"code":0,"data":{}}, and only rewritten text is
     * logged.
     */
    private String fixEmptyData(String response) {
        if (response.contains("\"data\":[]")) {
            response = response.replace("\"data\":[]", "\"data\":{}");
            Log.d("RESPONSE", response);
        }
        return response;
    }

    /**
     * Logs under the URL tag; a null argument logs a fixed placeholder instead of throwing.
     */
    public static void logUrl(String url) {
        if (url == null) {
            Log.d(URL_TAG, "params is null");
        } else {
            Log.d(URL_TAG, url);
        }
    }

    private void notifyStart(RequestListener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * 回调方法在主线程中执行
     */
    private void notifySuccess(final RequestListener listener, final Object data) {
        // This runs on the OkHttp thread and logs the full response text under the URL tag, even
        // when listener is null.
        logUrl(data.toString());
        if (listener != null) {
            // Posting moves the listener call to the main thread, where data is converted with
            // toString again.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(data.toString());
                }
            });

        }
    }

    /**
     * 回调方法在主线程中执行
     */
    private void notifyFailure(final RequestListener listener, final String errorMessage) {
        // A null listener drops the failure without any log.
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(errorMessage);
                }
            });
        }
    }
}
