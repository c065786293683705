/*
 * Handles the reply to the location upload: on success it logs the reply and stops
 * AddressLocationManager, which SignDayHandler starts.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.network.ResponseHandler;

/**
 * 上传用户位置信息
 */
class UploadLocationHandler extends ResponseHandler{
	
	UploadLocationHandler(){
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		Logger.e("createUploadLocationInfoReq success : "+result);
		AddressLocationManager.stop();
	}
}
