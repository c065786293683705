// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not served by any
// repository). There is no WeChat app to pay through: a pay request is taken, and WeChat's answer
// comes back, as the SDK's convention has it, to the app's <package>.wxapi.WXPayEntryActivity,
// unpaid (ERR_COMM) unless a test has called setPaidForTest(true). The last request is kept for
// tests. WeChat is not installed here (unless a test has called setInstalledForTest(true)), so a
// share request is not taken.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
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

	private static final String EXTRA_ERR_CODE = "wxapi_resp_err_code";

	public static IWXAPI createWXAPI(final Context context, String appId) {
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
				Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
						.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
