/*
 * Takes a LoginInitRequest and returns nothing. The LoginInitResponse comes back only through the
 * supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.model.common.message.LoginInitResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface LoginInitService {
	public void loginInitService(LoginInitRequest respState,
			ServiceCallback<LoginInitResponse> callback);
}
