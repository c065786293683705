/*
 * Creates one Volley RequestQueue when the application starts and exposes it statically.
 * getHttpQueues returns null until onCreate has run.
 */
package net.alrozo.sdk.contact;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AlrozoApplication extends Application {

	private static RequestQueue queues;

	public static RequestQueue getHttpQueues() {
		return queues;
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		queues = Volley.newRequestQueue(getApplicationContext());
	}
}
