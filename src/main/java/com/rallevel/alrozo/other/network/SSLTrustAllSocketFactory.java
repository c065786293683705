/*
 * Supplies an Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, initialised
 * with the platform's default key and trust managers, and which checks the host name with the
 * browser-compatible verifier after each socket is layered. getSocketFactory builds it over an
 * empty KeyStore of the default type and returns null if any step throws.
 */
package com.rallevel.alrozo.other.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLTrustAllSocketFactory extends SSLSocketFactory {

    private SSLContext mSSLContext;
    private static final String TAG = "SSLTrustAllSocketFactory";

    /**
     * 使用系统默认的 TrustManager 初始化 TLS 上下文
     */
    public SSLTrustAllSocketFactory(KeyStore truststore) throws KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        try {
            mSSLContext = SSLContext.getInstance("TLS");
            mSSLContext.init(null, null, new SecureRandom());
            setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
        }

    }

    /**
     * 获取SocketFactory，失败时返回 null
     */
    public static SSLSocketFactory getSocketFactory() {
        SSLTrustAllSocketFactory factory = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store; it goes only to the superclass
            // constructor, while sockets come from mSSLContext.
            trustStore.load(null, null);
            factory = new SSLTrustAllSocketFactory(trustStore);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return factory;
    }

    public Socket createSocket() throws IOException {
        // Unconnected sockets come straight from the context; the host-name check happens only in
        // the layered overload below.
        return mSSLContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLContext.getSocketFactory().createSocket(socket, host,
                port, autoClose);
        // Verifying starts the handshake if needed and throws on a name mismatch, so the socket is
        // returned only for a matching host.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    public class SSLTrustAllManager implements X509TrustManager {
        final SSLTrustAllSocketFactory outer;

        public SSLTrustAllManager(SSLTrustAllSocketFactory sslTrustAllSocketFactory) {
            outer = sslTrustAllSocketFactory;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

    }

}
