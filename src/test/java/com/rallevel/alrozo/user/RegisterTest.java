package com.rallevel.alrozo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.HomeTest;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.user.register.RegisterNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Register a new account by phone, picture captcha, SMS code and password. */
public class RegisterTest extends AppTestBase {

	private RegisterNewActivity open() {
		Intent intent = new Intent().putExtra("isRegister", true);
		return open(RegisterNewActivity.class, intent);
	}

	private static void type(RegisterNewActivity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void registersWithSmsCodeAndLandsOnMain() throws Exception {
		int fetched = captchaFetches();
		RegisterNewActivity a = open();
		waitFor(() -> captchaFetches() >= fetched + 2);
		type(a, R.id.accountET, "13900000001");
		a.findViewById(R.id.verifyCodeBt).performClick();
		waitFor(() -> "验证码发送成功，请注意查收".equals(toastText()));
		waitFor(() -> ((TextView) a.findViewById(R.id.verifyCodeBt)).getText().toString().endsWith("秒"));
		type(a, R.id.verifyCodeET, server.lastSmsCode("13900000001"));
		type(a, R.id.passwordET, "abc123");
		a.findViewById(R.id.agreeCb).performClick();
		a.findViewById(R.id.registerBt).performClick();
		Intent main = waitForStarted(a);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		String custId = server.accountByPhone("13900000001").custId;
		assertEquals(custId, main.getStringExtra("custId"));
		assertEquals(custId, AccountManager.getCustomerId());
		assertEquals("abc123", server.accountByPhone("13900000001").password);
		close(open(MainActivity.class, main));
		assertEquals("注册成功,We积分+300", toastText());
		// The registration's location record, not a login's.
		settle();
		assertEquals("1", HomeTest.gpsSteps(custId));
	}

	/** The captcha picture is fetched twice per showing (its size, then the picture). */
	private static int captchaFetches() {
		return server.requests("/validate/code").size();
	}

	@Test
	public void aSecondCodeNeedsThePictureCaptcha() throws Exception {
		int fetched = captchaFetches();
		RegisterNewActivity a = open();
		type(a, R.id.accountET, "13900000002");
		a.findViewById(R.id.verifyCodeBt).performClick();
		waitFor(() -> server.lastSmsCode("13900000002") != null && captchaFetches() >= fetched + 2);
		String first = server.lastSmsCode("13900000002");

		RegisterNewActivity again = open();
		// The user asks once the captcha shows: a new captcha for the same view while the first
		// still loads is dropped by the image loader.
		waitFor(() -> ((ImageView) again.findViewById(R.id.imgCodeImage)).getDrawable() != null);
		type(again, R.id.accountET, "13900000002");
		again.findViewById(R.id.verifyCodeBt).performClick();
		waitFor(() -> "图片验证码错误".equals(toastText()) && captchaFetches() >= fetched + 6);
		again.findViewById(R.id.verifyCodeBt).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.imgCodeRL).getVisibility());
		type(again, R.id.imgCodeET, server.captchaCode(DeviceUtil.getDeviceId(again)));
		again.findViewById(R.id.verifyCodeBt).performClick();
		waitFor(() -> !first.equals(server.lastSmsCode("13900000002")));
	}

	@Test
	public void aWrongSmsCodeOrATakenPhoneIsRefused() throws Exception {
		RegisterNewActivity a = open();
		type(a, R.id.accountET, "13900000003");
		a.findViewById(R.id.verifyCodeBt).performClick();
		waitFor(() -> server.lastSmsCode("13900000003") != null);
		String wrong = server.lastSmsCode("13900000003").equals("111111") ? "222222" : "111111";
		type(a, R.id.verifyCodeET, wrong);
		type(a, R.id.passwordET, "abc123");
		a.findViewById(R.id.agreeCb).performClick();
		a.findViewById(R.id.registerBt).performClick();
		waitFor(() -> "短信验证码错误".equals(toastText()));
		assertNull(server.accountByPhone("13900000003"));
		assertNull(nextStarted(a));

		loginAs("13900000004");
		RegisterNewActivity taken = open();
		type(taken, R.id.accountET, "13900000004");
		taken.findViewById(R.id.verifyCodeBt).performClick();
		// The message dialog, not the loading one the request shows while it is sent.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.text) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("该手机号已注册", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
		dialog.findViewById(R.id.negative).performClick();
		Intent login = nextStarted(taken);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("13900000004", login.getStringExtra("mobile"));
	}
}
