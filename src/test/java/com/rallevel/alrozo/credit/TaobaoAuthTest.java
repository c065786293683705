package com.rallevel.alrozo.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.rallevel.alrozo.main.MainActivity;

import net.alrozo.sdk.taobao.activity.AlrozoTaobaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Taobao authorization through the app's own SDK, the cookie push and the bind request. */
public class TaobaoAuthTest extends CreditTestBase {

	@Test
	public void taobaoItemSignsInThroughTheSdkAndBindsTheAccount() throws Exception {
		MainActivity main = creditTab("13930000001", true);
		item(main, 0, 2).performClick();
		signIn(main, "_nk_=tbwang", "unb=2088001");
		waitFor(() -> "授权成功，We积分加50!".equals(toastText()));
		assertTrue(server.requests("/promote/bindTaobao").stream().anyMatch(r -> r.get("taobaoAccount").equals("tbwang")));
		waitFor(() -> remind(main).startsWith("当前信用额度1000元"));
		assertTrue(server.creditOf(server.accountByPhone("13930000001").custId).done.contains("taobao"));
	}

	@Test
	public void anEscapedNickKeepsItsPlainTextAfterTheLastEscape() throws Exception {
		MainActivity main = creditTab("13930000004", true);
		item(main, 0, 2).performClick();
		signIn(main, "_nk_=\\u738btb", "unb=2088004");
		waitFor(() -> "授权成功，We积分加50!".equals(toastText()));
		assertEquals("王tb", server.requests("/promote/bindTaobao").stream()
				.filter(r -> "2088004".equals(r.get("taobaoPwd"))).findFirst().get().get("taobaoAccount"));
	}

	@Test
	public void anUnfinishedSignInOrAnAccountBoundElsewhereIsNotBound() throws Exception {
		MainActivity main = creditTab("13930000002", true);
		item(main, 0, 2).performClick();
		signIn(main);
		waitFor(() -> "淘宝登录未完成，请重新登录".equals(toastText()));
		item(main, 0, 2).performClick();
		signIn(main, "_nk_=tbli", "unb=2088002");
		waitFor(() -> remind(main).startsWith("当前信用额度1000元"));

		MainActivity other = creditTab("13930000003", true);
		item(other, 0, 2).performClick();
		signIn(other, "_nk_=tbli", "unb=2088002");
		waitFor(() -> "该淘宝账号已被其他用户绑定，换个账号再来吧".equals(dialogText()));
		assertTrue(remind(other).startsWith("当前信用额度500元"));
	}

	/**
	 * Waits for the Taobao SDK's screen that main started, opens it, signs in there (its cookies,
	 * then the signed-in page) and hands its result back to main.
	 */
	void signIn(MainActivity main, String... cookies) throws Exception {
		ShadowActivity.IntentForResult request = startedForResult(main, AlrozoTaobaoActivity.class);
		AlrozoTaobaoActivity taobao = open(AlrozoTaobaoActivity.class, request.intent);
		WebView page = (WebView) ((ViewGroup) taobao.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(server.getBaseUrl() + "/taobao/login.html", shadowOf(page).getLastLoadedUrl());
		for (String cookie : cookies) {
			CookieManager.getInstance().setCookie(server.getBaseUrl() + "/taobao/login.html", cookie);
		}
		shadowOf(page).getWebViewClient().onPageStarted(page, server.getBaseUrl() + "/taobao/my.html", null);
		waitFor(taobao::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(taobao).getResultCode());
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(taobao).getResultIntent());
	}
}
