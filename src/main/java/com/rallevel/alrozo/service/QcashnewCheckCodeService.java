/*
 * Takes a QcashnewCheckCodeReq and returns nothing. The QcashnewCheckCodeResp comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeReq;
import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeResp;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface QcashnewCheckCodeService {

	public void qcashnewCheckCodeService(
			QcashnewCheckCodeReq respState,
			ServiceCallback<QcashnewCheckCodeResp> callback);

}
