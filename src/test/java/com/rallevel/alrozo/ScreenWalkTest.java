package com.rallevel.alrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevel.alrozo.home.views.HomeMenuItemView;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.mask.CommonMaskDialog;
import com.rallevel.alrozo.other.redbag.RedBagActivity;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.user.register.RegisterNewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the start, by touch, on a phone of 360 by 740 dp (the guide, register, the
 * guide over home, the tabs, the personal tab's invitation page, login): on each screen every
 * control that shows something or takes a tap has room, lies on the screen (once its page is
 * scrolled to it) and is what a touch on its middle reaches.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTestBase {

	@Test
	public void theWayInFromTheStartHasRoomOnAPhoneAndTakesTouches() throws Exception {
		server.publishMenu("tixian", 1, "http://shop.example/cash.html?a=1");
		server.publishMenu("dk", 0, "");
		SplanshActivity splash = open(SplanshActivity.class, null);
		StartActivity start = open(StartActivity.class, waitForStarted(splash));
		checkScreen(start, start.getWindow().getDecorView());

		touch(start.findViewById(R.id.start_register_btn));
		RegisterNewActivity register = open(RegisterNewActivity.class, nextStarted(start));
		checkScreen(register, register.getWindow().getDecorView());
		type(register.findViewById(R.id.accountET), "13900000901");
		touch(register.findViewById(R.id.verifyCodeBt));
		waitFor(() -> server.lastSmsCode("13900000901") != null);
		type(register.findViewById(R.id.verifyCodeET), server.lastSmsCode("13900000901"));
		type(register.findViewById(R.id.passwordET), PASSWORD);
		touch(register.findViewById(R.id.agreeCb));
		touch(register.findViewById(R.id.registerBt));
		Intent registered = waitForStarted(register);
		settle();
		MainActivity main = open(MainActivity.class, registered);
		walkTheTabs(main);

		// the personal tab's first row, and the guide button of its bar
		touch(((ViewGroup) main.findViewById(R.id.listView)).getChildAt(0));
		RedBagActivity redBag = open(RedBagActivity.class, nextStarted(main));
		checkScreen(redBag, redBag.getWindow().getDecorView());
		while (nextStarted(redBag) != null) {
			// what the page started as it opened
		}
		touch(redBag.findViewById(R.id.nav_done_btn));
		Intent guide = nextStarted(redBag);
		assertTrue(guide != null && guide.getStringExtra("url").contains("/raiders.html?custId="));

		touch(start.findViewById(R.id.start_login_btn));
		LoginActivity login = open(LoginActivity.class, nextStarted(start));
		checkScreen(login, login.getWindow().getDecorView());
		type(login.findViewById(R.id.edit_login_mobile), "13900000901");
		type(login.findViewById(R.id.edit_login_password), PASSWORD);
		touch(login.findViewById(R.id.login_button));
		assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
	}

	/** The guide over the home tab, the home tiles, then each tab of the dock. */
	private void walkTheTabs(MainActivity main) throws Exception {
		waitFor(() -> mask() != null);
		checkScreen(mask(), mask().getWindow().getDecorView());
		touch(mask().findViewById(R.id.mask_close_image));
		waitFor(() -> !mask().isShowing());
		waitFor(() -> tiles(main.findViewById(R.id.home_top_layout), new ArrayList<View>()).size() > 0);
		checkScreen(main, main.getWindow().getDecorView());
		int[] tabs = { R.id.credit_btn, R.id.cash_btn, R.id.home_btn, R.id.mine_btn };
		int[] shown = { R.id.id_viewpager, R.id.wescore_points, R.id.home_top_view, R.id.listView };
		for (int i = 0; i < tabs.length; i++) {
			touch(main.findViewById(tabs[i]));
			settle();
			assertTrue(main.findViewById(shown[i]).isShown());
			checkScreen(main, main.getWindow().getDecorView());
		}
	}

	private static Dialog mask() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof CommonMaskDialog) {
				return dialog;
			}
		}
		return null;
	}

	private static List<View> tiles(View view, List<View> found) {
		if (view instanceof HomeMenuItemView && view.isShown()) {
			found.add(view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				tiles(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	private static void type(View field, String text) {
		touch(field);
		((EditText) field).setText(text);
	}

	/** A finger's tap on the middle of view, dispatched to its window as the system does. */
	private static void touch(View view) {
		scrollTo(view);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = view.getRootView();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		window.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		window.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		idleFor(100);
	}

	/** Scrolls each page that holds view until view is in it, as a user would. */
	private static void scrollTo(View view) {
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
			if (child.getParent() instanceof ScrollView) {
				ScrollView page = (ScrollView) child.getParent();
				int[] at = new int[2];
				int[] top = new int[2];
				view.getLocationInWindow(at);
				page.getLocationInWindow(top);
				if (at[1] < top[1] || at[1] + view.getHeight() > top[1] + page.getHeight()) {
					page.scrollBy(0, at[1] - top[1]);
				}
			}
		}
		idleFor(20);
	}

	private static void checkScreen(Object screen, View window) {
		List<String> faults = new ArrayList<String>();
		check(window, window, faults);
		assertEquals("on " + screen.getClass().getSimpleName(), new ArrayList<String>(), faults);
	}

	/** A control: a view that takes a tap or typing, or shows a text or a picture. */
	private static boolean isControl(View view) {
		if (view instanceof WebView) {
			return false; // Robolectric's web view draws nothing and measures 0
		}
		if (view.hasOnClickListeners() || view instanceof EditText) {
			return true;
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().length() > 0;
		}
		return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
	}

	private static void check(View window, View view, List<String> faults) {
		if (view.getVisibility() != View.VISIBLE || scrolledAway(view, window)) {
			return;
		}
		if (isControl(view)) {
			String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
			if (view.getWidth() <= 1 || view.getHeight() <= 1) {
				faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
			} else {
				scrollTo(view);
				int[] at = new int[2];
				view.getLocationInWindow(at);
				if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight()) {
					faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
				} else if (view.hasOnClickListeners() || view instanceof EditText) {
					View reached = hit(window, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
					if (reached == null || !(holds(view, reached) || holds(reached, view) || twins(view, reached))) {
						faults.add(name + " is covered by " + reached);
					}
				}
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				check(window, ((ViewGroup) view).getChildAt(i), faults);
			}
		}
	}

	/** A page of a pager or a row of a list that lies beside or below the part shown: it is swiped or scrolled to. */
	private static boolean scrolledAway(View view, View window) {
		if (!(view.getParent() instanceof AbsListView || view.getParent() != null && view.getParent().getClass().getName().endsWith("ViewPager"))) {
			return false;
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		View list = (View) view.getParent();
		int[] box = new int[2];
		list.getLocationInWindow(box);
		return at[0] >= box[0] + list.getWidth() || at[0] + view.getWidth() <= box[0] || at[1] >= box[1] + list.getHeight();
	}

	/** The view a touch at x, y goes to: the last drawn that takes touches. */
	private static View hit(View view, int x, int y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
			return null;
		}
		if (view instanceof ViewGroup) {
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				View reached = hit(((ViewGroup) view).getChildAt(i), x, y);
				if (reached != null) {
					return reached;
				}
			}
		}
		return view.isClickable() || view.isLongClickable() || view instanceof EditText ? view : null;
	}

	private static boolean holds(View outer, View inner) {
		for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == outer) {
				return true;
			}
		}
		return false;
	}

	/** Two buttons of one bar drawn as one: the same text in the same place. */
	private static boolean twins(View covered, View over) {
		return covered instanceof TextView && over instanceof TextView
				&& ((TextView) covered).getText().toString().equals(((TextView) over).getText().toString());
	}
}
