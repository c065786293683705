package com.rallevel.alrozo.loan;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.stub.AlrozoServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the loan, card, top-up and credit-pay tests. */
abstract class LoanTestBase extends AppTestBase {

	/** A card number that passes the Luhn check. */
	static final String CARD = "6222020200112233446";

	/**
	 * Logs in as a customer who has passed the credit start line (name and id card on the
	 * account) and whose home page has cached the basic info the loan screens read.
	 */
	static String login(String phone) throws Exception {
		String custId = loginAs(phone);
		AlrozoServer.Account account = server.accountByPhone(phone);
		account.name = "张三";
		account.idcard = "110101199001011234";
		AccountManager.setIdCard(account.idcard);
		AccountManager.setBaseUserInfo("{\"name\":\"张三\",\"phone\":\"" + phone + "\",\"idcard\":\"" + account.idcard + "\"}");
		waitFor(() -> AccountManager.getCommonBaseUserInfo() != null);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screens login opened are not the test's
		}
		return custId;
	}

	/** Clicks the row showing text in the dialog shown last. */
	static void pick(String text) throws Exception {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
		idleFor(100);
	}

	/** The view with this id in the dialog shown last, once it shows. */
	static View inDialog(int id) throws Exception {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.isClickable() || !(view.getParent() instanceof View) ? view : (View) view.getParent();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Fills the add-card screen (bank, number, place, branch, agreement) and submits it. */
	static void fillCard(AddCardActivity add, String bank, String cardNo) throws Exception {
		add.findViewById(R.id.bind_bank).performClick();
		ListView list = (ListView) inDialog(R.id.list_banks);
		shadowOf(list).populateItems();
		shadowOf(list).clickFirstItemContainingText(bank);
		((TextView) add.findViewById(R.id.card_number)).setText(cardNo);
		add.findViewById(R.id.card_address_province).performClick();
		pick("广东省");
		add.findViewById(R.id.card_address_city).performClick();
		pick("深圳市");
		((TextView) add.findViewById(R.id.bank_branch)).setText("科技园支行");
		((CheckBox) add.findViewById(R.id.agreement_check_image)).setChecked(true);
		add.findViewById(R.id.submit_btn).performClick();
	}
}
