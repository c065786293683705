/*
 * Runnable that AuthTask posts to the UI thread to dismiss the loading dialog, whatever the
 * request's outcome.
 */
package net.alrozo.sdk.taobao;

import net.alrozo.sdk.taobao.util.LoadingDialog;

class DismissProgressTask implements Runnable {
	final AuthTask owner;
	private final LoadingDialog progressDialog;

	DismissProgressTask(AuthTask owner, LoadingDialog progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
	}
}
