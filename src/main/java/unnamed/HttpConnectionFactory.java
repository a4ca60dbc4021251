/*
 * Opens a connection for a URL, given whether it is a POST and both timeouts.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * Opens the connection of a request made with RequestBuilder.
 */
public interface HttpConnectionFactory {
    HttpURLConnection openConnection(String url, boolean isPost, int connectTimeout, int readTimeout);
}
