package com.rallevel.alrozo.credit;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ProbeTest extends AppTestBase {
	private ActivityController<MainActivity> mainScreen;

	@After
	public void close() {
		if (mainScreen != null) mainScreen.pause().stop().destroy();
	}

	@Test
	public void probe() throws Exception {
		loginAs("13900000001");
		mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainScreen.get();
		main.findViewById(R.id.credit_btn).performClick();
		waitFor(() -> !server.requests("/platform/grantauth/customer").isEmpty());
		idleFor(2000);
		System.out.println("TEXTS " + visibleTexts(main));
		System.out.println("TOAST " + toastText());
	}
}
