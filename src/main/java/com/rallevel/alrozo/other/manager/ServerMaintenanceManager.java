package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONObject;

/**
 * Asks the server whether it is in maintenance before the app starts.
 */
public class ServerMaintenanceManager {

	public interface GetServiceMaintenanceStatue {
		/**
		 * @param isMaintenance true while the server is in maintenance
		 * @param description the address of the maintenance page, shown instead of the app
		 */
		void handle(boolean isMaintenance, String description);
	}

	/**
	 * Answers the observer exactly once. An answer that cannot be read, a failure and a bad
	 * connection all count as "not in maintenance", so the app still starts when the check fails.
	 */
	public static void getServerMainteanceStatue(final GetServiceMaintenanceStatue observer, Context context) {
		HttpRequest request = AppRequestFactory.createServerMaintenanceReq();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("getServerMainteanceStatue=" + content);
				boolean isMaintenance = false;
				String url = "";
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if ("1".equals(object.optString("successful"))) {
						JSONObject data = object.optJSONObject("data");
						if (data != null) {
							// "1" means in maintenance; the page address comes with it.
							isMaintenance = "1".equals(data.optString("isMaintenance"));
							url = data.optString("url");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (observer != null) {
					observer.handle(isMaintenance, url);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				if (observer != null) {
					observer.handle(false, "");
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				if (observer != null) {
					observer.handle(false, "");
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
