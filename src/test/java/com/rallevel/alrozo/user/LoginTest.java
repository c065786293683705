package com.rallevel.alrozo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.user.login.LoginActivity;

import org.junit.Test;

/** Log in with mobile or ID card and password; forgot password. */
public class LoginTest extends AppTestBase {

	private static LoginActivity open() {
		return open(LoginActivity.class, null);
	}

	private static void login(LoginActivity a, int accountId, String account, String password) {
		((TextView) a.findViewById(accountId)).setText(account);
		((TextView) a.findViewById(R.id.edit_login_password)).setText(password);
		a.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndTheRightOneGoesOn() throws Exception {
		String custId = loginAs("13700000001");
		LoginActivity a = open();
		assertEquals("", AccountManager.getCustomerId());
		login(a, R.id.edit_login_mobile, "13700000001", "wrong99");
		waitFor(() -> "账号或密码错误".equals(toastText()));
		assertFalse(a.isFinishing());

		login(a, R.id.edit_login_mobile, "13700000001", PASSWORD);
		Intent main = waitForStarted(a);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(custId, main.getStringExtra("custId"));
		waitFor(() -> !AccountManager.getLoginToken().isEmpty());
		assertEquals(custId, AccountManager.getCustomerId());
		assertTrue(a.isFinishing());
		assertEquals("POST", server.requests("/loginNew/loginInit").get(0).method);
	}

	@Test
	public void logsInWithTheIdCard() throws Exception {
		loginAs("13700000002");
		server.accountByPhone("13700000002").idcard = "11010519491231002X";
		AlrozoApp.getSharedPreference().edit().putString("login_type", "idcard").commit();
		try {
			LoginActivity a = open();
			login(a, R.id.edit_login_id_card, "11010519491231002X", PASSWORD);
			Intent main = waitForStarted(a);
			assertEquals(server.accountByPhone("13700000002").custId, main.getStringExtra("custId"));
		} finally {
			AlrozoApp.getSharedPreference().edit().remove("login_type").commit();
		}
	}

	@Test
	public void emptyFieldsShowTheScreensOwnPrompts() throws Exception {
		int sent = server.requests("/loginNew/loginInit").size();
		LoginActivity a = open();
		login(a, R.id.edit_login_mobile, "", "");
		assertEquals(a.getString(R.string.phone_notice), toastText());
		login(a, R.id.edit_login_mobile, "13700000003", "");
		assertEquals(a.getString(R.string.password_notice), toastText());
		idleFor(500);
		assertEquals(sent, server.requests("/loginNew/loginInit").size());
	}

	@Test
	public void forgotPasswordOpensTheFindPasswordPage() throws Exception {
		LoginActivity a = open();
		((TextView) a.findViewById(R.id.edit_login_mobile)).setText("13700000004");
		a.findViewById(R.id.login_to_forget_password).performClick();
		Intent page = nextStarted(a);
		assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(AlrozoApp.getApiConfig().getApiCommonUrl()
				+ "/find_password.html?channel=android&phoneNum=13700000004&is_appSource=app", page.getStringExtra("url"));
		CommonWebViewActivity browser = open(CommonWebViewActivity.class, page);
		WebView web = (WebView) browser.findViewById(R.id.weebview);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page.getStringExtra("url")));
	}
}
