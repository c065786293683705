package com.rallevel.alrozo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.StartActivity;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.AlrozoApp;

import org.junit.Test;

/** Log out, or the session expires. */
public class SessionTest extends AppTestBase {

	@Test
	public void anExpiredSessionSendsTheUserBackToLogin() throws Exception {
		String custId = loginAs("13600000001");
		MainActivity main = openMainScreen();
		idleFor(1000);
		server.expireTokens();
		HttpRequest request = AppRequestFactory.createUserInfoRequest(custId);
		request.setResponseHandler(new ResponseHandler());
		request.start(AlrozoApp.getInstance().getHttpEngine());
		Intent next;
		do {
			next = waitForStarted(main);
		} while (!LoginActivity.class.getName().equals(next.getComponent().getClassName()));
		assertTrue(next.getBooleanExtra("isStartLoginPage", false));
		assertTrue(main.isFinishing());
		assertEquals("", AccountManager.getCustomerId());
		assertEquals("", AccountManager.getLoginToken());
	}

	@Test
	public void logoutFromThePageClearsTheSavedUser() throws Exception {
		loginAs("13600000002");
		Intent intent = new Intent().putExtra("url", AlrozoApp.getApiConfig().getApiCommonUrl() + "/setting.html");
		CommonWebViewActivity page = open(CommonWebViewActivity.class, intent);
		Object login = shadowOf((WebView) page.findViewById(R.id.weebview)).getJavascriptInterface("login");
		login.getClass().getMethod("exitLogin").invoke(login);
		Intent start = nextStarted(page);
		assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
		assertEquals("", AccountManager.getCustomerId());
		assertEquals("", AccountManager.getLoginToken());
		assertTrue(page.isFinishing());
	}
}
