package com.rallevel.alrozo.wescore;

import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.wescore.dialog.CalendarDialog;

import org.junit.After;

/** Reaching tab 2 of the main screen as a new customer, for the WeScore and peep tests. */
public abstract class WeScoreTestBase extends AppTestBase {

	/** The calendar is one dialog for the whole process. */
	@After
	public void closeCalendar() {
		CalendarDialog.dismissInstance();
	}

	/** Logs phone in and shows tab 2 of the main screen once its score is in. */
	MainActivity weScoreTab(String phone) throws Exception {
		return weScoreTab(phone, null);
	}

	/** The same, with the task of the day (the data of /wescore/index) stored first. */
	MainActivity weScoreTab(String phone, String task) throws Exception {
		String custId = loginAs(phone);
		if (task != null) {
			server.setData("/wescore/index", custId, task);
		}
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.cash_btn).performClick();
		waitFor(() -> main.findViewById(R.id.wescore_points) != null && points(main).length() > 0);
		return main;
	}

	/** How many calls the logged-in customer made on path. */
	static int calls(String path) {
		String custId = AccountManager.getCustomerId();
		return (int) server.requests(path).stream().filter(r -> custId.equals(r.get("CUSTOMER_ID"))).count();
	}

	static String points(MainActivity main) {
		return ((TextView) main.findViewById(R.id.wescore_points)).getText().toString();
	}
}
