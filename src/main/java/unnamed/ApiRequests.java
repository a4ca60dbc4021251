/*
 * Sends JSON requests through RequestBuilder with app, platform and token headers, and recovers
 * once through a token refresh. request starts requestWithRetry with retry on; the token from
 * UserSession goes into the URL on every call and, for header types 3 and 4, into headers as well.
 * When a reply carries a retry status or code 11002, refreshToken asks for a new token, saves it
 * through PrefsUtil and calls requestWithRetry again with retry off, so one call to request causes
 * at most one refresh. If the refresh is rejected, the caller's callback is never called and the
 * phone login screen opens instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.zendedex.family.model.child.RefreshToken;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {

    /**
     * Entry point for callers: it passes retry as true, so a retry status or code 11002 in the
     * first reply triggers one token refresh instead of going straight to callback.
     */
    public static void request(String url, Object params, int headerType, boolean showLoading, Context context, ResultCallback callback) {
        requestWithRetry(url, params, headerType, showLoading, context, callback,true);
    }

    /**
     * headerType picks the headers: 3 adds X-Access-Token, and 4 also adds X-Access-Sub-Account. Any
     * other value sends only the version and platform headers. A missing token is sent as the
     * literal text "null", both here and as the Token query parameter.
     */
    public static void requestWithRetry(final String url, final Object params, final int headerType,
            final boolean showLoading, final Context context, final ResultCallback callback, final boolean retry) {
        String fullUrl;
        // Every request carries the app version and the platform name; the token headers are added
        // further down according to headerType.
        Map<String, String> header = new HashMap<String, String>();
        header.put("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext));
        header.put("X-Phone-System","android");
        Map<String, Object> objectMap = new HashMap<>();
        // The Token query parameter is added for every headerType, including those that send no
        // token header; fullUrl is built from url and this map by UrlBuilder.
        objectMap.put("Token", UserSession.getInstance().getToken() == null ? "null" : UserSession.getInstance().getToken());
        fullUrl = UrlBuilder.build(url, objectMap);
        if (headerType == 3) {
            header.put("X-Access-Token", UserSession.getInstance().getToken() == null ? "null"
                    : UserSession.getInstance().getToken());
        } else if (headerType == 4) {
            header.put("X-Access-Token", UserSession.getInstance().getToken() == null ? "null"
                    : UserSession.getInstance().getToken());
            // The sub-account is sent exactly as UserSession returns it, with none of the "null"
            // substitution that the token gets.
            header.put("X-Access-Sub-Account", UserSession.getInstance().getSubAccount());
        }
        // A String params is treated as a ready body and sent unchanged; anything else, null
        // included, goes through fastjson, so a Map such as {id=5} becomes {"id":5}.
        String body = params instanceof String ? (String) params : null;
        if (params == null || !(params instanceof String)) {
            body = JSON.toJSONString(params);
        }
        // The reply is requested as a fastjson JSONObject, and the callback below casts data back
        // to that type.
        new RequestBuilder()
                .url(fullUrl)
                .headers(header)
                .body(body)
                .showLoading(showLoading)
                .execute(JSONObject.class,
                        new ResultCallback() {
                            @Override
                            public void onResult(Object data, String responseString,
                                    Map<String, String> responseHeaders,
                                    int state) {
                                // While retry is on, a retry status or data with code 11002
                                // refreshes the token. After one refresh, retry is false, so
                                // every result goes to the caller.
                                if (retry && (ContentTypeParser.isRetryCode(state) || data != null)) {
                                    // data can be null when a retry status arrives with no body;
                                    // the null check then leaves code as null.
                                    JSONObject jsonObject = (JSONObject) data;
                                    Integer code = jsonObject == null ? null : jsonObject.getInteger("code");
                                    // he is true only when the reply has a code field; without
                                    // one, the retry status alone decides. Example: with a
                                    // non-retry state, data {"code":11002} starts a refresh, while
                                    // {"code":0} goes to the caller unchanged.
                                    final boolean he = null != code;
                                    final int value = 11002;
                                    if (ContentTypeParser.isRetryCode(state) || he && code == value) {
                                        // The original arguments and callback are handed on, so
                                        // the reissued request reports to the same caller.
                                        refreshToken(url, params, headerType, showLoading, context,
                                                callback);
                                    } else {
                                        callback.onResult(data, responseString, responseHeaders,
                                                state);
                                    }
                                } else {
                                    callback.onResult(data, responseString, responseHeaders,
                                            state);
                                }
                            }
                        });
    }

    /**
     * Calls the refresh endpoint with the current token, always showing loading. On success it
     * stores the new token under "TOKEN" and reissues the original request with retry off. Any
     * other outcome, an empty reply among them, opens the phone login screen in a new task
     * through the caller's context.
     */
    private static void refreshToken(final String url, final Object params, final int headerType,
            final boolean showLoading, final Context context, final ResultCallback callback) {
        // The refresh endpoint is fixed; String.format gets no arguments here, so the path is used
        // exactly as written.
        String fullUrl = "https://api.example" + String.format("/user/refresh-token");

        Map<String, String> header = new HashMap<String, String>();
        header.put("X-App-Version", AppUtils.getVersionName(ApiConfig.appContext));
        // The refresh call presents the current token, or the text "null". No body and no
        // sub-account header are set on it.
        header.put("X-Access-Token", UserSession.getInstance().getToken() == null ? "null"
                : UserSession.getInstance().getToken());
        header.put("X-Phone-System","android");

        new RequestBuilder()
                .url(fullUrl)
                .headers(header)
                .showLoading(true)
                .execute(JSONObject.class, new ResultCallback() {

                            @Override
                            public void onResult(Object data, String responseString,
                                    Map<String, String> responseHeaders,
                                    int state) {
                                // This is the same gate as in requestWithRetry: a retry status or
                                // any non-null data leads to parsing, and only a null reply with a
                                // non-retry status goes straight to login.
                                if (ContentTypeParser.isRetryCode(state) || data != null) {
                                    // The raw response text is parsed with Gson into RefreshToken
                                    // rather than read from the fastjson data object; a null
                                    // result falls through to the login branch.
                                    final RefreshToken refreshToken =
                                            (RefreshToken) NBSGsonInstrumentation.fromJson(new Gson(),
                                                    responseString, RefreshToken.class);
                                    if (refreshToken != null && refreshToken.getCode() == 0) {
                                        // Code 0 means success: the new token is saved first, and
                                        // then the original request goes out again.
                                        PrefsUtil.setString(0,
                                                "TOKEN", refreshToken.getToken());
                                        // Because retry is passed as false, another 11002 or retry
                                        // status on this attempt reaches callback and cannot start
                                        // a second refresh.
                                        requestWithRetry(url, params, headerType, showLoading, context,
                                                callback, false);
                                    } else {
                                        // The caller's callback is not invoked on this path.
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when
                                        // context is not an Activity, for example the application
                                        // context.
                                        Intent intent = new Intent(context, LoginPhoneActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // A null reply with a non-retry status also ends at login,
                                    // just as a rejected refresh does.
                                    Intent intent = new Intent(context, LoginPhoneActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        }

                );


    }
}
