/*
 * Opens HTTP or HTTPS connections for the HttpConnectionFactory interface, and for HTTPS can limit
 * trust to one X.509 CA certificate, loaded from a file path or from a stream. openConnection
 * creates the connection and sets the method. For HTTPS it then uses the path if one is set,
 * otherwise the stream, and builds a one-entry key store, trust manager and TLS context for that
 * connection alone. Finally it sets a close header and the timeouts. Any setup failure is printed,
 * the connection is disconnected and null is returned.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS请求客户端。可以使用指定的自签证书防止中间人攻击
 * Android的Https请求库。同时支持Http协议
 */
@NBSInstrumented
public class CertificateConnectionFactory implements HttpConnectionFactory {
    /**
     * Delegates to whatever default hostname verifier is set when each check runs, so hostname
     * checking stays the platform's even though the trusted CAs are replaced.
     */
    private final static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String string, SSLSession ssls) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, ssls);
        }
    };

    /**
     * 本地ca文件路径
     */
    private String certificatePath = null;

    /**
     * 证书输入流
     */
    private InputStream certificateStream = null;

    public String getCertificatePath() {
        return certificatePath;
    }

    /**
     * @param certificatePath 本地ca文件路径
     */
    public void setCertificatePath(String certificatePath) {
        this.certificatePath = certificatePath;
    }

    public InputStream getCertificateStream() {
        return certificateStream;
    }

    /**
     * @param certificateStream 从资源中加载到的流
     */
    public void setCertificateStream(InputStream certificateStream) {
        this.certificateStream = certificateStream;
    }

    /**
     * A new file stream is opened on every call; a missing file raises FileNotFoundException,
     * which openConnection catches, so it returns null.
     */
    private void applyCertificateFile(final String certificatePath, HttpsURLConnection urlConnection) throws CertificateException, KeyStoreException, NoSuchAlgorithmException, IOException, KeyManagementException, FileNotFoundException {
        applyCertificateStream(new FileInputStream(certificatePath), urlConnection);
    }

    /**
     * Parses one certificate from the stream's current position. The key store holds only that
     * entry and none of the system CAs, so the connection accepts only chains that end at this
     * certificate.
     */
    private void applyCertificateStream(final InputStream certificateInputStream, HttpsURLConnection urlConnection) throws CertificateException, KeyStoreException, NoSuchAlgorithmException, IOException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Certificate certificate = certificateFactory.generateCertificate(certificateInputStream);

        //Create a KeyStore containing our trusted CAs
        KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null data creates an empty store; setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keystore.load(null, null);
        keystore.setCertificateEntry("ca", certificate);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keystore);

        //Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers means no client certificate is offered; a null random source selects
        // the default one.
        sslContext.init(null, tmf.getTrustManagers(), null);

        // Create an ssl socket factory with our TrustManager
        urlConnection.setHostnameVerifier(hostnameVerifier);
        // Set on this connection only, not as the class-wide default, so other HTTPS connections
        // keep their own trust settings.
        urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
    }

    @Override
    public HttpURLConnection openConnection(String url, boolean isPost, int connectTimeout, int readTimeout) {
        HttpURLConnection urlConnection = null;
        try {
            // The connection is created but not yet connected, which is why the method, socket
            // factory and timeouts below can still be applied.
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());

            if (isPost) {
                //设置为Post方式
                urlConnection.setRequestMethod("POST");
            } else {
                //设置为Get方式
                urlConnection.setRequestMethod("GET");
            }

            // Plain HTTP connections skip all certificate setup. A non-empty path wins over the
            // stream, and an empty path counts as unset.
            if (urlConnection instanceof HttpsURLConnection) {
                if (null != certificatePath && certificatePath.length() > 0)
                    applyCertificateFile(certificatePath, (HttpsURLConnection) urlConnection);
                else if (null != certificateStream) {
                    // Marked and reset, so that every connection reads the certificate from its start.
                    if (!certificateStream.markSupported())
                        certificateStream = new BufferedInputStream(certificateStream);
                    // The limit of Integer.MAX_VALUE keeps the mark valid however many bytes the
                    // parser reads. The buffered wrapper replaces the field, so later calls reuse
                    // it and can rewind.
                    certificateStream.mark(Integer.MAX_VALUE);
                    applyCertificateStream(certificateStream, (HttpsURLConnection) urlConnection);
                    certificateStream.reset();
                }
            }

            // Asks the server not to keep the connection alive after this request.
            urlConnection.setRequestProperty("Connection", "close");

            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);

        } catch (IOException | NoSuchAlgorithmException | KeyManagementException | CertificateException | KeyStoreException e) {
            // Setup failures are only printed, so callers must check the result for null.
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

        return urlConnection;
    }
}
