// Stand-in for the Shuzilm device-id SDK's cn.shuzilm.core.Main (not served by any repository).
// The real SDK reports a device fingerprint to its own server; this one only logs the call.
package cn.shuzilm.core;

import android.content.Context;
import android.util.Log;

public class Main {

	public static void go(Context context, String channel, String message) {
		Log.i("shuzilm", "go channel=" + channel + " message=" + message);
	}
}
