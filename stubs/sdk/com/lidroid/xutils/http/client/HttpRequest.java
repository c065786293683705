// Stand-in for xUtils' com.lidroid.xutils.http.client.HttpRequest (xUtils 2 is not served by any
// registry): holds the HttpMethod that HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET, POST
	}
}
