/*
 * Runnable that AuthTask posts to the UI thread when the HTTP status is not 200; it shows the
 * status line's reason phrase in a long toast.
 */
package net.alrozo.sdk.taobao;

import android.app.Activity;
import android.widget.Toast;

import org.apache.http.HttpResponse;

class HttpErrorToastTask implements Runnable {
	final AuthTask owner;
	private final Activity activity;
	private final HttpResponse response;

	HttpErrorToastTask(AuthTask owner, Activity activity, HttpResponse response) {
		this.owner = owner;
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		Toast.makeText(activity, response.getStatusLine().getReasonPhrase(), Toast.LENGTH_LONG).show();
	}
}
