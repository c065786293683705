/*
 * Takes a HomePageIndexRequest and returns nothing. The HomePageIndexResponse comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.HomePageIndexRequest;
import com.rallevel.alrozo.model.common.message.HomePageIndexResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface HomePageIndexService {
	public void homePageIndexService(
			HomePageIndexRequest homePageIndexRequest,
			ServiceCallback<HomePageIndexResponse> callback);
}
