/*
 * Sends file-token, upload and avatar requests through the shared ApiClient and turns each raw
 * JSON reply into a call on the caller's ApiCallback. Every method wraps the caller's callback in
 * an anonymous ApiCallback. On a transport success it parses the reply string into a JsonResult
 * envelope, passes the payload to onSuccess when the code is 0, and otherwise reports the server's
 * code and message through onProgress. On a transport failure it first passes the error to
 * ApiClient.redirectToLogin and then reports code 999 with a localized message, so callers read
 * every error from onProgress rather than from onFailure.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.zendedex.family.R;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.child.FileToken;
import com.zendedex.family.model.child.UserInfo;

import java.util.Map;

public class FileApi {

    /**
     * 获取上传token
     * @param params
     * @param headers
     * @param callback
     */
    public static void fetchUploadToken(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/wcs/token" );
        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST, url, params,4,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The anonymous TypeToken subclass below keeps the JsonResult<FileToken> type
                // argument at runtime, which a plain class literal would lose to erasure; the
                // reply object is cast to String, so it must arrive as text.
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<FileToken> jsonResult = (JsonResult<FileToken>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<FileToken>>(){}.getType());
                // Code 0 is the only success value; any other code goes with its message to
                // onProgress, which serves callers as the error channel.
                if(jsonResult.getCode() == 0 ){
                    FileToken FileToken= jsonResult.getData();
                    callback.onSuccess(FileToken);
                }else{
                    callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // The error string goes to ApiClient.redirectToLogin first, and the caller's
                // onProgress runs only after that returns.
                ApiClient.redirectToLogin(error);
                // 999 is the fixed code for transport failures; the message is read from string
                // resources through ApiConfig.appContext, so that context must be set before any
                // request can fail.
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }

    /**
     * 上传文件
     * @param params
     * @param filepath
     * @param filename
     * @param callback
     */
    public static void uploadFile(Map params, String filepath,String filename, ApiCallback callback) {

        String url = "https://upload.app.example/file/upload";
        // Upload goes through uploadRequest instead of dispatchRequest, sending the file at
        // filepath under filename together with params to a separate upload host.
        ApiClient.getInstance().uploadRequest(filepath,filename, url, params, new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<Object> jsonResult = (JsonResult<Object>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<Object>>(){}.getType());
                if(jsonResult.getCode() == 0 ){
                    // A successful upload reports the integer 0 rather than the parsed data, so
                    // callers can only test for success here.
                    callback.onSuccess(0);
                }else {
                    callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ApiClient.redirectToLogin(error);
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }

    /**
     * 更换头像
     * @param params
     * @param headers
     * @param callback
     */
    public static void updateAvatar(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/avatar" );
        // updateAvatar and deleteAvatar pass the same method, path and argument 4 to
        // dispatchRequest; only params and the reply parsing differ between them.
        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST, url, params,4,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<UserInfo> jsonResult = (JsonResult<UserInfo>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<UserInfo>>(){}.getType());

                if(jsonResult.getCode() == 0 ){
                    UserInfo userInfo= jsonResult.getData();
                    // The payload is parsed as UserInfo, so the caller receives a typed user
                    // record on success.
                    callback.onSuccess(userInfo);
                }else{
                    callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ApiClient.redirectToLogin(error);
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }

    /**
     * 删除头像
     * @param params
     * @param headers
     * @param callback
     */
    public static void deleteAvatar(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/avatar" );
        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST, url, params,4,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<Object> jsonResult = (JsonResult<Object>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<Object>>(){}.getType());
                if(jsonResult.getCode() == 0 ){
                    Object obj = jsonResult.getData();
                    // The payload stays an untyped Object, whatever Gson built from the data
                    // field, and is passed on unchanged.
                    callback.onSuccess(obj);
                }else {
                    callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ApiClient.redirectToLogin(error);
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }

}
