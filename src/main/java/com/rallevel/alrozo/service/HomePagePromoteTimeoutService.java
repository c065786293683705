/*
 * Single void operation whose HomePagePromoteTimeoutResponse is delivered through the supplied
 * ServiceCallback, not returned to the caller.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.HomePagePromoteTimeoutReq;
import com.rallevel.alrozo.model.common.message.HomePagePromoteTimeoutResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface HomePagePromoteTimeoutService {
	public void homePagePromoteTimeoutService(
			HomePagePromoteTimeoutReq homePagePromoteTimeoutReq,
			ServiceCallback<HomePagePromoteTimeoutResponse> callback);
}
