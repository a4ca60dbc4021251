/*
 * Joins the query string built by JsonUtils onto a URL, using "&" when the URL already contains
 * "?".
 */
package unnamed;

import java.util.Map;

/**
 * Appends query parameters to a URL.
 */
public class UrlBuilder {
    public static String build(String url, Map<String, Object> params) {
        String query = JsonUtils.buildQueryString(params, null);
        // The query carries one leading separator, which substring(1) strips below; a length of 1
        // means it holds nothing else, so the URL is returned unchanged.
        if (query.length() == 1) {
            return url;
        }
        return url.contains("?") ? url + "&" + query.substring(1) : url + query;
    }
}
