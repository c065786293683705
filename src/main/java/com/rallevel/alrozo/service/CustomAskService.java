/*
 * Submits a CustomAskRequest. The method is void, so the CustomAskResponse reaches the caller only
 * through the ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.CustomAskRequest;
import com.rallevel.alrozo.model.common.message.CustomAskResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

/**
 * 自定义问题
 */
public interface CustomAskService {
	public void customAskService(CustomAskRequest customAskRequest,
			ServiceCallback<CustomAskResponse> callback);
}
