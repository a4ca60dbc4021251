/*
 * Holds the content type and charset of a request body. Subclasses put their headers on the
 * connection and write the body to its output stream, each returning a boolean to the caller.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * A body that RequestBuilder writes to its connection.
 */
public abstract class ConnectionBody {
    private String contentType;
    private String charset;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public abstract boolean applyHeaders(HttpURLConnection urlConn);

    public abstract boolean writeBody(OutputStream os);
}
