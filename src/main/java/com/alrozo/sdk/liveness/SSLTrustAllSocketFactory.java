/*
 * Supplies the HTTPS socket factory for HttpRequest. It creates sockets from its own TLS
 * SSLContext and checks each host name with the browser-compatible verifier. getSocketFactory
 * builds the parent from an empty key store of the default type, and returns null if any step
 * throws.
 */
package com.alrozo.sdk.liveness;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

class SSLTrustAllSocketFactory extends SSLSocketFactory {
    private static final String TAG = "SSLTrustAllSocketFactory";
    private SSLContext mSSLContext;

    public SSLTrustAllSocketFactory(KeyStore truststore)
            throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        try {
            mSSLContext = SSLContext.getInstance("TLS");
            // default trust managers validate the server certificate chain
            mSSLContext.init(null, null,
                    new SecureRandom());
            this.setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
        }

    }

    @Override
    public Socket createSocket() throws IOException {
        // Unconnected sockets also come from mSSLContext, so both overloads share its settings.
        return mSSLContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mSSLContext.getSocketFactory().createSocket(socket,
                host, port, autoClose);
        // verify throws an SSLException when the certificate does not match host, so a socket that
        // fails the check is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    public static SSLSocketFactory getSocketFactory() {
        SSLTrustAllSocketFactory ret = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store for the parent constructor.
            trustStore.load(null, null);
            ret = new SSLTrustAllSocketFactory(trustStore);
        } catch (Throwable t) {
            Log.d(TAG, t.getMessage());
            t.printStackTrace();
        }

        return ret;
    }
}
