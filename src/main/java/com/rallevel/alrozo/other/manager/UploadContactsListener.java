package com.rallevel.alrozo.other.manager;

/**
 * Progress of UploadContactsManager.uploadContactsAndPeek, for the screen's loading view.
 */
public interface UploadContactsListener {
	/**
	 * The upload starts.
	 */
	void showCenterLoading();

	/**
	 * The upload has ended (the screen closes its loading view).
	 */
	void onSuccess();
}
