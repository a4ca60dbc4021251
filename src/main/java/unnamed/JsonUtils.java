/*
 * Builds request text for ApiClient and HttpClient: Gson JSON of a parameter map, query strings
 * with URL-encoded values, and maps whose values are turned into text.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON and query-string helpers for ApiClient and HttpClient.
 */
public class JsonUtils {

    public static String toJson(Map params) {
        // A null map gives "{}".
        return new Gson().toJson(params == null ? new HashMap() : params);
    }

    /**
     * A new, empty map each call, to which callers add their parameters.
     */
    public static Map getCommonParams() {
        return new HashMap<String, String>();
    }

    /**
     * "?key=value&..." with values URL-encoded, then "&Body=json" when json is not empty. The
     * result always starts a query, so HttpClient can append "&..." to it.
     */
    public static String buildQueryString(Map params, String json) {
        // Example: {a="1 2"} with json "{}" gives "?a=1+2&Body=%7B%7D"; keys are not encoded, and
        // entries follow the map's iteration order.
        StringBuilder query = new StringBuilder("?");
        if (params != null) {
            for (Object key : params.keySet()) {
                appendParam(query, String.valueOf(key), params.get(key));
            }
        }
        if (!StringUtils.isEmpty(json)) {
            appendParam(query, "Body", json);
        }
        return query.toString();
    }

    public static String joinParams(Map<String, String> params, String json) {
        return buildQueryString(params, json);
    }

    /**
     * The entries of info with their values as text; a null map gives an empty one.
     */
    public static Map<String, String> toParamMap(Map info) {
        Map<String, String> params = new HashMap<>();
        if (info != null) {
            for (Object key : info.keySet()) {
                // A null value becomes the text "null".
                params.put(String.valueOf(key), String.valueOf(info.get(key)));
            }
        }
        return params;
    }

    private static void appendParam(StringBuilder query, String key, Object value) {
        // Anything past the leading '?' means an earlier parameter is present, so a separator is
        // needed.
        if (query.length() > 1) {
            query.append("&");
        }
        try {
            query.append(key).append("=").append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.getInstance().reportException(e);
        }
    }
}
