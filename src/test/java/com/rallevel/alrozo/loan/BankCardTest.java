package com.rallevel.alrozo.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.eliteloan.ProtocolEliteloadActivity;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;

import org.junit.Test;

/** Adding a bank card. */
public class BankCardTest extends LoanTestBase {

	@Test
	public void addsACardAndHandsItBack() throws Exception {
		login("13800009101");
		AddCardActivity add = open(AddCardActivity.class, null);
		add.findViewById(R.id.agreement_text_view).performClick();
		ProtocolEliteloadActivity agreement = open(ProtocolEliteloadActivity.class, nextStarted(add));
		WebView page = (WebView) agreement.findViewById(R.id.card_protocol_webView);
		assertEquals("file:///android_asset/protocol_eliteload.html", shadowOf(page).getLastLoadedUrl());
		fillCard(add, "招商银行", CARD);
		waitFor(add::isFinishing);
		assertEquals("银行卡添加成功", toastText());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		CustomerCardList card = (CustomerCardList) shadowOf(add).getResultIntent().getSerializableExtra("CustomerCardList");
		assertEquals("招商银行", card.bankName);
		assertEquals(CARD, card.cardNo);
		assertEquals("张三", card.accountName);
		assertEquals("深圳市", server.requests("/addCustomerBankCard").get(0).get("bankBranceCity"));
	}

	@Test
	public void refusesACardNumberThatFailsTheCheck() throws Exception {
		login("13800009102");
		AddCardActivity add = open(AddCardActivity.class, null);
		fillCard(add, "工商银行", "6222020200112233440");
		waitFor(() -> "银行卡号有误，请核对后重新输入".equals(toastText()));
		assertFalse(add.isFinishing());
	}
}
