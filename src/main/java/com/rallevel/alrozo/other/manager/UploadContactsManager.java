package com.rallevel.alrozo.other.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.contact.ContactInfo;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ContactUtil;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Contacts authorization: reads the phone's contacts and sends them to the server, which then lets
 * the user peek at friends' limits.
 */
public class UploadContactsManager {

	public interface UploadContactsObserver {
		/**
		 * @param code 0 when the contacts were taken, another value when not
		 */
		void handle(int code);
	}

	/**
	 * Reading the contacts may take a while, so it runs on a worker thread; the request is started
	 * back on the screen's thread. The listener hears the start and the end; a successful upload
	 * is also announced to the UserAuthContactObserver observers.
	 */
	public static void uploadContactsAndPeek(final Activity activity, final UploadContactsListener listener) {
		if (listener != null) {
			listener.showCenterLoading();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				ArrayList<ContactInfo> contacts = ContactUtil.getContacts(activity);
				final String contactsJson = new Gson().toJson(contacts != null ? contacts
						: new ArrayList<ContactInfo>());
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sendContacts(activity, contactsJson, listener);
					}
				});
			}
		}).start();
	}

	private static void sendContacts(final Activity activity, String contactsJson,
			final UploadContactsListener listener) {
		HttpRequest request = AppRequestFactory.createUploadContactsReq(contactsJson);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("uploadContactsAndPeek=" + content);
				if (listener != null) {
					listener.onSuccess();
				}
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					if ("1".equals(object.optString("successful"))) {
						AlrozoAgent.getAlrozoAgent().notifyUserAuthContactObserver();
					} else {
						ToastUtils.showToast(activity, object.optString("errorDescription"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				if (listener != null) {
					listener.onSuccess();
				}
				ToastUtils.showToast(activity, activity.getString(R.string.network_error));
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				if (listener != null) {
					listener.onSuccess();
				}
				ToastUtils.showToast(activity, activity.getString(R.string.network_error));
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
