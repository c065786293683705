package com.rallevel.alrozo.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.credit.payment.CreditPaymentActivity;
import com.rallevel.alrozo.credit.payment.FindPayPwdActivity;
import com.rallevel.alrozo.eliteloan.AddCardActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Paying with credit, and setting or finding the payment password. */
public class CreditPaymentTest extends LoanTestBase {

	/** The product the credit-pay screen sells. */
	static final String PRODUCT = "PD2016080947634902247";

	/** Opens the credit-pay screen and waits for the texts its order and card answers show. */
	static CreditPaymentActivity open(String... texts) throws Exception {
		server.addProduct(PRODUCT, "1G流量包", "49.00");
		CreditPaymentActivity pay = open(CreditPaymentActivity.class, null);
		waitFor(() -> visibleTexts(pay).containsAll(Arrays.asList(texts)));
		return pay;
	}

	/** Asks for an SMS code, types it and the password, and confirms. */
	static void pay(CreditPaymentActivity pay, String phone, String password) throws Exception {
		int sent = server.requests("/productPay").size();
		pay.findViewById(R.id.btn_send_check_code).performClick();
		waitFor(() -> server.lastSmsCode(phone) != null);
		((TextView) pay.findViewById(R.id.verify_code)).setText(server.lastSmsCode(phone));
		((TextView) pay.findViewById(R.id.pay_pwd_input)).setText(password);
		pay.findViewById(R.id.btn_credit_payment_confirm).performClick();
		waitFor(() -> server.requests("/productPay").size() > sent);
		idleFor(100);
	}

	@Test
	public void paysWithANewCardAndSetsThePassword() throws Exception {
		login("13800009301");
		CreditPaymentActivity pay = open("5000", "49.00");
		waitFor(() -> pay.findViewById(R.id.find_pay_pwd).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.creditPayHintLayout).getVisibility());
		pay.findViewById(R.id.tv_product_name).performClick();
		Intent addCard = waitForStarted(pay);
		assertEquals("lianlian", addCard.getStringExtra("InvestorCode"));
		AddCardActivity add = open(AddCardActivity.class, addCard);
		fillCard(add, "工商银行", CARD);
		waitFor(add::isFinishing);
		shadowOf(pay).receiveResult(addCard, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		assertTrue(visibleTexts(pay).contains("工商银行  (尾号3446)"));

		pay(pay, "13800009301", "abc123");
		CreditPaymentActivity again = open("4951", "工商银行  (3446)");
		assertEquals(View.VISIBLE, again.findViewById(R.id.find_pay_pwd).getVisibility());
	}

	@Test
	public void refusesAWrongPasswordUntilANewOneIsSet() throws Exception {
		login("13800009302");
		AddCardActivity add = open(AddCardActivity.class, null);
		fillCard(add, "建设银行", CARD);
		waitFor(add::isFinishing);

		FindPayPwdActivity find = open(FindPayPwdActivity.class, null);
		find.findViewById(R.id.get_code_btn).performClick();
		waitFor(() -> server.lastSmsCode("13800009302") != null);
		((TextView) find.findViewById(R.id.input_code)).setText(server.lastSmsCode("13800009302"));
		((TextView) find.findViewById(R.id.service_pwd_input)).setText("newpass1");
		find.findViewById(R.id.submit_bank_code_btn).performClick();
		waitFor(find::isFinishing);
		assertEquals("支付密码设置成功", toastText());

		CreditPaymentActivity pay = open("5000", "建设银行  (3446)");
		assertEquals(View.GONE, pay.findViewById(R.id.creditPayHintLayout).getVisibility());
		pay(pay, "13800009302", "abc123");
		open("5000", "建设银行  (3446)");
		pay(pay, "13800009302", "newpass1");
		open("4951", "建设银行  (3446)");
	}

	@Test
	public void theCardPickerSurvivesARotationAndStillCloses() throws Exception {
		login("13800009303");
		AddCardActivity add = open(AddCardActivity.class, null);
		fillCard(add, "工商银行", CARD);
		waitFor(add::isFinishing);
		server.addProduct(PRODUCT, "1G流量包", "49.00");
		ActivityController<CreditPaymentActivity> screen = Robolectric.buildActivity(CreditPaymentActivity.class).setup();
		try {
			waitFor(() -> visibleTexts(screen.get()).contains("工商银行  (3446)"));
			screen.get().findViewById(R.id.tv_product_name).performClick();
			inDialog(R.id.listView_h_back_info);
			settle();
			screen.recreate();
			settle();
			Dialog picker = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("HBANK")).getDialog();
			assertTrue(picker.isShowing());
			picker.findViewById(R.id.imageView_close).performClick();
			idleFor(100);
			assertFalse(picker.isShowing());
		} finally {
			screen.close();
		}
	}
}
