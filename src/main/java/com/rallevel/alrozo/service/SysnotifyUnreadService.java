/*
 * Takes a SysnotifyUnreadRequest and returns nothing. The SysnotifyUnreadResponse comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.SysnotifyUnreadRequest;
import com.rallevel.alrozo.model.common.message.SysnotifyUnreadResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface SysnotifyUnreadService {
	public void sysnotifyUnreadService(
			SysnotifyUnreadRequest sysnotifyUnreadRequest,
			ServiceCallback<SysnotifyUnreadResponse> callback);
}
