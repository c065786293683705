/*
 * Runnable that AuthTask posts to the UI thread to show, in a long toast, the localized message of
 * an exception thrown during the request.
 */
package net.alrozo.sdk.taobao;

import android.app.Activity;
import android.widget.Toast;

class ExceptionToastTask implements Runnable {
	final AuthTask owner;
	private final Activity activity;
	private final Exception e;

	ExceptionToastTask(AuthTask owner, Activity activity, Exception e) {
		this.owner = owner;
		this.activity = activity;
		this.e = e;
	}

	@Override
	public void run() {
		Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
	}
}
