/*
 * Turns a method choice, a URL and a parameter map into one HttpClient call, deciding how the map
 * is encoded and what query suffix goes on the URL, then relays HttpClient's onStart, onSuccess,
 * onFailure and onProgress to the caller's ApiCallback. The static dispatch methods also read the
 * JSON envelope of GET and POST replies: code 11002 goes to redirectToLogin and 500 shows a toast,
 * and in both cases the caller is not called back. The refresh methods post to the token endpoint
 * through dispatchRequest, store the new token in PrefsUtil and replay the original call. The
 * instance methods pass every reply on unchanged.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendedex.family.R;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.child.RefreshToken;
import com.zendedex.family.ui.activity.enter.login.LoginPhoneActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器请求
 */
public class ApiClient {

    /**
     * Log tag for the Log.i calls that record request URLs, and in requestWithBody the serialized
     * JSON as well; requestSorted logs its Body JSON under a different tag.
     */
    private static final String TAG = "URL";
    //刷Token的接口地址
    private static final String REFRESH_TOKEN_URL = "https://api.service.example" + String.format("/user/refresh-token");

    /**
     * Lazily created shared instance, written only by getInstance. ApiClient declares no instance
     * fields, so every caller gets the same stateless object and the instance methods behave the
     * same whichever reference is used.
     */
    private static ApiClient instance = null;

    /**
     * Synchronized on the class, so two threads calling at the same time cannot both see null and
     * each build an instance. The first call creates the object and every later call returns that
     * same object.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /**
     * Opens LoginPhoneActivity with msg as the "msg" extra, then marks the session as logged out
     * in PrefsUtil. It is static, so the callbacks below can call it without holding an ApiClient.
     */
    public static void redirectToLogin(String msg){
        Intent intent1 = new Intent(ApiConfig.appContext, LoginPhoneActivity.class);
        intent1.putExtra("msg", msg);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. The flag keeps this startActivity call valid whatever kind of
        // context ApiConfig.appContext holds.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApiConfig.appContext.startActivity(intent1);
        // Because the flag is cleared here, each path that ends in redirectToLogin also leaves the
        // stored session marked as logged out. These paths include a failed or rejected refresh
        // and a GET or POST reply with code 11002.
        PrefsUtil.setLoggedIn(false);
    }

    /**
     * 先刷Token， 之后直接调回原请求
     */
    public static void refreshTokenThenRequest(final HttpMethod httpMethod, final String url, final Map info, final int headerType, final ApiCallback callback) {
        // dispatchRequest is static, so this instance serves only as the receiver of the call. The
        // call behaves exactly as if it were made on the class.
        ApiClient apiClient = ApiClient.getInstance();
        // The refresh is sent as a POST with no parameters and headerType 3. It goes through
        // dispatchRequest's POST branch, so a reply with envelope code 11002 redirects to login
        // and one with 500 shows the network toast before the onSuccess below ever runs. The
        // format string in REFRESH_TOKEN_URL has no specifiers, so the URL is just the host
        // followed by the path.
        apiClient.dispatchRequest(HttpMethod.POST, REFRESH_TOKEN_URL, null, 3, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                String json = result.toString();
                // The same raw reply is parsed a second time, now as RefreshToken, to read its own
                // code, token and message.
                RefreshToken newToken = gson.fromJson(json, RefreshToken.class);
                // Code 0 is the only success case. For example, a reply with code 0 and a new
                // token stores the token and replays the request, while a reply with code 1 sends
                // the user to login with that reply's message and the original request is dropped.
                if (newToken.getCode() == 0) {
                    // The token is written under key TOKEN in slot 0 before the replay starts, so
                    // the original call is sent only after the new token is in PrefsUtil.
                    PrefsUtil.setString(0, "TOKEN", newToken.getToken());
                    // Replays the original call with its method, URL, map, headerType and callback
                    // unchanged. The caller's callback sees only the replayed reply and is never
                    // told that a refresh happened.
                    dispatchRequest(httpMethod, url, info, headerType, callback);
                } else {
                    ApiClient.redirectToLogin(newToken.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A transport failure of the refresh is logged through HttpClient.logUrl and then
                // handled like a rejected token: the user goes to login and the original callback
                // is never called.
                HttpClient.logUrl(message);
                ApiClient.redirectToLogin(message);
            }

            @Override
            public void onProgress(long code, String message) {
                // Any progress report from the refresh call also redirects to login, using the
                // progress message. Unlike the other two handlers, this one does not call super
                // first.
                ApiClient.redirectToLogin(message);
            }
        });
    }

