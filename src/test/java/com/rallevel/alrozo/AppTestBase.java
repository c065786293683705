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
import com.rallevel.alrozo.other.network.HttpEngine;
import com.rallevel.alrozo.stub.AlrozoServer;
import com.rallevel.alrozo.user.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
		LoginActivity login = open(LoginActivity.class, null);
		((TextView) login.findViewById(R.id.edit_login_mobile)).setText(phone);
		((TextView) login.findViewById(R.id.edit_login_password)).setText(PASSWORD);
		login.findViewById(R.id.login_button).performClick();
		waitFor(() -> login.isFinishing() && !android.text.TextUtils.isEmpty(AccountManager.getLoginToken()));
		settle();
		close(login);
		return AccountManager.getCustomerId();
	}

	/** The screens the test opened, in order; all are closed after it. */
	private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	private static com.rallevel.alrozo.main.MainActivity mainScreen;

	/** Opens a screen of type with intent (null: a plain one); it is closed after the test. */
	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent);
		screens.add(screen);
		return screen.setup().get();
	}

	/** Closes an opened screen now (paused, stopped, destroyed), as the system does with a finished one. */
	protected static void close(Activity activity) {
		for (ActivityController<?> screen : screens) {
			if (screen.get() == activity) {
				screen.close();
			}
		}
	}

	/**
	 * Opens the main screen with the intent that login or registration started (a plain one when
	 * none waits); the one opened before is closed, so its fragments stop observing.
	 */
	protected static com.rallevel.alrozo.main.MainActivity openMainScreen() {
		close(mainScreen);
		Intent intent = null;
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			// The latest started comes first: the last login's.
			intent = intent == null && i.getComponent() != null && i.getComponent().getClassName().endsWith(".MainActivity") ? i : intent;
		}
		return mainScreen = open(com.rallevel.alrozo.main.MainActivity.class, intent);
	}

	/**
	 * Ends every test alike: the requests still in flight are answered while their screens are
	 * open, then the screens are closed (so they stop observing the app's agents) and what
	 * closing sent is answered too. Nothing of a test reaches the next one.
	 */
	@After
	public void closeScreens() throws Exception {
		try {
			settle();
		} finally {
			for (int i = screens.size() - 1; i >= 0; i--) {
				screens.get(i).close();
			}
			screens.clear();
			mainScreen = null;
		}
		settle();
	}

	/**
	 * Runs the main looper until no request is queued or running, in the app's HttpEngine or in the
	 * liveness SDK's own client (a thread per request), and the answers have been handed to their
	 * handlers (which may have sent more).
	 */
	protected static void settle() throws Exception {
		waitFor(() -> {
			if (!requestsDone()) {
				return false;
			}
			idleFor(20);
			return requestsDone();
		});
	}

	private static boolean requestsDone() throws Exception {
		java.lang.reflect.Field pool = HttpEngine.class.getDeclaredField("threadPool");
		pool.setAccessible(true);
		ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(AlrozoApp.getInstance().getHttpEngine());
		if (executor.getCompletedTaskCount() != executor.getTaskCount()) {
			return false;
		}
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("com.alrozo.sdk.liveness.PerformRequestRunnable")) {
					return false;
				}
			}
		}
		return true;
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
