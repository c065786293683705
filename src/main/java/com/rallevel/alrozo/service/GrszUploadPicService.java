/*
 * Takes an upload request and hands the UploadPicResponse to the callback rather than returning
 * it.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.model.common.message.UploadPicResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface GrszUploadPicService {
	public void grszUploadPicService(UploadPicRequest request,ServiceCallback<UploadPicResponse> callback);
}