    /**
     * 先刷Token， 之后直接调回原请求
     */
    public static void refreshTokenThenRequestQuery(final HttpMethod httpMethod, final String url, final Map info, final int headerType, final ApiCallback callback) {
        // Same refresh flow as refreshTokenThenRequest: a POST with headerType 3, the token stored
        // on code 0, and login on any other code, on failure or on progress. The only difference
        // is that the replay goes through dispatchQueryRequest.
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.dispatchRequest(HttpMethod.POST, REFRESH_TOKEN_URL, null, 3, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                String json = result.toString();
                RefreshToken newToken = gson.fromJson(json, RefreshToken.class);
                if (newToken.getCode() == 0) {
                    PrefsUtil.setString(0, "TOKEN", newToken.getToken());
                    // Replaying through dispatchQueryRequest keeps the caller's choice of
                    // encoding, so a GET is rebuilt with the joinParams suffix rather than the
                    // buildQueryString one that dispatchRequest would produce.
                    dispatchQueryRequest(httpMethod, url, info, headerType, callback);
                } else {
                    ApiClient.redirectToLogin(newToken.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                HttpClient.logUrl(message);
                // A failed refresh ends here, and the caller's callback receives nothing for the
                // original request.
                ApiClient.redirectToLogin(message);
            }

            @Override
            public void onProgress(long code, String message) {
                ApiClient.redirectToLogin(message);
            }
        });
    }

