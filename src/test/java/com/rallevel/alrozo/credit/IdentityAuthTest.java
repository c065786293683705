package com.rallevel.alrozo.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.other.auth.IdentityAuthActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The real-name check with the three ID photos. */
public class IdentityAuthTest extends CreditTestBase {

	@Test
	public void identityItemLeadsToThePhotoCheckWhichSavesAllThree() throws Exception {
		MainActivity main = creditTab("13940000001", true);
		String custId = server.accountByPhone("13940000001").custId;
		item(main, 0, 0).performClick();
		CommonWebViewActivity page = open(started(main, CommonWebViewActivity.class));
		assertTrue(link(page, "/h5/authenticate.html"));
		IdentityAuthActivity check = open(started(page, IdentityAuthActivity.class));
		waitFor(() -> visibleTexts(check).containsAll(Arrays.asList("张三", idCard("13940000001"))));

		check.findViewById(R.id.id_btn_identity_auth).performClick();
		assertEquals("请上传身份证背面照片", toastText());
		photo(check, R.id.iv_user_left_photo);
		photo(check, R.id.iv_user_middle_photo);
		check.findViewById(R.id.id_btn_identity_auth).performClick();
		assertEquals("请上传手持身份证照片", toastText());
		photo(check, R.id.iv_user_right_photo);
		check.findViewById(R.id.id_btn_identity_auth).performClick();
		waitFor(check::isFinishing);

		List<String> types = server.requests("/base64Upload").stream().filter(r -> custId.equals(r.get("CUSTOMER_ID")))
				.map(r -> r.get("type") + r.get("isFromPic")).collect(Collectors.toList());
		assertEquals(Arrays.asList("leftImages0", "MiddleImages0", "RightImage0"), types);
		assertTrue(server.creditOf(custId).done.contains("identity"));
	}

	@Test
	public void theCheckFromTheWorkplaceLinkClosesThePageAndShowsTheHomeTab() throws Exception {
		MainActivity main = creditTab("13940000003", true);
		item(main, 0, 0).performClick();
		CommonWebViewActivity page = open(started(main, CommonWebViewActivity.class));
		assertTrue(link(page, "/h5/authenticate.html?returnUrl=index.html"));
		IdentityAuthActivity check = open(started(page, IdentityAuthActivity.class));
		waitFor(() -> visibleTexts(check).contains("张三"));
		photo(check, R.id.iv_user_left_photo);
		photo(check, R.id.iv_user_middle_photo);
		photo(check, R.id.iv_user_right_photo);
		check.findViewById(R.id.id_btn_identity_auth).performClick();
		waitFor(check::isFinishing);
		assertTrue(page.isFinishing());
		assertEquals(0, DockView.getCurrentTabIdx());
	}

	@Test
	public void withoutAnIdCardTheCheckAsksForAValidOneFirst() throws Exception {
		loginAs("13940000002");
		identityCheck();
		Dialog[] asked = new Dialog[1];
		waitFor(() -> {
			ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.et_real_id_card) != null).forEach(d -> asked[0] = d);
			return asked[0] != null;
		});
		type(asked[0], "110101199003077777");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.id_card_invalid), toastText());
		type(asked[0], "11010519491231002X");
		waitFor(() -> !asked[0].isShowing());
		assertEquals("11010519491231002X", server.accountByPhone("13940000002").idcard);
	}

	static void type(Dialog dialog, String idCard) {
		((android.widget.TextView) dialog.findViewById(R.id.et_real_id_card)).setText(idCard);
		dialog.findViewById(R.id.btn_confirm).performClick();
	}

}
