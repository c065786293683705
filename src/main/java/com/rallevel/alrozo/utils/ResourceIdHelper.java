package com.rallevel.alrozo.utils;

import android.content.Context;

public class ResourceIdHelper {

	/**
	 * Id of the string resource with this name, 0 when the app has none.
	 */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
