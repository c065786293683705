/*
 * Fetches the repayment bill message and keeps the parsed bill in a static field. It then tells
 * the agent's repayment observers, which read the bill back through getRepaymentBill.
 */
package com.rallevel.alrozo.manager;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.withdrawcash.repayment.RepaymentBill;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;

/**
 * 还款账单提醒管理
 */
public class RepaymentBillManager {

	private static RepaymentBill repaymentBill;

	/**
	 * Null until a load succeeds; each load replaces the previous bill.
	 */
	public static RepaymentBill getRepaymentBill() {
		return repaymentBill;
	}

	public static void loadMessageTip() {
		HttpRequest httpRequest = AppRequestFactory
				.createMessageInfoRequest();
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Gson gson = new Gson();
				// No exception handling here, so a parse error skips the notification.
				repaymentBill = gson.fromJson(String.valueOf(content),
						RepaymentBill.class);
				AlrozoAgent.getAlrozoAgent()
						.notifyRepaymentMsgObserver();
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

}
