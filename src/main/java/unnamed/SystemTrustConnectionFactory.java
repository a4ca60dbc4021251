/*
 * Opens HTTP or HTTPS connections set to GET or POST, with the given timeouts and with Connection:
 * close. For HTTPS it installs a TLS context whose trust manager passes every server chain to the
 * platform's default trust manager. It also installs a hostname verifier that calls the default
 * verifier, so certificates and hostnames are checked as the system would check them. The opened
 * connection is wrapped by NBSInstrumentation before it is configured. Any exception while opening
 * or configuring disconnects the partial connection and returns null, so callers check for null
 * instead of catching.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP(HTTPS)请求客户端。服务器证书由系统信任的证书检查，主机名由系统默认的校验器检查。
 * Android的Https请求库。同时支持Http协议
 */
@NBSInstrumented
public class SystemTrustConnectionFactory implements HttpConnectionFactory {
    /**
     * A static array shared by every connection; its single manager holds no state of its own and
     * delegates server checks.
     */
    private final static TrustManager[] trustManagers = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    try {
                        // A new factory is built on every server check; initializing it with a
                        // null KeyStore loads the platform's default trusted certificates.
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        factory.init((KeyStore) null);
                        ((X509TrustManager) factory.getTrustManagers()[0]).checkServerTrusted(chain, authType);
                    } catch (GeneralSecurityException e) {
                        // Wrapping keeps to the CertificateException that the checkServerTrusted
                        // signature allows, so a setup failure fails the handshake as a
                        // certificate error.
                        throw new CertificateException(e);
                    }
                }
            }};

    private final static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is fetched at verify time, so a default that is changed later
            // still applies.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * 安装按系统信任的证书和主机名检查的SSL设置
     */
    public void applySystemTrustSsl(HttpsURLConnection urlConnection) throws KeyManagementException, NoSuchAlgorithmException {
        // Both the verifier and the socket factory are set before the connection connects, because
        // the handshake reads them.
        urlConnection.setHostnameVerifier(hostnameVerifier);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A new context per connection; null key managers leave key selection to the installed
        // providers' defaults.
        sslContext.init(null, trustManagers, new SecureRandom());

        // Create an ssl socket factory with the system-trusting manager
        urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
    }

    @Override
    public HttpURLConnection openConnection(String url, boolean isPost, int connectTimeout, int readTimeout) {
        HttpURLConnection urlConnection = null;
        try {
            // The wrapped result is cast back to HttpURLConnection; a non-HTTP URL fails the cast
            // and ends in the catch, so null is returned.
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());

            if (isPost) {
                //设置为Post方式
                urlConnection.setRequestMethod("POST");
            } else {
                //设置为Get方式
                urlConnection.setRequestMethod("GET");
            }

            // Plain HTTP skips the SSL setup entirely.
            if (urlConnection instanceof HttpsURLConnection) {
                //安装证书
                applySystemTrustSsl((HttpsURLConnection) urlConnection);
            }

            // Asks the server to close the connection after the response instead of keeping it
            // alive for reuse.
            urlConnection.setRequestProperty("Connection", "close");

            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);

        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            // Disconnect failures are only printed, so the method still returns null rather than
            // throwing.
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            urlConnection = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            urlConnection = null;
        }


        // Null exactly when one of the steps above threw.
        return urlConnection;
    }
}
