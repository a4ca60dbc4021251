/*
 * Decides whether a response state calls for a retry, and splits a Content-Type value into a MIME
 * type and a charset.
 */
package unnamed;

/**
 * Reads content types and response states of RequestBuilder's requests.
 */
public class ContentTypeParser {

    /**
     * 401, the state of a request whose token has run out, is worth retrying after a refresh.
     */
    public static boolean isRetryCode(int state) {
        return state == 401;
    }

    /**
     * The MIME type of contentType (text/plain when it is empty) and a supported charset: the one
     * in contentType, else charsetName, else none.
     */
    public static RequestContent parse(String content, String contentType, String charsetName) {
        String mimeType = "text/plain";
        String charset = charsetName;
        if (!StringUtils.isEmpty(contentType)) {
            // Example: "text/html; charset=UTF-8" gives MIME type text/html and charset UTF-8;
            // parameters other than charset are skipped, and when charset appears twice the last
            // one wins.
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    charset = part.substring("charset=".length());
                }
            }
        }
        return new RequestContent(mimeType, RequestBodyUtils.validCharsetName(charset));
    }
}
