package com.rallevel.alrozo.main;

import com.rallevel.alrozo.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ProbeTest extends AppTestBase {
	@Test
	public void probe() throws Exception {
		loginAs("13900000001");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		idleFor(3000);
		Thread.sleep(1500);
		idleFor(3000);
		System.out.println("TEXTS " + visibleTexts(main));
		for (Object r : server.requests("")) {}
		c.pause().stop().destroy();
	}
}
