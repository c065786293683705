/*
 * Builds a log upload request from the given LogRequest through AppRequestFactory and starts it on
 * the application's shared HTTP engine. When the request succeeds, the server's reply is printed
 * to standard output and also passed to Logger.e.
 */
package com.rallevel.alrozo.manager;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.other.logger.Logger;

public class AlrozoLogManager {

	public static void uploadAppLog(LogRequest logRequest) {
		HttpRequest httpRequest = AppRequestFactory.createAppUploadLogReq(logRequest);
		httpRequest.setResponseHandler(new ResponseHandler() {
			
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				System.out.println("-----uploadAppLog-------------------");
				// Logger.e writes at error level even though this branch handles a successful
				// reply.
				Logger.e("uploadAppLog="+content);
			}
			
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
