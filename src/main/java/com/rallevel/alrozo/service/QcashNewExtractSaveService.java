/*
 * Takes a QcashNewExtractSaveRequest and returns nothing. The QcashNewExtractSaveResponse reaches
 * the caller only through the ServiceCallback it passes in.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface QcashNewExtractSaveService {

	public void qcashNewExtractSaveService(
			QcashNewExtractSaveRequest respState,
			ServiceCallback<QcashNewExtractSaveResponse> callback);
}
