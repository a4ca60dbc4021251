/*
 * An immutable pair of a MIME type and an optional charset that formats as a Content-Type value.
 */
package unnamed;

/**
 * The MIME type and charset of a request body.
 */
public class RequestContent {
    private final String mimeType;
    private final String charset;

    RequestContent(String mimeType, String charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getCharset() {
        return charset;
    }

    public String getMimeTypeWithCharset() {
        // "text/plain" with "UTF-8" gives "text/plain; charset=UTF-8"; a null charset gives the
        // bare type.
        return charset == null ? mimeType : mimeType + "; charset=" + charset;
    }
}
