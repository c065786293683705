package com.rallevel.alrozo.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.stub.AlrozoServer;
import com.rallevel.alrozo.user.info.CreditStartLineActivity;
import com.rallevel.alrozo.user.info.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The credit start line, its form's field rules and the server's answer. */
public class StartLineTest extends CreditTestBase {

	@Test
	public void cardOfANewCustomerLeadsToTheStartLineWhichFilesTheForm() throws Exception {
		MainActivity main = creditTab("13910000001", false);
		assertTrue(remind(main).startsWith("当前信用额度0元"));
		item(main, 0, 0).performClick();
		Intent intent = started(main, CreditStartLineActivity.class);
		assertEquals("extra_home_credit_limit_card_entry", intent.getStringExtra("extra_credit_start_line_text"));
		CreditStartLineActivity form = open(intent);
		fill(form, "张三", idCard("13910000001"), "阿里巴巴", "工程师", "zs@example.com");
		pickCity(form, 2, 1, 1);
		((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
		form.findViewById(R.id.bt_submit).performClick();
		waitFor(form::isFinishing);
		assertEquals("档案建立成功，快继续操作吧", toastText());
		AlrozoServer.Req sent = server.requests("/creditstartline").get(0);
		assertEquals("1", sent.get("customerType"));
		assertEquals("阿里巴巴", sent.get("companyName"));
		assertEquals("广东省,深圳市,福田区", sent.get("address"));
		assertEquals("张三", server.accountByPhone("13910000001").name);
		waitFor(() -> remind(main).startsWith("当前信用额度500元"));
	}

	@Test
	public void eachStatusChecksItsFieldsInOrderAndSendsNothingWrong() throws Exception {
		String custId = loginAs("13910000002");
		CreditStartLineActivity form = open(startLine());
		String[][] steps = {
				{ "et_real_name", "", "请输入本人真实姓名" },
				{ "et_real_name", "Tom", "您是外星血统，没有地球人的名字?" },
				{ "et_real_name", "张", "您是外星血统，没有地球人的名字?" },
				{ "et_real_name", "张三", "请输入本人身份证号" },
				{ "et_id_card", "11010119900307777", "请输入正确的身份证号" },
				{ "et_id_card", "11010119900307777x", "请输入公司名称" },
				{ "first_input", "A", "公司名称不是酱紫的，要准确填写哦" },
				{ "first_input", "阿里巴巴", "请输入职位" },
				{ "second_input", "engineer", "职位不是酱紫的，要准确填写哦" },
				{ "second_input", "工程师", "请输入常用邮箱" },
				{ "third_input", "zs@example.cn", "请先同意服务与隐私协议" },
				{ "third_input", "zs@example.com", "请先同意服务与隐私协议" },
				{ "city_tv", "", "定位失败，请选择您的现居住地" },
				{ "user_select_student_icon", null, "请输入学校名称" },
				{ "first_input", "MIT", "学校名称不是酱紫的，要准确填写哦" },
				{ "first_input", "复旦大学", "请输入专业" },
				{ "second_input", "计算机", "请输入邮箱" },
				{ "user_select_boss_icon", null, "请输入企业名" },
				{ "first_input", "TCL集团", "请输入公司注册号" },
				{ "first_input", "阿里巴巴", "请输入公司注册号" },
				{ "second_input", "91-AB", "公司注册号不是酱紫的，要准确填写哦" },
				{ "second_input", "91AB123", "请输入常用邮箱" },
				{ "third_input", "zs@example", "常用邮箱不是酱紫的，要准确填写哦" } };
		for (String[] step : steps) {
			int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(step[0], "id", "com.rallevel.alrozo");
			if (step[1] == null) {
				form.findViewById(id).performClick();
			} else {
				type(form, id, step[1]);
			}
			form.findViewById(R.id.bt_submit).performClick();
			assertEquals(step[0] + "=" + step[1], step[2], toastText());
		}
		idleFor(100);
		assertTrue(server.requests("/creditstartline").stream().noneMatch(r -> custId.equals(r.get("CUSTOMER_ID"))));
	}

	@Test
	public void anIdCardOfAnotherAccountIsRefusedWithTheServersMessage() throws Exception {
		loginAs("13910000004");
		server.accountByPhone("13910000004").idcard = idCard("13910000003");
		loginAs("13910000003");
		CreditStartLineActivity form = open(startLine());
		form.findViewById(R.id.user_select_boss_icon).performClick();
		fill(form, "李四", idCard("13910000003"), "阿里巴巴", "91AB123", "ls@example.com");
		((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
		form.findViewById(R.id.bt_submit).performClick();
		waitFor(() -> "该身份证号已被其他账号使用".equals(toastText()));
		assertFalse(form.isFinishing());
		assertTrue(form.findViewById(R.id.bt_submit).isEnabled());

		type(form, R.id.et_id_card, "11010119900307999x");
		form.findViewById(R.id.bt_submit).performClick();
		waitFor(form::isFinishing);
		AlrozoServer.Req sent = server.requests("/creditstartline").get(server.requests("/creditstartline").size() - 1);
		assertEquals("2", sent.get("customerType"));
		assertEquals("91AB123", sent.get("regeditNum"));
		assertEquals("11010119900307999x", server.accountByPhone("13910000003").idcard);
	}

	static Intent startLine() {
		return new Intent(RuntimeEnvironment.getApplication(), CreditStartLineActivity.class)
				.putExtra("extra_credit_start_line_text", "extra_home_menu_entry");
	}

	static void fill(CreditStartLineActivity form, String name, String idCard, String first, String second, String email) {
		type(form, R.id.et_real_name, name);
		type(form, R.id.et_id_card, idCard);
		type(form, R.id.first_input, first);
		type(form, R.id.second_input, second);
		type(form, R.id.third_input, email);
	}

	/** Opens the city picker from the address field, turns its three wheels and confirms. */
	static void pickCity(CreditStartLineActivity form, int province, int city, int district) {
		form.findViewById(R.id.city_tv).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View picker = popup.getContentView();
		((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(province);
		((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(city);
		((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(district);
		picker.findViewById(R.id.child_ok).performClick();
		assertFalse(popup.isShowing());
	}
}
