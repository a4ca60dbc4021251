/*
 * Sends SMS verification-code, mobile login and account binding requests through ApiClient and
 * translates each JSON reply into calls on the caller's ApiCallback. Each method posts params to a
 * fixed path and wraps the caller's callback. A parsed code of 0 leads to onSuccess with the
 * parsed object, and any other code leads to onProgress with the server's code and message. The
 * two SMS methods parse the whole reply as VerificationCode, while login and binding unwrap the
 * data field of a JsonResult envelope. Transport failures go to ApiClient.redirectToLogin and then
 * to onProgress with code 999.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.zendedex.family.R;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.child.VerificationCode;
import com.zendedex.family.model.parent.LoginByVerificationCode;

import java.util.Map;

public class LoginApi {

    /**
     * 获取验证码
     * @param params
     * @param headers
     * @param callback
     */
    public static void requestSmsCode(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/user/login/sms-code" );

        // Argument 3 is the only difference from requestSmsCodeAgain, which posts to the same path
        // with 2.
        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params, 3, new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The reply is turned into text with toString() rather than cast, and parsed
                // straight into VerificationCode, which therefore carries the code and message
                // fields itself; the whole object goes to onSuccess.
                Gson gsonInfo = new Gson();

                //解析数据
                VerificationCode verificationCode = (VerificationCode) NBSGsonInstrumentation.fromJson(gsonInfo, response.toString(), VerificationCode.class);
                if(verificationCode.getCode()==0){
                    callback.onSuccess(verificationCode);
                }else{
                    callback.onProgress(verificationCode.getCode(), verificationCode.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ApiClient.redirectToLogin(error);
                // Failures report code 999 with a localized message read through
                // ApiConfig.appContext, which must be set before a request can fail.
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }

    /**
     * 重新获取验证码
     * @param params
     * @param headers
     * @param callback
     */
    public static void requestSmsCodeAgain(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/user/login/sms-code" );

        // Same path and parsing as requestSmsCode, with argument 2 in place of 3.
        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params, 2, new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Gson gsonInfo = new Gson();

                //解析数据
                VerificationCode verificationCode = (VerificationCode) NBSGsonInstrumentation.fromJson(gsonInfo, response.toString(), VerificationCode.class);
                if(verificationCode.getCode()==0){
                    callback.onSuccess(verificationCode);
                }else{
                    callback.onProgress(verificationCode.getCode(), verificationCode.getMessage());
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
     * 手机号和验证码登录
     * @param params
     * @param headers
     * @param callback
     */
    public static void loginByMobile(Map params, Map headers, ApiCallback callback) {

        String url = "https://api.app.example" + String.format ("/user/login/mobile" );

        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params,2, new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The reply is parsed as JsonResult<LoginByVerificationCode> through an anonymous
                // TypeToken so the generic argument survives erasure; only the data field reaches
                // onSuccess.
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<LoginByVerificationCode> loginByVerificationCodeJsonResult = (JsonResult<LoginByVerificationCode>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<LoginByVerificationCode>>(){}.getType());
                if(loginByVerificationCodeJsonResult.getCode() == 0 ){
                    LoginByVerificationCode loginVerificationCode = loginByVerificationCodeJsonResult.getData();
                    callback.onSuccess(loginVerificationCode);
                }else{
                    callback.onProgress(loginByVerificationCodeJsonResult.getCode(), loginByVerificationCodeJsonResult.getMessage());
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
    public static void bindAccountWithCode(Map params, Map headers, ApiCallback callback) {

        // Posts to the same account-binding path as UserBindApi.bindAccount, with the same
        // argument 3, but parses the data as LoginByVerificationCode instead of a user list.
        String url = "https://api.app.example" + String.format ("/user/bind/account" );

        ApiClient.getInstance().dispatchRequest(ApiClient.HttpMethod.POST,url, params, 3,new ApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                Gson gsonInfo = new Gson();

                //解析数据
                JsonResult<LoginByVerificationCode> loginByVerificationCodeJsonResult = (JsonResult<LoginByVerificationCode>) NBSGsonInstrumentation.fromJson(gsonInfo, (String)response,new TypeToken<JsonResult<LoginByVerificationCode>>(){}.getType());
                if(loginByVerificationCodeJsonResult.getCode() == 0 ){
                    LoginByVerificationCode loginVerificationCode = loginByVerificationCodeJsonResult.getData();
                    callback.onSuccess(loginVerificationCode);
                }else{
                    callback.onProgress(loginByVerificationCodeJsonResult.getCode(), loginByVerificationCodeJsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ApiClient.redirectToLogin(error);
                // Unlike the other failures in this class, this one passes the raw transport error
                // string to the caller instead of the localized message, still with code 999.
                callback.onProgress(999, error);
            }
        });
    }
}
