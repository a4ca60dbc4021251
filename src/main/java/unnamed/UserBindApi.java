/*
 * Posts mobile and account binding requests through ApiClient and converts the JSON replies into
 * calls on the caller's ApiCallback. Both methods pass the parsed result to onSuccess when the
 * reply code is 0 and pass the code and message to onProgress otherwise. Transport failures go to
 * ApiClient.redirectToLogin and then to onProgress with code 999. What reaches onSuccess depends
 * on the shape of the reply: a list of users, or, for short bindMobile replies, the whole
 * envelope.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.zendedex.family.R;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.base.ListJsonResult;
import com.zendedex.family.model.child.User;

import java.util.List;
import java.util.Map;

public class UserBindApi {

    /**
     * 绑定手机号
     * @param params
     * @param headers
     * @param callback
     */
    public static void bindMobile(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/user/bind/mobile" );

        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params,4,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The reply length chooses the parse: a reply of more than 100 characters is read
                // as ListJsonResult<User>, and anything shorter as JsonResult<Object>. A reply of
                // exactly 100 characters takes the short path, and one of 101 characters takes the
                // list path.
                Gson gsonInfo = new Gson();

                //解析数据
                if( ((String)response).length() > 100){
                    ListJsonResult<User> jsonResultUserBindLogin;
                    jsonResultUserBindLogin = (ListJsonResult<User>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<ListJsonResult<User>>(){}.getType());
                    if(jsonResultUserBindLogin.getCode() == 0 ){
                        List<User> userBindLogin= jsonResultUserBindLogin.getData();
                        callback.onSuccess(userBindLogin);
                    }else {
                        callback.onProgress(jsonResultUserBindLogin.getCode(), jsonResultUserBindLogin.getMessage());
                    }
                }else {
                    JsonResult<Object> jsonResult = (JsonResult<Object>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<Object>>(){}.getType());
                    if(jsonResult.getCode() == 0 ){
                        // On the short path the whole envelope, not its data field, goes to
                        // onSuccess, so callers may receive either a List<User> or a JsonResult.
                        callback.onSuccess(jsonResult);
                    }else {
                        callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                    }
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
     * 绑定账号
     * @param params
     * @param headers
     * @param callback
     */
    public static void bindAccount(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/user/bind/account" );

        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params,3,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The reply is parsed twice: first as JsonResult<Object> only to read the code and
                // message, then, only when the code is 0, again as ListJsonResult<User> to get the
                // typed data.
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<Object> jsonResultUserBindLogin = (JsonResult<Object>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<Object>>(){}.getType());
                if(jsonResultUserBindLogin.getCode() == 0 ){
                    ListJsonResult<User> userBind= (ListJsonResult<User>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<ListJsonResult<User>>(){}.getType());
                    List<User> users= userBind.getData();
                    // The typed List<User> from the second parse is what onSuccess receives; a
                    // nonzero code never triggers the second parse.
                    callback.onSuccess(users);
                }else {
                    callback.onProgress(jsonResultUserBindLogin.getCode(), jsonResultUserBindLogin.getMessage());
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
