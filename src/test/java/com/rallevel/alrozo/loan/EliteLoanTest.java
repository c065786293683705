package com.rallevel.alrozo.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.eliteloan.EliteLoanApplyPageActivity;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Applying for an elite loan in four steps. */
public class EliteLoanTest extends LoanTestBase {

	/**
	 * Loads the investor's master query in an H5 page and opens the application with it, as the
	 * eliteloan bridge's handler (CommonWebViewActivity$2) does.
	 */
	static EliteLoanApplyPageActivity open() throws Exception {
		final Object[] answer = new Object[1];
		HttpRequest query = AppRequestFactory.createMasterQuery("45");
		query.setResponseHandler(new ResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				answer[0] = result;
			}
		});
		query.start(AlrozoApp.getInstance().getHttpEngine());
		waitFor(() -> answer[0] != null);
		MasterQueryBean bean = new Gson().fromJson(String.valueOf(answer[0]), MasterQueryBean.class);
		String index = AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "/investor/index.html";
		CommonWebViewActivity web = open(CommonWebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("url", index));
		IntentUtils.showEliteLoanActivity(web, "JYD", "45", bean);
		Intent intent = nextStarted(web);
		return open(EliteLoanApplyPageActivity.class, intent);
	}

	static void type(Activity page, int id, String text) {
		((TextView) page.findViewById(id)).setText(text);
	}

	static void click(Activity page, int id) {
		page.findViewById(id).performClick();
	}

	@Test
	public void appliesInFourStepsAndShowsTheStatusPage() throws Exception {
		String custId = login("13800009401");
		server.setData("/saveAuthIdentity", custId, "{}");
		EliteLoanApplyPageActivity page = open();
		assertEquals("10000-30000元", ((TextView) page.findViewById(R.id.et_loan_applicant_money)).getHint().toString());

		// 1: amount, term (the repayment comes from the server), purpose
		type(page, R.id.et_loan_applicant_money, "20000");
		click(page, R.id.rl_loan_interest);
		pick("12月");
		waitFor(() -> visibleTexts(page).contains("1866.67元"));
		click(page, R.id.loan_applicant_use_container);
		pick("装修");
		click(page, R.id.loan_applicant_next_btn);

		// 2: the qualification check passes at once
		waitFor(() -> page.findViewById(R.id.verifyBtn) != null
				&& "下一步".equals(((Button) page.findViewById(R.id.verifyBtn)).getText().toString()));
		assertTrue(visibleTexts(page).contains("验证通过"));
		click(page, R.id.verifyBtn);

		// 3: home, company and contacts
		waitFor(() -> page.findViewById(R.id.btnNext) != null);
		click(page, R.id.tvliveprovince);
		pick("广东省");
		click(page, R.id.tvlivecity);
		pick("深圳市");
		type(page, R.id.etLiveAdressInfo, "南山区科技园1号");
		type(page, R.id.etCompanyName, "深圳某某科技有限公司");
		click(page, R.id.tvcompanyprovince);
		pick("广东省");
		click(page, R.id.tvcompanycity);
		pick("广州市");
		type(page, R.id.etCompanyDetailAddress, "天河区2号");
		type(page, R.id.etCompanyPosition, "工程师");
		type(page, R.id.etCompanyWorkHotLineArea, "020");
		type(page, R.id.etCompanyWorkHotLine, "12345678");
		type(page, R.id.etFamillyContactName, "李四");
		click(page, R.id.layoutFamillyRelative);
		pick("父亲");
		type(page, R.id.etFamillyContactPhone, "13900000001");
		type(page, R.id.etUrgentContactName, "王五");
		click(page, R.id.layoutUrgentRelative);
		pick("同事");
		type(page, R.id.etUrgentContactPhone, "13900000002");
		click(page, R.id.btnNext);

		// 4: identity already verified; a new card, the voice code, the agreement
		waitFor(() -> visibleTexts(page).contains("已完成"));
		assertTrue(server.requests("/performCommitProfileInfo").get(0).json.contains("\"companyCityName\":\"广州市\""));
		click(page, R.id.bind_card_all_view);
		Intent addCard = waitForStarted(page);
		AddCardActivity add = open(AddCardActivity.class, addCard);
		fillCard(add, "招商银行", CARD);
		waitFor(add::isFinishing);
		shadowOf(page).receiveResult(addCard, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		click(page, R.id.bindcard_getcode_btn);
		inDialog(R.id.rd_confirm).performClick();
		waitFor(() -> server.lastSmsCode("13800009401") != null);
		type(page, R.id.bindcard_pwd_edittext, server.lastSmsCode("13800009401"));
		((CheckBox) page.findViewById(R.id.accpet_deal_checkbox)).setChecked(true);
		click(page, R.id.bindcard_next_btn);
		assertEquals("1866.67元", ((TextView) inDialog(R.id.textView_pay_money)).getText().toString());
		assertEquals("12月", ((TextView) inDialog(R.id.textView_months)).getText().toString());
		inDialog(R.id.textView_pay_type).performClick();

		Intent status = waitForStarted(page);
		assertEquals(CommonWebViewActivity.class.getName(), status.getComponent().getClassName());
		assertTrue(status.getStringExtra("url").contains("investor/application_status_query.html?CUSTOMER_ID=" + custId + "&investorId=45&investorCode=JYD"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void takesOnlyAnAmountWithinTheInvestorsRange() throws Exception {
		login("13800009402");
		EliteLoanApplyPageActivity page = open();
		int asked = server.requests("/loanInterest").size();
		type(page, R.id.et_loan_applicant_money, "30001");
		click(page, R.id.rl_loan_interest);
		click(page, R.id.loan_applicant_next_btn);
		assertEquals(Color.RED, ((TextView) page.findViewById(R.id.et_loan_applicant_money)).getCurrentTextColor());
		type(page, R.id.et_loan_applicant_money, "30000");
		click(page, R.id.rl_loan_interest);
		pick("3月");
		waitFor(() -> visibleTexts(page).contains("10300.00元"));
		assertEquals(asked + 1, server.requests("/loanInterest").size());
		assertEquals(0, server.requests("/loanApplication").stream().filter(r -> r.get("loanMoney").equals("30001")).count());
	}

	@Test
	public void takesAnAmountWithADecimalPoint() throws Exception {
		login("13800009403");
		EliteLoanApplyPageActivity page = open();
		type(page, R.id.et_loan_applicant_money, "15000.5");
		click(page, R.id.rl_loan_interest);
		pick("12月");
		waitFor(() -> server.requests("/loanInterest").stream().anyMatch(r -> "15000.5".equals(r.get("loanSum"))));
		assertFalse(page.isFinishing());
	}
}
