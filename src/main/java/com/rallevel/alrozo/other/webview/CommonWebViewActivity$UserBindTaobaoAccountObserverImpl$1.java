package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.DialogUtils;

class CommonWebViewActivity$UserBindTaobaoAccountObserverImpl$1 implements Runnable {
	final CommonWebViewActivity$UserBindTaobaoAccountObserverImpl observer;
	private final String result;

	CommonWebViewActivity$UserBindTaobaoAccountObserverImpl$1(CommonWebViewActivity$UserBindTaobaoAccountObserverImpl observer,
			String str) {
		this.observer = observer;
		this.result = str;
	}


	@Override
	public void run() {
		DialogUtils.showOneBtnDialog(result,
				observer.activity.getString(R.string.sure), null, observer.activity);
	}
}
