/*
 * Drives a registration screen where the user picks sex, occupation, shop platform and city, then
 * fills in the text fields for that occupation. Subclasses call initViews first so that registUser
 * is loaded, then whichever of initStatusView, initShopView, the four per-occupation init methods
 * and initAddress match their layout. Every click goes to the single onClick, which updates the
 * enum fields sex, occupation and shopType along with the views that show them. Occupation changes
 * are passed on through the onChangeStatus hook. Text fields are prefilled from registUser and
 * wired to setTextChangedListener_ with a pattern, a message and a LogRequest.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

/**
 * Implements OnClickListener itself, so every view registered with setOnClickListener(this) is
 * routed through onClick.
 */
public abstract class ChangeRoleBaseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The ordinals follow the numeric sex code that initStatusView reads: 0 maps to MALE and 1 to
	 * FEMALE.
	 */
	protected static enum SEX {
		MALE, FEMALE
	};

	/**
	 * initStatusView maps status codes 0 to 3 to STUDENT, STAFF, BOSS and OWNERS in declaration
	 * order.
	 */
	protected static enum OCCUPATION {
		STUDENT, STAFF, BOSS, OWNERS
	};

	/**
	 * The current value is held in shopType, which only onClick changes.
	 */
	protected static enum SHOP_TYPE {
		TAOBAO, TIANMAO, ALI, OTHER
	}

	/**
	 * These defaults stay in place when registUser carries a sex or status code outside the mapped
	 * values, or when initStatusView is never called.
	 */
	protected SEX sex = SEX.MALE;
	protected OCCUPATION occupation = OCCUPATION.STAFF;
	protected SHOP_TYPE shopType = SHOP_TYPE.TAOBAO;

	// separate with Male and Female
	protected TextView maleTV, femaleTV;
	/**
	 * The occupation icons come in a male and a female set, and only the set for the current sex
	 * is visible.
	 */
	protected ImageView mStudentIV, mStaffIV, mBossIV, mOwnerIV;
	protected ImageView fStudentIV, fStaffIV, fBossIV, fOwnerIV;

	/**
	 * Selection markers, of which dissmissSelect keeps exactly one visible.
	 */
	protected ImageView selectStudentIV, selectStaffIV, selectBossIV,
			selectOwnerIV;
	/**
	 * Occupation labels, of which setOccupationColor draws the selected one dark and the rest
	 * gray.
	 */
	protected TextView studentTV, staffTV, bossTV, ownerTV;
	protected ImageView selectIV;

	/**
	 * 该用户填写的基本信息，全部用自身的一个对象保存每次注册的内容
	 */
	protected RegistUser registUser;

	// student
	protected EditText studentSchoolET, studentMajorET, studentEmialET;
	protected ImageView studentClearSchoolIV, studentClearMajorIV,
			studentClearEmialIV;

	// staff
	protected EditText staffCompanyET, staffPositionET, staffEmialET;
	protected ImageView staffClearCompanyIV, staffClearPositionIV,
			staffClearEmialIV;

	// boss
	protected EditText bossNameET, bossRegistrationET, bossEmialET;
	protected ImageView bossClearNameIV, bossClearRegistrationIV,
			bossClearEmialIV;

	// owner
	protected EditText ownerShopNameET, ownerBusinessLicenceET, ownerEmialET;
	protected ImageView ownerClearShopNameIV, ownerClearBusinessLicenceIV,
			ownerClearEmialIV;

	/**
	 * cityTV is assigned only in initAddress, so onActivityResult checks it for null.
	 */
	protected TextView taobaoTV, tianmaoTV, aliTV, othersTV, cityTV;

	/**
	 * Sets registUser in priority order. The intent extra is read first, the JSON saved under
	 * "RegistUser" in shared preferences replaces it when that string is non-empty, and a new
	 * empty RegistUser is made when both are absent. For example, if both sources exist, the
	 * stored JSON wins.
	 */
	@Override
	protected void initViews() {
		// 保证正常情况下,该对象不会为null. 优先使用本地暂存的注册信息
		if (getIntent().getSerializableExtra("RegistUser") != null) {
			registUser = (RegistUser) getIntent().getSerializableExtra(
					"RegistUser");
		}
		// Runs after the intent check on purpose, so the saved local draft overrides data passed
		// in by the caller.
		if (!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString(
				"RegistUser", ""))) {
			registUser = new Gson().fromJson(AlrozoApp.getSharedPreference()
					.getString("RegistUser", ""), RegistUser.class);
		}

		// After this line registUser is never null, which the later null checks in this class rely
		// on.
		if (registUser == null) {
			registUser = new RegistUser();
		}

		showLeftBtn(R.drawable.back, this);

	}

	/**
	 * Must run after initViews because it reads registUser to pick the starting occupation and
	 * sex, then looks up and wires the sex labels and occupation icons.
	 */
	protected void initStatusView() {
		if (registUser != null) {
			// A status outside 0 to 3 matches no branch and leaves occupation at its default
			// STAFF.
			if (registUser.getStatus() == 0) {
				occupation = OCCUPATION.STUDENT;
			} else if (1 == registUser.getStatus()) {
				occupation = OCCUPATION.STAFF;
			} else if (2 == registUser.getStatus()) {
				occupation = OCCUPATION.BOSS;
			} else if (3 == registUser.getStatus()) {
				occupation = OCCUPATION.OWNERS;
			}
			if (registUser.getSex() == 0) {
				sex = SEX.MALE;
			} else if (1 == registUser.getSex()) {
				sex = SEX.FEMALE;
			}
		}
		// 点击选项显示性别
		maleTV = (TextView) findViewById(R.id.regist02_m_tv);
		// Each sex label and each icon of both sets is wired to this, so onClick receives the
		// taps.
		maleTV.setOnClickListener(this);
		femaleTV = (TextView) findViewById(R.id.regist02_f_tv);
		femaleTV.setOnClickListener(this);
		// 职业选择图像
		mStudentIV = (ImageView) findViewById(R.id.regist02_student_iv_m);
		mStudentIV.setOnClickListener(this);
		fStudentIV = (ImageView) findViewById(R.id.regist02_student_iv_f);
		fStudentIV.setOnClickListener(this);
		mStaffIV = (ImageView) findViewById(R.id.regist02_staff_iv_m);
		mStaffIV.setOnClickListener(this);
		fStaffIV = (ImageView) findViewById(R.id.regist02_staff_iv_f);
		fStaffIV.setOnClickListener(this);
		mBossIV = (ImageView) findViewById(R.id.regist02_boss_iv_m);
		mBossIV.setOnClickListener(this);
		fBossIV = (ImageView) findViewById(R.id.regist02_boss_iv_f);
		fBossIV.setOnClickListener(this);
		mOwnerIV = (ImageView) findViewById(R.id.regist02_owners_iv_m);
		mOwnerIV.setOnClickListener(this);
		fOwnerIV = (ImageView) findViewById(R.id.regist02_owners_iv_f);
		fOwnerIV.setOnClickListener(this);

		selectStudentIV = (ImageView) findViewById(R.id.regist02_select_student_iv);
		selectStaffIV = (ImageView) findViewById(R.id.regist02_select_staff_iv);
		selectBossIV = (ImageView) findViewById(R.id.regist02_select_boss_iv);
		selectOwnerIV = (ImageView) findViewById(R.id.regist02_select_owners_iv);

		studentTV = (TextView) findViewById(R.id.regist02_student_tv);
		staffTV = (TextView) findViewById(R.id.regist02_staff_tv);
		bossTV = (TextView) findViewById(R.id.regist02_boss_tv);
		ownerTV = (TextView) findViewById(R.id.regist02_owners_tv);

		// Shows the marker and dark label for the starting occupation without calling
		// onChangeStatus, because that hook fires only on later changes.
		switch (occupation) {
		case STUDENT:
			dissmissSelect(selectStudentIV);
			setOccupationColor(studentTV);
			break;
		case STAFF:
			dissmissSelect(selectStaffIV);
			setOccupationColor(staffTV);
			break;
		case BOSS:
			dissmissSelect(selectBossIV);
			setOccupationColor(bossTV);
			break;
		case OWNERS:
			dissmissSelect(selectOwnerIV);
			setOccupationColor(ownerTV);
			break;
		}

		// 根据性别隐藏图片
		switch (sex) {
		// Each case swaps the label backgrounds and hides the other sex's icon set. INVISIBLE
		// rather than GONE keeps the layout from shifting.
		case MALE:
			femaleTV.setBackgroundResource(R.drawable.bg_gray);
			showOrDismissFemales(View.INVISIBLE);
			maleTV.setBackgroundResource(R.drawable.bg_blue);
			showOrDismissMales(View.VISIBLE);
			break;
		case FEMALE:
			maleTV.setBackgroundResource(R.drawable.bg_gray);
			showOrDismissMales(View.INVISIBLE);
			femaleTV.setBackgroundResource(R.drawable.bg_blue);
			showOrDismissFemales(View.VISIBLE);
			break;

		}
	}

	private void showOrDismissFemales(int visibility) {
		fStudentIV.setVisibility(visibility);
		fStaffIV.setVisibility(visibility);
		fBossIV.setVisibility(visibility);
		fOwnerIV.setVisibility(visibility);
	}

	private void showOrDismissMales(int visibility) {
		mStudentIV.setVisibility(visibility);
		mStaffIV.setVisibility(visibility);
		mBossIV.setVisibility(visibility);
		mOwnerIV.setVisibility(visibility);
	}

	/**
	 * Hides all four markers before showing the target. Reversing the order would hide the target
	 * too whenever it is one of the four.
	 */
	private void dissmissSelect(View view) {
		selectStudentIV.setVisibility(View.INVISIBLE);
		selectStaffIV.setVisibility(View.INVISIBLE);
		selectBossIV.setVisibility(View.INVISIBLE);
		selectOwnerIV.setVisibility(View.INVISIBLE);
		view.setVisibility(View.VISIBLE);

	}

	/**
	 * Resets all four labels to gray before darkening the chosen one, the same order rule as
	 * dissmissSelect.
	 */
	private void setOccupationColor(TextView textView) {
		int gray = Color.argb(0xFF, 0xA3, 0x9F, 0x99);
		int black = Color.argb(0xFF, 0x39, 0x3A, 0x3A);
		studentTV.setTextColor(gray);
		staffTV.setTextColor(gray);
		bossTV.setTextColor(gray);
		ownerTV.setTextColor(gray);
		textView.setTextColor(black);

	}

	/**
	 * Does nothing when occ already equals occupation, so tapping the selected icon again fires no
	 * hook. The field is updated before onChangeStatus, so the hook sees the new value in both the
	 * argument and the field.
	 */
	private void changeStatus(OCCUPATION occ, View dismissSelecte,
			TextView setOccupationColor) {
		if (occupation != occ) {
			dissmissSelect(dismissSelecte);
			setOccupationColor(setOccupationColor);
			occupation = occ;
			onChangeStatus(occupation);
		}
	}

	/**
	 * Empty hook that subclasses override to react to an occupation change, such as swapping the
	 * form below.
	 */
	protected void onChangeStatus(OCCUPATION occupation) {

	}

	/**
	 * Only wires clicks. No platform is highlighted here even though shopType starts as TAOBAO.
	 */
	protected void initShopView() {

		taobaoTV = (TextView) findViewById(R.id.regist03_03_owner_taobao);
		taobaoTV.setOnClickListener(this);
		tianmaoTV = (TextView) findViewById(R.id.regist03_03_owner_tianmao);
		tianmaoTV.setOnClickListener(this);
		aliTV = (TextView) findViewById(R.id.regist03_03_owner_ali);
		aliTV.setOnClickListener(this);
		othersTV = (TextView) findViewById(R.id.regist03_03_owner_others);
		othersTV.setOnClickListener(this);
	}

	/**
	 * All four platform labels get the gray background and the chosen one then gets blue, so
	 * exactly one stays highlighted after the call.
	 */
	private void setTextViewGray(TextView view) {
		taobaoTV.setBackgroundResource(R.drawable.bg_gray);
		tianmaoTV.setBackgroundResource(R.drawable.bg_gray);
		aliTV.setBackgroundResource(R.drawable.bg_gray);
		othersTV.setBackgroundResource(R.drawable.bg_gray);
		view.setBackgroundResource(R.drawable.bg_blue);
	}

	/**
	 * Each field gets its clear icon, a pattern and message, an event label, and a LogRequest with
	 * name, opName and opType "3", all handed to setTextChangedListener_.
	 */
	protected void initBossView() {

		bossClearNameIV = (ImageView) findViewById(R.id.regist03_boss_01_clear_iv);
		bossNameET = (EditText) findViewById(R.id.regist03_boss_01_et);
		LogRequest logRequestBossName = new LogRequest();
		logRequestBossName.setName("注册3");
		logRequestBossName.setOpName("企业名称");
		logRequestBossName.setOpType("3");
		// The pattern accepts CJK ideographs, ASCII letters and digits, fullwidth and ASCII
		// parentheses and the punctuation . & : , / -.
		setTextChangedListener_(bossNameET, bossClearNameIV,
				"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$",
				"企业名称要填写正确哦", "",
				"注册3-3-企业名称", this, logRequestBossName);

		bossClearRegistrationIV = (ImageView) findViewById(R.id.regist03_boss_02_clear_iv);
		bossRegistrationET = (EditText) findViewById(R.id.regist03_boss_02_et);
		LogRequest logRegistrationET = new LogRequest();
		logRegistrationET.setName("注册3");
		logRegistrationET.setOpName("注册号");
		logRegistrationET.setOpType("3");
		// Requires exactly fifteen digits. With Java matches semantics, for example,
		// 123456789012345 passes and a 14-digit value fails.
		setTextChangedListener_(bossRegistrationET, bossClearRegistrationIV,
				"[0-9]{15}",
				"公司注册号要填写正确哦",
				"", "注册3-3-注册号", this, logRegistrationET);

		bossClearEmialIV = (ImageView) findViewById(R.id.regist03_boss_03_clear_iv);
		bossEmialET = (EditText) findViewById(R.id.regist03_boss_03_et);
		LogRequest emailPostiton = new LogRequest();
		emailPostiton.setName("注册3");
		emailPostiton.setOpName("邮箱");
		emailPostiton.setOpType("3");
		setTextChangedListener_(bossEmialET, bossClearEmialIV,
				"[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", "邮箱要填写正确哦", "",
				"注册3-3-邮箱(老板)", this, emailPostiton);

		// Prefills from registUser. Email uses the shared getEmail, so the boss, student and staff
		// forms all show the same address.
		if (registUser != null) {
			bossNameET.setText(registUser.getBoss_company());
			bossRegistrationET.setText(registUser.getBoss_regist_id());
			bossEmialET.setText(registUser.getEmail());
		}

	}

	/**
	 * Follows the same pattern as initBossView with the school, major and email fields of the
	 * student layout.
	 */
	protected void initStudentView() {

		studentClearSchoolIV = (ImageView) findViewById(R.id.regist03_student_01_clear_iv);
		studentSchoolET = (EditText) findViewById(R.id.regist03_student_01_et);
		LogRequest schoolReq = new LogRequest();
		schoolReq.setName("注册3");
		schoolReq.setOpName("学校");
		schoolReq.setOpType("3");
		setTextChangedListener_(studentSchoolET, studentClearSchoolIV,
				"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$",
				"学校名称要填写正确哦", "",
				"注册3-3-学校", this, schoolReq);

		studentClearMajorIV = (ImageView) findViewById(R.id.regist03_student_02_clear_iv);
		studentMajorET = (EditText) findViewById(R.id.regist03_student_02_et);
		LogRequest studentMajorReq = new LogRequest();
		studentMajorReq.setName("注册3");
		studentMajorReq.setOpName("学校");
		studentMajorReq.setOpType("3");
		setTextChangedListener_(studentMajorET, studentClearMajorIV,
				"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$",
				"专业名称要填写正确哦", "",
				"注册3-3-专业", this, studentMajorReq);

		studentClearEmialIV = (ImageView) findViewById(R.id.regist03_student_03_clear_iv);
		studentEmialET = (EditText) findViewById(R.id.regist03_student_03_et);
		LogRequest studentEmailReq = new LogRequest();
		studentEmailReq.setName("注册3");
		studentEmailReq.setOpName("学校");
		studentEmailReq.setOpType("3");
		setTextChangedListener_(studentEmialET, studentClearEmialIV,
				"[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", "邮箱要填写正确哦", "",
				"注册3-3-邮箱(学生)", this, studentEmailReq);

		// registUser is non-null after initViews, so this guard matters only if this method runs
		// before it.
		if (registUser != null) {
			studentSchoolET.setText(registUser.getStudent_school());
			studentMajorET.setText(registUser.getStudent_major());
			studentEmialET.setText(registUser.getEmail());
		}

	}

	/**
	 * Follows the same pattern as initBossView with the company, position and email fields of the
	 * staff layout.
	 */
	protected void initStaffView() {
		staffClearCompanyIV = (ImageView) findViewById(R.id.regist03_staff_01_clear_iv);
		staffCompanyET = (EditText) findViewById(R.id.regist03_staff_01_et);
		LogRequest staffCompany = new LogRequest();
		staffCompany.setName("注册3");
		staffCompany.setOpName("公司名称");
		staffCompany.setOpType("3");
		setTextChangedListener_(staffCompanyET, staffClearCompanyIV,
				"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$",
				"公司名称要填写正确哦", "",
				"注册3-3-公司名称", this, staffCompany);

		staffClearPositionIV = (ImageView) findViewById(R.id.regist03_staff_02_clear_iv);
		staffPositionET = (EditText) findViewById(R.id.regist03_staff_02_et);
		LogRequest staffPostiton = new LogRequest();
		staffPostiton.setName("注册3");
		staffPostiton.setOpName("职位");
		staffPostiton.setOpType("3");
		setTextChangedListener_(staffPositionET, staffClearPositionIV,
				"[\u4e00-\u9fa5A-Za-z0-9\uff08\uff09().&:,/-]+$",
				"职位名称要填写正确哦", "",
				"注册3-3-职位", this, staffPostiton);

		staffClearEmialIV = (ImageView) findViewById(R.id.regist03_staff_03_clear_iv);
		staffEmialET = (EditText) findViewById(R.id.regist03_staff_03_et);
		LogRequest emailPostiton = new LogRequest();
		emailPostiton.setName("注册3");
		emailPostiton.setOpName("邮箱");
		emailPostiton.setOpType("3");
		setTextChangedListener_(staffEmialET, staffClearEmialIV,
				"[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", "邮箱要填写正确哦", "",
				"注册3-3-邮箱(工薪)", this, emailPostiton);

		// Reuses the shared getEmail value, as the other forms do.
		if (registUser != null) {
			staffCompanyET.setText(registUser.getStaff_company());
			staffPositionET.setText(registUser.getStaff_position());
			staffEmialET.setText(registUser.getEmail());
		}
	}

	/**
	 * Looks up the owner layout's three fields and clear icons and uses the two-argument
	 * setTextChangedListener, with no pattern or LogRequest, and prefills nothing.
	 */
	protected void initOwnerView() {
		staffClearCompanyIV = (ImageView) findViewById(R.id.regist03_owner_01_clear_iv);
		staffCompanyET = (EditText) findViewById(R.id.regist03_owner_01_et);

		setTextChangedListener(staffCompanyET, staffClearCompanyIV);

		staffClearPositionIV = (ImageView) findViewById(R.id.regist03_owner_02_clear_iv);
		staffPositionET = (EditText) findViewById(R.id.regist03_owner_02_et);

		setTextChangedListener(staffPositionET, staffClearPositionIV);

		staffClearEmialIV = (ImageView) findViewById(R.id.regist03_owner_03_clear_iv);
		staffEmialET = (EditText) findViewById(R.id.regist03_owner_03_et);

		setTextChangedListener(staffEmialET, staffClearEmialIV);

	}

	/**
	 * Dispatches on view id. The shop and sex cases change state only when the tapped value
	 * differs from the current one.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:
			finish();
			break;
		case R.id.regist03_03_owner_taobao: // 淘宝
			// shopType starts as TAOBAO, so the first tap on Taobao does nothing, while tapping
			// Tianmao grays all four and turns Tianmao blue.
			if (shopType != SHOP_TYPE.TAOBAO) {
				setTextViewGray(taobaoTV);
				shopType = SHOP_TYPE.TAOBAO;
			}
			break;
		case R.id.regist03_03_owner_tianmao: // 天猫
			if (shopType != SHOP_TYPE.TIANMAO) {
				setTextViewGray(tianmaoTV);
				shopType = SHOP_TYPE.TIANMAO;
			}
			break;
		case R.id.regist03_03_owner_ali: // 阿里
			if (shopType != SHOP_TYPE.ALI) {
				setTextViewGray(aliTV);
				shopType = SHOP_TYPE.ALI;
			}
			break;
		case R.id.regist03_03_owner_others: // 其他
			if (shopType != SHOP_TYPE.OTHER) {
				setTextViewGray(othersTV);
				shopType = SHOP_TYPE.OTHER;
			}
			break;

		case R.id.regist02_m_tv: // 男
			// The TCAgent event is sent on every tap, before the check, so repeated taps on the
			// current sex are still recorded.
			TCAgent.onEvent(this, "选择框", "注册2-2-性别(1男)");
			if (sex != SEX.MALE) {
				maleTV.setBackgroundResource(R.drawable.bg_blue);
				showOrDismissMales(View.VISIBLE);
				femaleTV.setBackgroundResource(R.drawable.bg_gray);
				showOrDismissFemales(View.INVISIBLE);
				sex = SEX.MALE;
				Logger.e("选择男");
			}
			break;
		case R.id.regist02_f_tv:
			TCAgent.onEvent(this, "选择框", "注册2-2-性别(2女)");
			if (sex != SEX.FEMALE) {
				maleTV.setBackgroundResource(R.drawable.bg_gray);
				showOrDismissMales(View.INVISIBLE);
				femaleTV.setBackgroundResource(R.drawable.bg_blue);
				showOrDismissFemales(View.VISIBLE);
				sex = SEX.FEMALE;
				Logger.e("选择女");
			}
			break;
		// The male and female icons of one occupation share a case, so whichever set is visible
		// selects the same occupation.
		case R.id.regist02_student_iv_m:
		case R.id.regist02_student_iv_f:
			TCAgent.onEvent(this, "选择框", "注册2-2-客户类型(1学生)");
			changeStatus(OCCUPATION.STUDENT, selectStudentIV, studentTV);
			break;
		case R.id.regist02_staff_iv_m:
		case R.id.regist02_staff_iv_f:
			TCAgent.onEvent(this, "选择框", "注册2-2-客户类型(2工薪)");
			changeStatus(OCCUPATION.STAFF, selectStaffIV, staffTV);
			break;
		case R.id.regist02_boss_iv_m:
		case R.id.regist02_boss_iv_f:
			TCAgent.onEvent(this, "选择框", "注册2-2-客户类型(3老板)");
			changeStatus(OCCUPATION.BOSS, selectBossIV, bossTV);
			break;
		// This pair goes straight to changeStatus without sending a TCAgent event first.
		case R.id.regist02_owners_iv_m:
		case R.id.regist02_owners_iv_f:

			changeStatus(OCCUPATION.OWNERS, selectOwnerIV, ownerTV);
			break;
		}
	}

	/**
	 * 初始化地址view
	 */
	protected void initAddress() {
		// Shows province and city joined by a space. If either is empty, isLocation is forced to
		// false, which shows the select icon and makes the city label tappable.
		cityTV = (TextView) findViewById(R.id.regist_third_address_tv);

		cityTV.setText(AlrozoApp.getInstance().province + " "
				+ AlrozoApp.getCity());
		// The flag is cleared on the app instance, so the change is visible beyond this screen.
		if (TextUtils.isEmpty(AlrozoApp.getInstance().province)
				|| TextUtils.isEmpty(AlrozoApp.getCity())) {
			AlrozoApp.getInstance().isLocation = false;
		}

		selectIV = (ImageView) findViewById(R.id.regist_select_iv);
		if (AlrozoApp.getInstance().isLocation) {
			selectIV.setVisibility(View.GONE);
		} else {
			selectIV.setVisibility(View.VISIBLE);
		}
		// Only without a usable location does tapping the city open ProvinceListActivity with
		// request code 221, which onActivityResult checks.
		if (!AlrozoApp.getInstance().isLocation) { // 定位不可用
			cityTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TCAgent.onEvent(ChangeRoleBaseActivity.this, "选择框","注册3-现居地（城市）");
					Intent intent = new Intent(ChangeRoleBaseActivity.this,
							ProvinceListActivity.class);
					startActivityForResult(intent, 221);

					// startActivityForResult returns at once, so this reads the city shown before
					// the pick, and the upload is skipped when that text is blank.
					final String nameText = cityTV.getText().toString().trim();
					if (!TextUtils.isEmpty(nameText)) {
						LogRequest logRequest = new LogRequest();
						logRequest.setName("选择城市");
						logRequest.setOpName("选择框");
						logRequest.setOpType("2");
						logRequest.setOpValue(nameText);
						AlrozoLogManager.uploadAppLog(logRequest);
					}
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 221. The new city is read from the AlrozoApp instance, not from the
		// result intent, and cityTV is null unless initAddress ran.
		if (requestCode == 221 && resultCode == 221) {
			// Refreshes from the same app-level province and city fields that initAddress
			// displays.
			if (cityTV != null) {
				cityTV.setText(AlrozoApp.getInstance().province + " "
						+ AlrozoApp.getCity());
			}
		}
	}
}
