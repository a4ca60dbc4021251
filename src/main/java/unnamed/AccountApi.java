/*
 * Provides static wrappers for the parent's account endpoints. Each gives an HTTP method, a path
 * and a Gson TypeToken for the JsonResult around its data, then passes params and callback to
 * CourseApi.request. The headers argument is accepted but not forwarded. Callers cast onSuccess
 * data to the type in the token, as SwitchChildActivity does with List<User>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.child.User;
import com.zendedex.family.model.child.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * The parent's account calls: profile, children, feedback and the app's newest version. Replies
 * are read as CourseApi reads its own.
 */
public class AccountApi {

    /**
     * 家长信息
     */
    public static void getUserInfo(Map params, Map headers, ApiCallback callback) {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop, so the reply parses as JsonResult<UserInfo>.
        CourseApi.request(ApiClient.HttpMethod.GET, "/user/info", params, new TypeToken<JsonResult<UserInfo>>(){}.getType(), callback);
    }

    /**
     * 修改家长信息: params carry the fields that change (name, sex, birthday, education, job).
     */
    public static void updateUserInfo(Map params, Map headers, ApiCallback callback) {
        // This uses the same path as getUserInfo; only POST separates an update from a read.
        CourseApi.request(ApiClient.HttpMethod.POST, "/user/info", params, new TypeToken<JsonResult<UserInfo>>(){}.getType(), callback);
    }

    /**
     * 绑定的孩子
     */
    public static void getChildren(Map params, Map headers, ApiCallback callback) {
        CourseApi.request(ApiClient.HttpMethod.GET, "/user/children", params, new TypeToken<JsonResult<List<User>>>(){}.getType(), callback);
    }

    /**
     * 解绑孩子: params carry the child's sub_account; the reply is the children still bound.
     */
    public static void unbindChild(Map params, Map headers, ApiCallback callback) {
        // SwitchChildActivity takes the first child of this returned list as the new current
        // child.
        CourseApi.request(ApiClient.HttpMethod.POST, "/user/unbind", params, new TypeToken<JsonResult<List<User>>>(){}.getType(), callback);
    }

    /**
     * 意见反馈: params carry type, content and contact.
     */
    public static void sendFeedback(Map params, Map headers, ApiCallback callback) {
        CourseApi.request(ApiClient.HttpMethod.POST, "/feedback", params, new TypeToken<JsonResult<Object>>(){}.getType(), callback);
    }

    /**
     * 最新版本: the data holds "version" and "description".
     */
    public static void getNewestVersion(Map params, Map headers, ApiCallback callback) {
        // Map<String, String> makes every data value come back as a string.
        CourseApi.request(ApiClient.HttpMethod.GET, "/app/version", params, new TypeToken<JsonResult<Map<String, String>>>(){}.getType(), callback);
    }
}
