// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not served by any
// repository). There is no WeChat app to pay through, so a pay request is answered unpaid (sendReq
// returns false) unless a test has called setPaidForTest(true). The last request is kept for tests.
// WeChat is not installed here (unless a test has called setInstalledForTest(true)), so a share
// request is not taken either.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	private static boolean paid = false;
	private static boolean installed = false;
	private static PayReq lastPayReq;

	/** Test hook: makes later pay requests answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	/** Test hook: makes isWXAppInstalled answer installed (true) or not (false). */
	public static void setInstalledForTest(boolean isInstalled) {
		installed = isInstalled;
	}

	public static PayReq getLastPayReq() {
		return lastPayReq;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String id) {
				Log.i("WXAPI", "registerApp " + id);
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return installed;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq)) {
					return false;
				}
				lastPayReq = (PayReq) req;
				Log.i("WXAPI", "sendReq prepayId=" + lastPayReq.prepayId + " paid=" + paid);
				return paid;
			}
		};
	}
}