    /**
     * GET/POST的返回码11002跳登录，500提示网络异常
     */
    public static void dispatchRequest(HttpMethod httpMethod, String url, Map info, int headerType, final ApiCallback callback) {
        int permissioncheck;
        // Runtime permission checks exist only from API 23 (M). On older versions, manifest
        // permissions are granted at install time, so the whole check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissioncheck = ContextCompat.checkSelfPermission(ApiConfig.appContext, Manifest.permission.INTERNET);
            if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                // If INTERNET is not granted, the permission is requested from the last entry of
                // ApiConfig.activityStack with request code 123. The request returns at once, and
                // the HTTP call below is made whatever the user answers. This branch needs the
                // stack to hold at least one activity.
                ActivityCompat.requestPermissions(ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1), new String[]{Manifest.permission.INTERNET}, 123);
            }
        }
        // Every HttpMethod constant has a case here and there is no default, so a constant with no
        // case would send nothing and call no callback.
        switch (httpMethod) {
            case PUT:
                // PUT, DELETE and PATCH take no headerType here; only GET and POST forward the
                // caller's value to HttpClient.
                HttpClient.getInstance().putForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each wrapper calls the ApiCallback base method first and the caller's
                        // method second, so any base-class behavior runs before the caller sees
                        // the event.
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // PUT results reach the caller unchanged. The 11002 and 500 envelope
                        // checks exist only in the GET and POST branches.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                // DELETE sends info as a form through deleteForm and relays all four callbacks
                // without looking at the reply.
                HttpClient.getInstance().deleteForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                // PATCH follows the same pattern as PUT and DELETE: the form body is built from
                // info, no headerType is sent, and the reply is relayed untouched.
                HttpClient.getInstance().patchForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case GET:
                // For GET, the JSON text of info becomes the only entry of params, under the key
                // Body. For example, info {id=5} gives params {Body = JSON text of {id=5}}.
                String body = JsonUtils.toJson(info);
                Map params = new HashMap();
                params.put("Body", body);
                JsonUtils.getCommonParams();
                // The query string is built only from params, whose single key is Body, with an
                // empty second argument. That same params map is then also handed to
                // getWithParams.
                String paramStr = JsonUtils.buildQueryString(params, "");
                url = url + paramStr;
                // GET passes the caller's headerType on unchanged.
                HttpClient.getInstance().getWithParams(headerType, url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic type
                        // JsonResult<Object> at runtime, which Gson needs in order to parse the
                        // envelope. Only the code and message of the envelope are read.
                        Type type = new TypeToken<JsonResult<Object>>() {
                        }.getType();
                        // The cast assumes HttpClient delivers the body as a String. The caller
                        // later receives this original string, not the parsed jsonResult.
                        JsonResult jsonResult = gson.fromJson((String) result, type);
                        int code = jsonResult.getCode();
                        // Codes 11002 and 500 are handled here and stop the reply: 11002 sends the
                        // user to login with the server message, and 500 shows the networkAbnormal
                        // toast. In neither case is the caller's onSuccess or onFailure called.
                        // Any other code, for example 0 or 404 in the envelope, goes to
                        // callback.onSuccess.
                        if (code == 11002) {
                            ApiClient.redirectToLogin(jsonResult.getMessage());
                        } else if (code == 500) {
                            ToastUtils.showShortNow(ApiConfig.appContext.getResources().getString(R.string.networkAbnormal));
                        } else {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // Transport failures skip the envelope check and go straight to the
                        // caller's onFailure with HttpClient's message.
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // POST sends info as a form with the caller's headerType, and its reply goes
                // through the same 11002 and 500 check as GET.
                HttpClient.getInstance().postForm(headerType, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<JsonResult<Object>>() {
                        }.getType();
                        JsonResult jsonResult = gson.fromJson((String) result, type);
                        int code = jsonResult.getCode();
                        if (code == 11002) {
                            ApiClient.redirectToLogin(jsonResult.getMessage());
                        } else if (code == 500) {
                            ToastUtils.showShortNow(ApiConfig.appContext.getResources().getString(R.string.networkAbnormal));
                        } else {
                            // Only replies carrying other codes reach the caller, still as the raw
                            // response string.
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }


    /**
     * 同dispatchRequest，GET的URL由请求参数生成
     */
    public static void dispatchQueryRequest(HttpMethod httpMethod, String url, Map info, int headerType, final ApiCallback callback) {
        int permissioncheck;
        // Same INTERNET check as dispatchRequest, with the same request code 123. It likewise
        // needs a non-empty activity stack whenever the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissioncheck = ContextCompat.checkSelfPermission(ApiConfig.appContext, Manifest.permission.INTERNET);
            if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1), new String[]{Manifest.permission.INTERNET}, 123);
            }
        }
        // The PUT, DELETE, PATCH and POST branches behave exactly as they do in dispatchRequest;
        // only the way GET builds its URL differs.
        switch (httpMethod) {
            case PUT:
                HttpClient.getInstance().putForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case GET:
                // The JSON of info is used twice: as the Body entry of params, and as the second
                // argument to joinParams, which also receives info converted by toParamMap. Unlike
                // dispatchRequest's GET, this branch never asks JsonUtils for the common
                // parameters.
                String jsonString = JsonUtils.toJson(info);
                // Declared as Map<String, String>, where the other methods use a raw Map. The
                // content is the same: a single Body entry.
                Map<String, String> params = new HashMap<>();
                params.put("Body", jsonString);
                String permStr = JsonUtils.joinParams(JsonUtils.toParamMap(info), jsonString);
                url = url + permStr;
                // headerType is passed to getWithParams as given, as in dispatchRequest.
                HttpClient.getInstance().getWithParams(headerType, url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<JsonResult<Object>>() {
                        }.getType();
                        JsonResult jsonResult = gson.fromJson((String) result, type);
                        int code = jsonResult.getCode();
                        // Same envelope rule as dispatchRequest: 11002 goes to login, 500 shows
                        // the toast, and neither case calls the caller back.
                        if (code == 11002) {
                            ApiClient.redirectToLogin(jsonResult.getMessage());
                        } else if (code == 500) {
                            ToastUtils.showShortNow(ApiConfig.appContext.getResources().getString(R.string.networkAbnormal));
                        } else {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // The POST branch matches dispatchRequest: info goes to postForm unchanged, and the
                // reply is checked for 11002 and 500 before the caller sees it.
                HttpClient.getInstance().postForm(headerType, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        Type type = new TypeToken<JsonResult<Object>>() {
                        }.getType();
                        JsonResult jsonResult = gson.fromJson((String) result, type);
                        int code = jsonResult.getCode();
                        if (code == 11002) {
                            ApiClient.redirectToLogin(jsonResult.getMessage());
                        } else if (code == 500) {
                            ToastUtils.showShortNow(ApiConfig.appContext.getResources().getString(R.string.networkAbnormal));
                        } else {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }


    /**
     * 上传文件
     */
    public void uploadRequest(final String name, final String photoPath, String url, Map info, final ApiCallback callback) {
        // Upload path: info becomes the Body JSON sent with the file, and the common parameters
        // form the URL suffix. This method has no INTERNET check and no envelope check, and it
        // relays every callback unchanged.
        String jsonString = JsonUtils.toJson(info);
        Map params = new HashMap();
        params.put("Body", jsonString);
        // Unlike dispatchRequest's GET, the common parameters are kept and turned into the query
        // string, with an empty second argument. The Body JSON travels only in params.
        Map permanent = JsonUtils.getCommonParams();
        String permStr = JsonUtils.buildQueryString(permanent, "");//转换成字符串
        url = url + permStr;
        // Logs the final URL, common parameters included, under tag URL.
        Log.i(TAG, url);
        // name and photoPath are handed to HttpClient.uploadFile exactly as the caller passed
        // them; this method does nothing with them itself.
        HttpClient.getInstance().uploadFile(name, photoPath, url, params, new ApiCallback() {
            @Override
            public void onStart() {
                super.onStart();
                callback.onStart();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                callback.onFailure(message);
            }

            @Override
            public void onProgress(long code, String message) {
                super.onProgress(code, message);
                callback.onProgress(code, message);
            }
        });
    }

    /**
     * pageParams: keys["page", "pageSize"](仅Paged用)     flag: 是否为分页查询
     */
    public void requestPaged(final HttpMethod httpMethod, String url, Map info, Map<String, String> pageParams, Boolean flag, int headerType, final ApiCallback callback) {
        // Every branch below sends params, the map that holds only the Body JSON, rather than info
        // itself. The URL suffix comes from the common parameters plus, when flag is true, the two
        // paging keys.
        String jsonString = JsonUtils.toJson(info);
        Map params = new HashMap();
        params.put("Body", jsonString);
        Map permanent = JsonUtils.getCommonParams();
        // flag is a Boolean and is unboxed here, so it must not be null. When it is true,
        // pageParams must be non-null, and any key missing from it puts a null value into the
        // parameter map.
        if (flag) {
            // For example, pageParams {page=2, pageSize=20} adds page=2 and pageSize=20 to the
            // common parameters before the query string is built. Any other keys in pageParams are
            // ignored.
            permanent.put("page", pageParams.get("page"));
            permanent.put("pageSize", pageParams.get("pageSize"));
        }
        // Here the Body JSON is passed as buildQueryString's second argument; most other methods
        // in this class pass an empty string there.
        String paramStr = JsonUtils.buildQueryString(permanent, jsonString);
        url = url + paramStr;
        // No INTERNET check runs before this switch, and no branch looks at the reply's envelope
        // code.
        switch (httpMethod) {
            case GET:
                // GET forwards headerType and sends params, not info.
                HttpClient.getInstance().getWithParams(headerType, url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // Only GET and POST forward headerType; PUT, DELETE and PATCH calls take none.
                HttpClient.getInstance().postForm(headerType, url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PUT:
                // PUT sends params as a form, as DELETE and PATCH do below.
                HttpClient.getInstance().putForm(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteForm(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchForm(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }

    }


    /**
     * 公共参数拼到URL后，请求参数原样传
     */
    public void requestFixedGet(final HttpMethod httpMethod, String url, Map info, int headerType, final ApiCallback callback) {
        int permissioncheck;
        // Same INTERNET check as the dispatch methods, with request code 123 and the same need for
        // a non-empty activity stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissioncheck = ContextCompat.checkSelfPermission(ApiConfig.appContext, Manifest.permission.INTERNET);
            if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1), new String[]{Manifest.permission.INTERNET}, 123);
            }
        }
        // Only the common parameters go into the URL suffix. info is not serialized into a Body
        // entry; every branch receives the map exactly as passed in.
        Map permanent = JsonUtils.getCommonParams();
        String paramStr = JsonUtils.buildQueryString(permanent, "");
        // The URL is logged before the suffix is added, so the log shows the caller's URL without
        // the common parameters.
        Log.i(TAG, url);
        url = url + paramStr;
        switch (httpMethod) {
            case GET:
                // GET always passes 4 as headerType here, whatever the caller supplied. Only the
                // POST branch forwards headerType.
                HttpClient.getInstance().getWithParams(4, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // Replies in this method are relayed without any envelope check, so a
                        // 11002 or 500 code reaches the caller's onSuccess.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // POST keeps the caller's headerType and sends info as a form.
                HttpClient.getInstance().postForm(headerType, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PUT:
                // PUT, DELETE and PATCH also send info as a form, without headerType.
                HttpClient.getInstance().putForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchForm(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }

    /**
     * 公共参数和JSON字符串拼到URL后
     */
    public void requestWithBody(final HttpMethod httpMethod, String url, Map info, final ApiCallback callback) {
        int permissioncheck;
        // Same INTERNET check as the other permission-checking methods, using request code 123.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissioncheck = ContextCompat.checkSelfPermission(ApiConfig.appContext, Manifest.permission.INTERNET);
            if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1), new String[]{Manifest.permission.INTERNET}, 123);
            }
        }
        // info is serialized only to build the URL suffix. Each branch below still sends the
        // original info map, so its content goes both to buildQueryString as JSON and to the
        // HttpClient call as a map.
        String jsonString = JsonUtils.toJson(info);
        // The JSON is logged under tag URL, before the URL itself.
        Log.i(TAG, jsonString);
        Map permanent = JsonUtils.getCommonParams();
        // This is the only difference from requestWithoutBody, which passes an empty string here
        // instead of jsonString and does not log the JSON. The switch branches of the two methods
        // make the same HttpClient calls.
        String paramStr = JsonUtils.buildQueryString(permanent, jsonString);
        // Logged before the suffix is appended.
        Log.i(TAG, url);
        url = url + paramStr;
        // The non-GET branches use the Json variants, none of which takes a headerType.
        switch (httpMethod) {
            case PUT:
                HttpClient.getInstance().putJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // No envelope check here; PUT replies pass through unchanged, as do those
                        // of every other branch.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case GET:
                // GET is the only branch that does not use a *Json call; it passes info to
                // getWithParams with a headerType of 4.
                HttpClient.getInstance().getWithParams(4, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // POST sends info with postJson, not the form variant that the dispatch methods
                // use.
                HttpClient.getInstance().postJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }

    /**
     * 只把公共参数拼到URL后
     */
    public void requestWithoutBody(final HttpMethod httpMethod, String url, Map info, final ApiCallback callback) {
        int permissioncheck;
        // Same INTERNET check as requestWithBody.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissioncheck = ContextCompat.checkSelfPermission(ApiConfig.appContext, Manifest.permission.INTERNET);
            if (permissioncheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ApiConfig.activityStack.get(ApiConfig.activityStack.size() - 1), new String[]{Manifest.permission.INTERNET}, 123);
            }
        }
        // Only the common parameters become the URL suffix. info is never serialized here and goes
        // to each branch as the map passed in.
        Map param = JsonUtils.getCommonParams();
        String paramStr = JsonUtils.buildQueryString(param, "");
        // Logged before the suffix is appended.
        Log.i(TAG, url);
        url = url + paramStr;
        switch (httpMethod) {
            case GET:
                // GET passes a headerType of 4, since this method takes no headerType from the
                // caller.
                HttpClient.getInstance().getWithParams(4, url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // POST, PUT, DELETE and PATCH all use the Json variants with info, as
                // requestWithBody does.
                HttpClient.getInstance().postJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // No envelope check is made, so the caller sees every reply, including
                        // those with code 11002 or 500.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PUT:
                HttpClient.getInstance().putJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchJson(url, info, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }


    /**
     * pageParams: keys["PageSize", "Page", "SortBy", "SortOrder"](仅分页排序查询)     flag: 是否为分页排序查询
     */
    public void requestSorted(final HttpMethod httpMethod, String url, Map info, Map<String, String> pageParams, Boolean flag, final ApiCallback callback) {
        // Like requestPaged, every branch sends params, the map whose only entry is the Body JSON,
        // rather than info. Unlike requestPaged, the paging keys are capitalized, sort keys are
        // added, no headerType is taken, and the non-GET calls use the Json variants.
        String jsonString = JsonUtils.toJson(info);
        Map params = new HashMap();
        params.put("Body", jsonString);
        // The Body JSON is logged at error level under tag Body, not under TAG.
        Log.e("Body", jsonString);
        Map permanent = JsonUtils.getCommonParams();
        // flag is unboxed, so it must not be null. When it is true, pageParams must be non-null,
        // and each of the four keys missing from it adds a null value. For example, {Page=1,
        // PageSize=10, SortBy=name, SortOrder=asc} adds those four entries to the common
        // parameters.
        if (flag) {
            permanent.put("PageSize", pageParams.get("PageSize"));
            permanent.put("Page", pageParams.get("Page"));
            permanent.put("SortBy", pageParams.get("SortBy"));
            permanent.put("SortOrder", pageParams.get("SortOrder"));
        }
        // The JSON is not passed to buildQueryString here, so from this method it reaches the
        // server only through params.
        String paramStr = JsonUtils.buildQueryString(permanent, "");
        // Logged before the suffix is appended.
        Log.i(TAG, url);
        url = url + paramStr;
        // This method has no INTERNET check and no envelope check.
        switch (httpMethod) {
            case GET:
                // GET passes a headerType of 4, since this method takes no headerType from the
                // caller.
                HttpClient.getInstance().getWithParams(4, url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case POST:
                // POST, PUT, DELETE and PATCH send params through the Json variants.
                HttpClient.getInstance().postJson(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PUT:
                HttpClient.getInstance().putJson(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case DELETE:
                HttpClient.getInstance().deleteJson(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
            case PATCH:
                HttpClient.getInstance().patchJson(url, params, new ApiCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        callback.onFailure(message);
                    }

                    @Override
                    public void onProgress(long code, String message) {
                        super.onProgress(code, message);
                        callback.onProgress(code, message);
                    }
                });
                break;
        }
    }

    /**
     * These are the five verbs the switch statements dispatch on. Each switch in this class has
     * exactly one case per constant and no default, so a new constant would do nothing until every
     * switch gets a case for it.
     */
    public enum HttpMethod{
        GET,
        POST,
        PUT,
        DELETE,
        PATCH
    }
}
