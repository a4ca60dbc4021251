/*
 * Fetches the child's courses, class records, progress, details, daily classes, report situations,
 * packages and reports, each by a GET with the given params. Every public method passes request
 * its path and a Gson type of JsonResult wrapping the expected data. request sends the call
 * through ApiClient, parses the reply into that type and passes on either the data or the server's
 * code and message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.zendedex.family.R;
import com.zendedex.family.model.base.JsonResult;
import com.zendedex.family.model.child.CourseClass;
import com.zendedex.family.model.child.CourseDetail;
import com.zendedex.family.model.child.PackageItem;
import com.zendedex.family.model.child.Report;
import com.zendedex.family.model.child.StudyProgress;
import com.zendedex.family.model.parent.AllAlreadlyClass;
import com.zendedex.family.model.parent.AllCourse;
import com.zendedex.family.model.parent.ReportSituation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course, class and report calls of the current child. Code 0 hands the data to onSuccess; other
 * server codes go to onProgress with the server message; transport failures go to the login
 * redirect helper, then to onProgress(999, ...).
 */
public class CourseApi {

    /**
     * 全部课程
     */
    public static void getCourseList(Map params, Map headers, ApiCallback callback) {
        // The anonymous TypeToken subclass keeps the full generic type at run time, which request
        // needs both to parse the data and to tell whether it is a list.
        request(ApiClient.HttpMethod.GET, "/course/list", params, new TypeToken<JsonResult<AllCourse>>(){}.getType(), callback);
    }

    /**
     * 已上课程
     */
    public static void getCourseRecord(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/course/record", params, new TypeToken<JsonResult<AllAlreadlyClass>>(){}.getType(), callback);
    }

    /**
     * 学习进度
     */
    public static void getStudyProgress(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/course/progress", params, new TypeToken<JsonResult<StudyProgress>>(){}.getType(), callback);
    }

    /**
     * 课程详情: params carry the enrollId.
     */
    public static void getCourseDetail(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/course/detail", params, new TypeToken<JsonResult<CourseDetail>>(){}.getType(), callback);
    }

    /**
     * 某天的课程: params carry the date as yyyy-MM-dd.
     */
    public static void getCalendarClasses(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/course/calendar", params, new TypeToken<JsonResult<List<CourseClass>>>(){}.getType(), callback);
    }

    /**
     * 课堂报告 of the study tab
     */
    public static void getReportSituations(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/report/situation", params, new TypeToken<JsonResult<List<ReportSituation>>>(){}.getType(), callback);
    }

    /**
     * 课程包 of the child
     */
    public static void getPackages(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/course/packages", params, new TypeToken<JsonResult<List<PackageItem>>>(){}.getType(), callback);
    }

    /**
     * 全部报告: params may carry the enrollId of one package.
     */
    public static void getAllReports(Map params, Map headers, ApiCallback callback) {
        request(ApiClient.HttpMethod.GET, "/report/all", params, new TypeToken<JsonResult<List<Report>>>(){}.getType(), callback);
    }

    /**
     * Sends path on the app's server with the child's headers (type 4) and reads the reply as
     * type, a JsonResult of the data.
     */
    static void request(ApiClient.HttpMethod method, String path, Map params, final Type type, final ApiCallback callback) {
        // path is appended to the fixed server base, so it must start with a slash.
        String url = "https://api.app.example" + path;
        ApiClient.getInstance().dispatchRequest(method, url, params, 4, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The reply arrives as a JSON string and is parsed into the caller's type, through
                // Gson wrapped in an instrumentation call.
                JsonResult<Object> jsonResult = (JsonResult<Object>) NBSGsonInstrumentation.fromJson(new Gson(), (String) response, type);
                if (jsonResult.getCode() == 0) {
                    // An empty list comes as no data, since HttpClient.fixEmptyData turns "data":[]
                    // into an object.
                    Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // Example: for JsonResult<List<Report>> the data type is List<Report>, a
                    // parameterized type whose raw type is List, so null data becomes an empty
                    // list; for JsonResult<CourseDetail> null data stays null.
                    boolean list = dataType instanceof ParameterizedType && ((ParameterizedType) dataType).getRawType() == List.class;
                    callback.onSuccess(jsonResult.getData() == null && list ? new ArrayList<>() : jsonResult.getData());
                } else {
                    // Codes other than 0 reach the caller's onProgress; this method never calls
                    // the caller's onFailure.
                    callback.onProgress(jsonResult.getCode(), jsonResult.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // The error text goes to the login redirect helper before the caller hears of it.
                ApiClient.redirectToLogin(error);
                // 999 is used here only for transport failures, and the message is the localized
                // text for a failed remote request.
                callback.onProgress(999, ApiConfig.appContext.getString(R.string.problemRemoteRequestContactAdministrator));
            }
        });
    }
}
