package com.rallevel.alrozo.other.manager;

/**
 * State of the "peek at friends' limits" (toukui) feature: where the user entered it from, and the
 * answer type of the contacts-permission check.
 */
public class TouKuiManager {

	public enum TouKuiEnteranceType {
		/** Opened from an H5 page through the toukui JS bridge. */
		H5Page
	}

	public interface GetContctAuthorService {
		/**
		 * @param isOpened whether the app may read the contacts
		 */
		void handle(boolean isOpened);
	}

	private static TouKuiEnteranceType currentTouKuiEnteranceType;

	public static void setCurrentTouKuiEnteranceType(TouKuiEnteranceType type) {
		currentTouKuiEnteranceType = type;
	}

	public static void getContactAuthor(android.content.Context context, GetContctAuthorService service) {
		service.handle(context.checkCallingOrSelfPermission(android.Manifest.permission.READ_CONTACTS) == android.content.pm.PackageManager.PERMISSION_GRANTED);
	}
}
