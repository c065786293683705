package com.rallevel.alrozo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.home.views.HomeMenuItemView;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's credit summary, bills due and menu tiles. */
public class HomeTest extends AppTestBase {

	@BeforeClass
	public static void publishTiles() {
		server.publishMenu("tixian", 1, "http://shop.example/cash.html?a=1");
		server.publishMenu("fenqi", 1, "http://shop.example/fenqi.html?a=1");
		server.publishMenu("tie", 1, "");
		server.publishMenu("xyk", 1, "http://shop.example/card.html?a=1");
		server.publishMenu("dk", 0, "");
	}

	@Test
	public void homeCountsTheReviewDownThenShowsTheLimitAndTheBillsDue() throws Exception {
		String custId = loginAs("13900000201");
		server.creditOf(custId).filed = true;
		server.setReviewSeconds(3);
		MainActivity main = openMainScreen();
		waitFor(() -> "额度审核中".equals(text(main, R.id.home_top_title)));
		settle();
		assertTrue(text(main, R.id.home_top_credit_amount).matches("00:0[0-3] "));
		assertEquals(View.GONE, main.findViewById(R.id.home_top_repayment_msg_container).getVisibility());
		waitFor(() -> "500".equals(text(main, R.id.home_top_credit_amount)));
		assertEquals("当前信用额度", text(main, R.id.home_top_title));

		String card = new JSONObject(call(AppRequestFactory.createAddCustomerBankCardReq(bank(), "6222020200112233446", "北京", "北京", "支行")))
				.getJSONObject("data").getString("pid");
		call(AppRequestFactory.createLoanApplicationReq(main, "10000", "3", "消费", "3433.33", "1"));
		call(AppRequestFactory.createConfrimApply(main, "1", card));
		main.findViewById(R.id.credit_btn).performClick();
		creditTabShown(main);
		main.findViewById(R.id.home_btn).performClick();
		waitFor(() -> "1".equals(text(main, R.id.home_top_repayment_msg)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_top_repayment_msg_container).getVisibility());
		main.findViewById(R.id.home_top_repayment_bg).performClick();
		assertTrue(waitForStarted(main).getStringExtra("url").contains("wep/repayment.html?custId=" + custId));
		waitFor(() -> gpsSteps(custId).equals("26"));
	}

	@Test
	public void tilesOfACustomerWithoutAnIdCardLeadToTheCreditStartLine() throws Exception {
		String custId = loginAs("13900000202");
		MainActivity main = openMainScreen();
		List<View> tiles = tiles(main);
		assertEquals(5, tiles.size());
		assertEquals(View.GONE, main.findViewById(R.id.home_top_credit_amount).getVisibility());
		String[] extras = { "extra_home_immediate_entry", "extra_home_fenqi", "extra_home_menu_tie", "extra_home_menu_tie" };
		for (int i = 0; i < 4; i++) {
			tiles.get(i).performClick();
			Intent next = waitForStarted(main);
			assertEquals(CreditStartLineActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(extras[i], next.getStringExtra("extra_credit_start_line_text"));
		}
		tiles.get(4).performClick();
		assertEquals("暂未开放", toastText());
		assertEquals(4, calls("/checkIdCard", custId));
	}

	@Test
	public void tilesOfACustomerWithAnIdCardOpenTheirPageOrTab() throws Exception {
		String custId = loginAs("13900000203");
		server.accountByPhone("13900000203").idcard = "110101199001011234";
		MainActivity main = openMainScreen();
		List<View> tiles = tiles(main);
		tiles.get(1).performClick();
		Intent page = nextStarted(main);
		assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://shop.example/fenqi.html?a=1&channel=android&appVersion=1.0", page.getStringExtra("url"));
		assertEquals("fenqi", page.getStringExtra("entryType"));
		tiles.get(3).performClick();
		assertEquals("http://shop.example/card.html?a=1&channel=android&appVersion=1.0", nextStarted(main).getStringExtra("url"));
		tiles.get(2).performClick();
		creditTabShown(main);
		assertEquals(0, calls("/checkIdCard", custId));
	}

	@Test
	public void borrowingCashAsksForACreditLineShowsTheFreezeOrOpensThePage() throws Exception {
		String custId = loginAs("13900000204");
		server.accountByPhone("13900000204").idcard = "110101199001011235";
		server.setReviewSeconds(0);
		MainActivity main = openMainScreen();
		View cash = tiles(main).get(0);
		cash.performClick();
		waitFor(() -> dialogText() != null && dialogText().startsWith("您还没有信用的额度"));
		android.app.Dialog ask = ShadowDialog.getLatestDialog();
		waitFor(() -> gpsSteps(custId).equals("25"));
		ask.findViewById(R.id.negative).performClick();
		creditTabShown(main);

		server.creditOf(custId).filed = true;
		cash.performClick();
		assertEquals("http://shop.example/cash.html?a=1&channel=android&appVersion=1.0", waitForStarted(main).getStringExtra("url"));
		server.freeze(custId);
		cash.performClick();
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_iknow) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_iknow).performClick();
	}

	@Test
	public void theRepaymentButtonOpensTheRepaymentPage() throws Exception {
		String custId = loginAs("13900000205");
		MainActivity main = openMainScreen();
		settle();
		main.findViewById(R.id.home_top_repayment).performClick();
		Intent page = nextStarted(main);
		assertEquals(CommonWebViewActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").contains("wep/repayment.html?custId=" + custId));
	}

	/** Waits for the credit tab to show its cards (its answer must not outlive the test). */
	static void creditTabShown(MainActivity main) throws Exception {
		waitFor(() -> DockView.getCurrentTabIdx() == 1 && main.findViewById(R.id.id_viewpager) != null
				&& ((android.support.v4.view.ViewPager) main.findViewById(R.id.id_viewpager)).getAdapter() != null);
	}

	/** The business codes of the customer's location records, in order. */
	public static String gpsSteps(String custId) {
		return server.requests("/loc/store_location").stream().filter(r -> custId.equals(r.get("customer_id")))
				.map(r -> r.get("business_code")).collect(java.util.stream.Collectors.joining());
	}

	static int calls(String path, String custId) {
		return (int) server.requests(path).stream().filter(r -> custId.equals(r.get("CUSTOMER_ID"))).count();
	}

	static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static String dialogText() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		return d == null || d.findViewById(R.id.text) == null ? null : ((TextView) d.findViewById(R.id.text)).getText().toString();
	}

	/** The icons of the menu tiles, in the server's order, once the home page shows them. */
	private static List<View> tiles(MainActivity main) throws Exception {
		List<View> found = new ArrayList<View>();
		waitFor(() -> {
			found.clear();
			collectTiles(main.findViewById(R.id.home_top_layout), found);
			return !found.isEmpty();
		});
		return found;
	}

	private static void collectTiles(View view, List<View> found) {
		if (view instanceof HomeMenuItemView && view.getVisibility() == View.VISIBLE) {
			found.add(view.findViewById(R.id.iv_item_icon));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTiles(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	private static com.rallevel.alrozo.other.api.eliteloan.BankBean bank() {
		com.rallevel.alrozo.other.api.eliteloan.BankBean bank = new com.rallevel.alrozo.other.api.eliteloan.BankBean();
		bank.setBankCode("ICBC");
		bank.setBankName("工商银行");
		return bank;
	}

	/** Sends request through the app's engine and returns the answer. */
	private static String call(HttpRequest request) throws Exception {
		final String[] answer = new String[1];
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object content) {
				answer[0] = String.valueOf(content);
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
		waitFor(() -> answer[0] != null);
		return answer[0];
	}
}
