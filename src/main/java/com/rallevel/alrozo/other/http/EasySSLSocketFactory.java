/*
 * Apache HttpClient socket factory that makes its sockets from its own TLS SSLContext, not the
 * superclass's, while still applying the superclass's hostname verifier to layered sockets. The
 * truststore handed to the constructor reaches only the superclass.
 */
package com.rallevel.alrozo.other.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class EasySSLSocketFactory extends SSLSocketFactory
{  
	SSLContext sslContext = SSLContext.getInstance("TLS");  
	public EasySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
	KeyManagementException, KeyStoreException, UnrecoverableKeyException
	{  
		super(truststore);  
		// null trust managers: the platform's default certificate validation is used
		sslContext.init(null, null, null);  
	}  
	@Override  
	public Socket createSocket() throws IOException 
	{  
		return sslContext.getSocketFactory().createSocket();  
	}  
	@Override  
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{  
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket,host,port,autoClose);
		// verify throws an IOException when the host does not match the certificate, so a
		// mismatched socket is never returned to the caller.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
