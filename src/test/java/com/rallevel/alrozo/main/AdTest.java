package com.rallevel.alrozo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallevel.alrozo.AppTestBase;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.stub.AlrozoServer.Req;

import org.junit.BeforeClass;
import org.junit.Test;

/** The advertising pop-up of the home tab. */
public class AdTest extends AppTestBase {

	@BeforeClass
	public static void publishAds() {
		server.publishAd("qq", "QQ会员", "1个月=10", "3个月=30");
		server.publishAd("chargeflow", "移动流量", "100M=9.8", "500M=29.4");
	}

	@Test
	public void adShowsWhileTheLimitIsReviewedAndIsBoughtRefreshedAndClosed() throws Exception {
		String custId = loginAs("13900000301");
		server.creditOf(custId).filed = true;
		MainActivity main = openMainScreen();
		Dialog ad = adShown(main);
		assertEquals("QQ会员", text(ad, R.id.dialog_tv_tip));
		assertEquals("5000.00", text(ad, R.id.dialog_tv_desc));
		GridView grid = (GridView) ad.findViewById(R.id.dialog_grid_view);
		assertEquals(2, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("售价:10.00元", ((TextView) first.findViewById(R.id.ad_items_money)).getText().toString());

		ad.findViewById(R.id.dialog_btn_qiang).performClick();
		assertEquals("请输入正确的QQ号", toastText());
		((TextView) ad.findViewById(R.id.dialog_et_qq_number)).setText("12345678");
		ad.findViewById(R.id.dialog_btn_qiang).performClick();
		Intent pay = waitForStarted(main);
		assertTrue(pay.getStringExtra("url").endsWith("/credit_pay.html?order=AD1&source=index.html&custId=" + custId));
		Req order = server.requests("/adProduct").get(0);
		assertEquals("12345678", order.get("categoryCode"));
		assertEquals("100", order.get("type"));
		assertEquals(2, server.requests("/adsTouch").size());
		assertEquals("1", server.requests("/adsTouch").get(0).get("adsConfigsId"));
		assertFalse(ad.isShowing());

		main.findViewById(R.id.mine_btn).performClick();
		main.findViewById(R.id.home_btn).performClick();
		Dialog again = adShown(main);
		waitFor(() -> "12345678".equals(text(again, R.id.dialog_tv_qq_number)));
		again.findViewById(R.id.dialog_iv_refresh).performClick();
		waitFor(() -> "移动流量".equals(text(again, R.id.dialog_tv_tip)));
		assertEquals("(全国移动)", text(again, R.id.dialog_tv_location));
		assertEquals("13900000301", text(again, R.id.dialog_tv_mobile_number));
		again.findViewById(R.id.dialog_btn_close).performClick();
		waitFor(() -> !server.requests("/adsClose").isEmpty());
		assertEquals("2", server.requests("/adsClose").get(0).get("adsCode"));
		assertFalse(again.isShowing());
	}

	/** The ad dialog, once it shows. */
	private static Dialog adShown(MainActivity main) throws Exception {
		waitFor(() -> {
			DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AD");
			return f != null && f.getDialog() != null && f.getDialog().isShowing();
		});
		return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AD")).getDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
