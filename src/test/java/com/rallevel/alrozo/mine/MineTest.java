package com.rallevel.alrozo.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 28-38: the Mine tab of the main screen and the pages it opens. */
public class MineTest extends AppTestBase {

	private ActivityController<MainActivity> mainScreen;

	@After
	public void closeMainScreen() {
		if (mainScreen != null) {
			mainScreen.pause().stop().destroy();
		}
	}

	MainActivity mineTab(String phone) throws Exception {
		loginAs(phone);
		mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainScreen.get();
		main.findViewById(R.id.mine_btn).performClick();
		waitFor(() -> main.findViewById(R.id.listView) != null);
		return main;
	}

	@Test
	public void probe() throws Exception {
		MainActivity main = mineTab("13800000001");
		idleFor(2000);
		waitFor(() -> !server.requests("/money").isEmpty());
		idleFor(2000);
		System.out.println("TEXTS " + visibleTexts(main));
	}
}
