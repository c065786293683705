/*
 * Takes a SysNotifyIndexRequest and returns nothing. The SysNotifiyIndexResponse comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.SysNotifiyIndexResponse;
import com.rallevel.alrozo.model.common.message.SysNotifyIndexRequest;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface SysNotifyIndexService {
	public void sysNotifyIndexService(
			SysNotifyIndexRequest sysNotifyIndexRequest,
			ServiceCallback<SysNotifiyIndexResponse> callback);
}
