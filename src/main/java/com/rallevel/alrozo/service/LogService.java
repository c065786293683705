/*
 * Sends a LogRequest and hands the LogResponse to the supplied callback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface LogService {
	public void logService(
			LogRequest logRequest,
			ServiceCallback<LogResponse> callback);
}
