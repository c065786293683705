/*
 * Implements X509TrustManager with client and server checks that return without throwing and a
 * null accepted-issuer list. It holds the socket factory passed to its constructor.
 */
package com.alrozo.sdk.liveness;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class SSLTrustAllManager implements X509TrustManager {
    final SSLTrustAllSocketFactory socketFactory;

    public SSLTrustAllManager(SSLTrustAllSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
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
