package com.rallevel.alrozo.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.other.recharge.FlowRechargeActivity;
import com.rallevel.alrozo.other.recharge.FlowRechargeResult;
import com.rallevel.alrozo.other.recharge.contact.ContactListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Topping up mobile data, with a contact's number and a card added on the way. */
public class FlowRechargeTest extends LoanTestBase {

	@Test
	public void topsUpTheOwnNumberAfterAddingACard() throws Exception {
		login("13800009201");
		FlowRechargeActivity flow = open(FlowRechargeActivity.class, null);
		waitFor(() -> flow.findViewById(R.id.pay).isEnabled());
		assertEquals("13800009201", server.requests("/checkNumberForRechargeFlow").get(0).get("mobile"));
		assertTrue(visibleTexts(flow).containsAll(java.util.Arrays.asList("(全国移动)", "市场价5.00元", "优惠0.10元")));
		GridView packages = (GridView) flow.findViewById(R.id.flowbagview);
		shadowOf(packages).populateItems();
		shadowOf(packages).performItemClick(3);
		assertTrue(visibleTexts(flow).containsAll(java.util.Arrays.asList("1G", "市场价50.00元", "优惠1.00元")));

		flow.findViewById(R.id.pay).performClick();
		pick("立即添加");
		Intent addCard = waitForStarted(flow);
		assertEquals("lianlian", addCard.getStringExtra("InvestorCode"));
		AddCardActivity add = open(AddCardActivity.class, addCard);
		fillCard(add, "工商银行", CARD);
		waitFor(add::isFinishing);
		assertTrue(add.getBankList().stream().noneMatch(b -> b.getBankName().equals("农业银行")));
		shadowOf(flow).receiveResult(addCard, Activity.RESULT_OK, shadowOf(add).getResultIntent());

		Intent pay = waitForStarted(flow);
		assertEquals(FlowRechargeResult.class.getName(), pay.getComponent().getClassName());
		assertEquals("49.00", server.requests("/rechargeFlowPay").get(1).get("salePrice"));
		FlowRechargeResult result = open(FlowRechargeResult.class, pay);
		waitFor(() -> shadowOf(result.mWebView).getLastLoadedUrl() != null);
		String url = shadowOf(result.mWebView).getLastLoadedUrl();
		assertTrue(url, url.startsWith(server.getBaseUrl() + "/h5/flowPay.html?orderno=FL") && url.endsWith("&flag=MRD"));
	}

	/** The phone's address book: a number written with dashes, and one that is no mobile number. */
	public static class AddressBook extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { "王五", "130-0000-0009" });
			cursor.addRow(new Object[] { "Li", "010 1234" });
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void takesTheNumberFromAContact() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		login("13800009202");
		FlowRechargeActivity flow = open(FlowRechargeActivity.class, null);
		waitFor(() -> flow.findViewById(R.id.pay).isEnabled());
		for (String name : new String[] { "Li", "王五" }) {
			flow.findViewById(R.id.addphone).performClick();
			Intent pickContact = nextStarted(flow);
			ContactListActivity contacts = open(ContactListActivity.class, pickContact);
			ListView list = (ListView) contacts.findViewById(R.id.list_view);
			shadowOf(list).populateItems();
			assertTrue(visibleTexts(contacts).containsAll(java.util.Arrays.asList("L", "Li", "W", "王五")));
			shadowOf(list).clickFirstItemContainingText(name);
			assertTrue(contacts.isFinishing());
			shadowOf(flow).receiveResult(pickContact, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		}
		assertEquals("手机号码有误，请重新输入", toastText());
		waitFor(() -> server.requests("/checkNumberForRechargeFlow").stream().anyMatch(r -> r.get("mobile").equals("13000000009"))
				&& flow.findViewById(R.id.pay).isEnabled());
		assertEquals("130 0000 0009", ((TextView) flow.findViewById(R.id.phone)).getText().toString());
		assertTrue(visibleTexts(flow).contains("(全国联通)"));
	}

	@Test
	public void ignoresTheCheckOfANumberClearedBeforeItsAnswer() throws Exception {
		login("13800009203");
		FlowRechargeActivity flow = open(FlowRechargeActivity.class, null);
		waitFor(() -> flow.findViewById(R.id.pay).isEnabled());
		((TextView) flow.findViewById(R.id.phone)).setText("13000000009");
		flow.findViewById(R.id.phone).performClick();
		settle();
		assertTrue(server.requests("/checkNumberForRechargeFlow").stream().anyMatch(r -> r.get("mobile").equals("13000000009")));
		assertEquals("", ((TextView) flow.findViewById(R.id.phone)).getText().toString());
		assertFalse(flow.findViewById(R.id.pay).isEnabled());
	}
}
