/*
 * Starts the four credit-file HTTP requests. Each method asks AppRequestFactory for a prebuilt
 * request, attaches a handler from this package that holds the caller's Context and callback, and
 * starts it on the app-wide HTTP engine. The handler then opens and closes loading through the
 * showLoading and closeLoading this class inherits from BaseManager, and calls the callback only
 * on a successful response. Calls return at once and results arrive later through the callback.
 */
package com.rallevel.alrozo.creditfile.fetch;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.BaseManager;
import com.rallevel.alrozo.other.network.HttpRequest;

public class CreditDataLoader extends BaseManager {
	
	public static void fetchPrivilegeCount(Context context,CreditDataCallback callback) {
		
		HttpRequest request = AppRequestFactory.createGetPrivilegeCount();
		request.setResponseHandler(new PrivilegeCountHandler(context,callback));
		
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	public static void fetchPrivilegeScore(Context context,CreditDataCallback callback) {
		
		HttpRequest request = AppRequestFactory.createGetPrivilegeScore();
		request.setResponseHandler(new PrivilegeScoreHandler(context,callback));
		
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	public static void fetchUserTask(Context context,CreditDataCallback callback) {
		
		HttpRequest request = AppRequestFactory.createGetUserTask();
		request.setResponseHandler(new UserTaskHandler(context,callback));
		
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	public static void refreshCreditScore(Context context,CreditDataCallback callback) {
		
		// Unlike the other three, its handler passes the whole response, not its data member, to
		// the callback.
		HttpRequest request = AppRequestFactory.createRefreshCreditScore();
		request.setResponseHandler(new RefreshScoreHandler(context,callback));
		
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

}
