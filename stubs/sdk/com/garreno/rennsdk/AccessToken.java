// Stand-in for the Renren SDK's com.garreno.rennsdk.AccessToken (not served by any repository):
// the token a Renren sign-in gives.
package com.garreno.rennsdk;

public class AccessToken {

	public String accessToken;

	public AccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
