/*
 * Fetches the number of unpaid bills and keeps the latest count in static state.
 * loadHomeRepaymentNum builds a request from AppRequestFactory and attaches a handler that parses
 * the JSON reply, stores the count and passes it to the callback. The request then runs on the
 * app-wide HTTP engine. Because the state is static, getRepaymentNum returns what the last
 * successful load stored, or 0 before any load.
 */
package com.rallevel.alrozo.other.api.home;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONObject;

import java.io.Serializable;

public class HomeModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Set to true on a successful load; this class never sets it back to false.
	 */
	public static boolean isUnRepayment = false;

	

	static int repaymentNum = 0;
	
	public static int getRepaymentNum() {
		return repaymentNum;
	}

	/**
	 * 获得未还账单数量
	 * 
	 * @param callBack
	 *            回调函数
	 */
	public static void loadHomeRepaymentNum(final RepaymentNumCallBack callBack) {
		HttpRequest request = AppRequestFactory.createRepaymentNum();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onSuccess(Object responseInfo) {
				super.onSuccess(responseInfo);
				try {
					JSONObject jsonObject = new JSONObject(
							String.valueOf(responseInfo));
					// Only the text "1" counts as success; any other value, or a missing key,
					// reports 0 to the callback and leaves the static state alone.
					if (jsonObject.has("successful")
							&& jsonObject.optString("successful").equals("1")) {
						JSONObject data = jsonObject.optJSONObject("data");
						// With a null callback nothing is stored, even on success; for
						// {"successful":"1","data":{"count":"3"}} repaymentNum becomes 3 and
						// handle(3) is called.
						if (null != data && null != callBack) {
							isUnRepayment = true;
							// A missing or non-numeric count makes parseInt throw after
							// isUnRepayment is already true, so the callback never runs.
							repaymentNum = Integer.parseInt(data.optString("count"));
							callBack.handle(Integer.parseInt(data
									.optString("count")));
						}
					} else {
						if (null != callBack) {
							callBack.handle(0);
						}
					}
				} catch (Exception e) {
					 // Parse errors are only printed; the caller gets no callback at all.
					 e.printStackTrace();
				}
			}

		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	public static interface RepaymentNumCallBack {
		public void handle(int count);
	}
}
