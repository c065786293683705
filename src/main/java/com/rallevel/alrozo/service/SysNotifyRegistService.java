/*
 * Takes a SysNotifyRegistRequest and returns nothing. The SysNotifyRegistResponse comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.SysNotifyRegistRequest;
import com.rallevel.alrozo.model.common.message.SysNotifyRegistResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface SysNotifyRegistService {
	public void sysNotifyRegistService( SysNotifyRegistRequest sysNotifyRegistRequest,
			ServiceCallback<SysNotifyRegistResponse> callback);
}
