package com.rallevel.alrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.register.RegisterRequestBean;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.manager.RegisterManager;
import com.rallevel.alrozo.stub.AlrozoServer;
import com.rallevel.alrozo.user.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in on loopback and points the app at it (alrozo.api.host) before the
 * manifest's AlrozoApp is created for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static AlrozoServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new AlrozoServer().start(0);
		System.setProperty("alrozo.api.host", server.getBaseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Runs the main looper, advancing its clock, until condition holds: network answers arrive
	 * from other threads.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idleFor(20);
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			Thread.sleep(20);
		}
	}

	/** Lets delayed main-looper work (postDelayed) run. */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static Intent nextStarted(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Waits until from starts an activity and returns its intent. */
	protected static Intent waitForStarted(Activity from) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> (found[0] = nextStarted(from)) != null);
		return found[0];
	}

	public static final String PASSWORD = "abc123";

	/**
	 * Registers phone (password PASSWORD) on the server stand-in through the app's SMS and register
	 * managers unless it is registered already, then logs in through LoginActivity. Leaves custId
	 * and token stored; returns the custId.
	 */
	protected static String loginAs(String phone) throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		if (server.accountByPhone(phone) == null) {
			GrszSendSMSCodeRequest sms = new GrszSendSMSCodeRequest();
			sms.setTel(phone);
			sms.setSourceFlag("8");
			AppSendSmsManager.sendSmsCodeReq(null, false, sms, app, null);
			waitFor(() -> server.lastSmsCode(phone) != null);
			RegisterRequestBean bean = new RegisterRequestBean();
			bean.setPhone(phone);
			bean.setCode(server.lastSmsCode(phone));
			bean.setIndependentPassword(PASSWORD);
			RegisterManager.setRegisterObserver(null);
			RegisterManager.registerReq(bean, app);
			waitFor(() -> server.accountByPhone(phone) != null);
		}
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.edit_login_mobile)).setText(phone);
		((TextView) login.findViewById(R.id.edit_login_password)).setText(PASSWORD);
		login.findViewById(R.id.login_button).performClick();
		waitFor(() -> login.isFinishing() && !android.text.TextUtils.isEmpty(AccountManager.getLoginToken()));
		return AccountManager.getCustomerId();
	}

	/** The text of the last toast shown (ToastUtils puts it in its own view, toast_text), or null. */
	protected static String toastText() {
		android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
		if (toast == null || toast.getView() == null) {
			return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
	}

	/** The texts the user sees on the activity's screen. */
	protected static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
