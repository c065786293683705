package com.rallevel.alrozo.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.ContactsContract;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.creditlimit.detail.QuotaDetailActivity;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.webview.CommonWebViewTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The credit-limit tab, its authorizations and their states, the contacts
 * upload and the limit history.
 */
public class CreditLimitTest extends CreditTestBase {

	@Test
	public void tabShowsTheLimitAndItsAuthorizationsAndATapStartsOne() throws Exception {
		Robolectric.setupContentProvider(CommonWebViewTest.AddressBook.class, ContactsContract.AUTHORITY);
		MainActivity main = creditTab("13920000001", true);
		assertEquals("当前信用额度500元，完成授权可提升额度<<保密协议>>", remind(main));
		assertTrue(visibleTexts(main).containsAll(Arrays.asList("基础授权", "实名认证", "通讯录", "淘宝", "提额授权", "安全中心", "信用邮箱")));

		item(main, 0, 0).performClick();
		assertTrue(started(main, CommonWebViewActivity.class).getStringExtra("url").contains("/h5/authenticate.html?custId="));

		item(main, 0, 1).performClick();
		waitFor(() -> remind(main).startsWith("当前信用额度1000元"));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contact_upload), toastText());
		assertTrue(server.requests("/phoneBook/v2/receiveExternalInfo").get(0).get("contacts").contains("13600000009"));
		item(main, 0, 1).performClick();
		assertEquals("该项已授权，无需重复授权", toastText());

		tap(main, "额度详情");
		QuotaDetailActivity detail = open(started(main, QuotaDetailActivity.class));
		waitFor(() -> detail.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
		List<String> texts = visibleTexts(detail);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("通讯录授权", "1000.0")));
	}

	@Test
	public void closedItemsFullCountsAndNoContactsSayWhyAndAnEmptyHistorySaysSo() throws Exception {
		MainActivity main = creditTab("13920000002", true,
				"{\"taobao\":{\"isUse\":0,\"authRemind\":\"淘宝授权维护中\"},\"security\":{\"isUse\":2},\"credit_email\":{\"currentCount\":3}}");
		item(main, 0, 2).performClick();
		assertEquals("淘宝授权维护中", toastText());
		item(main, 1, 0).performClick();
		assertEquals("暂未开放", toastText());
		item(main, 1, 1).performClick();
		assertEquals("授权个数已达上限，不要再摸人家了", toastText());
		item(main, 0, 1).performClick();
		waitFor(() -> "未读取到通讯录，请允许读取联系人".equals(toastText()));

		QuotaDetailActivity detail = open(QuotaDetailActivity.class, null);
		waitFor(() -> detail.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", toastText());
	}

	@Test
	public void anH5AuthorizationReportsItsEndToTheTab() throws Exception {
		MainActivity main = creditTab("13920000003", true);
		item(main, 1, 0).performClick();
		CommonWebViewActivity page = open(started(main, CommonWebViewActivity.class));
		assertTrue(page.getIntent().getStringExtra("url").contains("/h5/security.html"));
		int loads = server.requests("/platform/grantauth/customer").size();
		link(page, "/h5/auth_suc.html");
		assertTrue(page.isFinishing());
		assertEquals("授权成功，We积分加50!", toastText());
		waitFor(() -> server.requests("/platform/grantauth/customer").size() > loads);

		page = open(CommonWebViewActivity.class, page.getIntent());
		link(page, "/h5/credit_limit.html?jd=false");
		assertEquals("该账号已被授权，换个账号再来吧", dialogText());
	}
}
