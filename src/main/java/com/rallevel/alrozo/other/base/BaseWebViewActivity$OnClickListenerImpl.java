/*
 * Retries the last failed page load when the user taps either the no-network layout or the
 * load-fail image; initView wires both to one instance of this listener.
 */
package com.rallevel.alrozo.other.base;

import android.view.View;

/**
 * 点击事件实现
 * 
 */
class BaseWebViewActivity$OnClickListenerImpl implements View.OnClickListener {

	final BaseWebViewActivity activity;

	BaseWebViewActivity$OnClickListenerImpl(BaseWebViewActivity bwa) {
		this.activity = bwa;
	}

	@Override
	public void onClick(View v) {
		if (v == this.activity.layoutShowNoNetworkView || v == this.activity.ivLoadFailImage) {
			this.activity.hideNetWorkNoConnected();
			this.activity.showWebView();
			this.activity.showProgress();
			// failingUrl is the address onReceivedError stored; setUrl posts the reload through
			// the activity's handler.
			this.activity.setUrl(this.activity.failingUrl);
		}
	}
}
