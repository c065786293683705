/*
 * Looks up resource IDs by name and type through Resources.getIdentifier in the context's package,
 * so resources are found in the host app by name rather than through R constants. Each method
 * returns 0 when no resource of that name and type exists. Calls such as findViewById or
 * setContentView then receive that 0 unchanged.
 */
package com.alrozo.sdk.liveness;

import android.content.Context;
import android.content.res.Resources;

class ResourceUtil {

	public static int getAnimId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "anim", context.getPackageName());
	}

	public static int getColorId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "color", context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "id", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getRawId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "raw", context.getPackageName());
	}

	public static int getStringId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "string", context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		Resources r = context.getResources();
		return r.getIdentifier(name, "style", context.getPackageName());
	}
}
