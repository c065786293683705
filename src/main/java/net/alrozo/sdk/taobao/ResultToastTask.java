/*
 * Runnable that AuthTask posts to the UI thread when the server answers 200 with a code other than
 * 100; it shows the response's msg in a long toast.
 */
package net.alrozo.sdk.taobao;

import android.app.Activity;
import android.widget.Toast;

import net.alrozo.sdk.taobao.bean.TempBean;

class ResultToastTask implements Runnable {
	final AuthTask owner;
	private final Activity activity;
	private final TempBean tempBean;

	ResultToastTask(AuthTask owner, Activity activity, TempBean tempBean) {
		this.owner = owner;
		this.activity = activity;
		this.tempBean = tempBean;
	}

	@Override
	public void run() {
		Toast.makeText(activity, tempBean.getMsg(), Toast.LENGTH_LONG).show();
	}
}
