/*
 * Collects a user's real name, ID card number and a status-specific form (student, salaried or
 * business owner) and hands them to the current form view for submission. onCreate reads an entry
 * tag from the intent, registers two AlrozoAgent observers and inflates the layout. initViews
 * wires the views, prefills name and ID from stored base user info and, in profile-update mode,
 * restores saved credit info. When the register observer fires, onRegisterComplete uploads a GPS
 * record and navigateAfterSubmit stores the ID and name, notifies other screens by entry tag and
 * finishes. The entry tag is shared state that changes the title, ID validation, back confirmation
 * and navigation.
 */
package com.rallevel.alrozo.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.creditlimit.CreditLineModel;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.base.BaseApplication;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.manager.BIGPSManager;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.views.EditTextWithCancelIcon;
import com.rallevel.alrozo.other.views.InputLowerToUpper;
import com.rallevel.alrozo.user.info.views.BaseUserInfoView;
import com.rallevel.alrozo.user.info.views.BossInfoView;
import com.rallevel.alrozo.user.info.views.SalaryInfoView;
import com.rallevel.alrozo.user.info.views.StudentInfoView;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;
import com.rallevel.alrozo.utils.DateUtil;
import com.rallevel.alrozo.utils.EntryUtil;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * 信用起跑线
 *
 */
public class CreditStartLineActivity extends BaseActivity implements TextWatcher, View.OnClickListener, AddressSelectListener {
	private LinearLayout topLayout, stepLayout;
	LinearLayout infoContainer;
	private UserSelectStatusView userStatusView;
	private TextView hintText, tipText, submittedHintText;
	EditText nameEditText;
	EditText idCardEditText;
	private CheckBox agreementCheckBox;
	private TextView agreementLink;
	private Button submitButton;
	/**
	 * Entry tag from the launching intent, null when absent; every comparison calls equals on the
	 * literal, so null never throws.
	 */
	private String sourceTag;
	/**
	 * Selected form, SALARY by default; changed by StatusChangeListener and applyCreditLineInfo,
	 * and read by submitInfo, checkInfoValid and applyLocation to pick a view.
	 */
	UserSelectStatusView.UserStatus currentStatus = UserStatus.SALARY;
	Context context;
	StartLineRequest startLineRequest;
	private ActivityFinishCallback backCallback = new ActivityFinishCallback(this);
	/**
	 * The three form views are created lazily by their getters and then reused, so entered data
	 * survives switching status back and forth.
	 */
	private StudentInfoView studentInfoView = null;
	private SalaryInfoView salaryInfoView = null;
	private BossInfoView bossInfoView = null;
	/**
	 * Recomputed from isInfoModified on each back press; StatusChangeListener also sets it when
	 * the status changes.
	 */
	boolean modified = false;
	private StartLineLoadingObserver startLineObserver = new StartLineLoadingObserver(this);
	private NewUserRegisterHandler registerObserver = new NewUserRegisterHandler(this);
	private StatusChangeListener statusChangeListener = new StatusChangeListener(this);
	/**
	 * The form currently shown; isInfoModified and applyCreditLineInfo act on it.
	 */
	private BaseUserInfoView currentInfoView = null;
	private StartLineDialogListener locationChangeListener = new StartLineDialogListener(this);

	/**
	 * Swaps the container's content for the cached form of status, sets its hint and location
	 * listener, and marks it for edit mode in profile-update mode. A status outside the three
	 * leaves currentInfoView as it was.
	 */
	void showStatusView(UserSelectStatusView.UserStatus status) {
		infoContainer.removeAllViews();
		if (status == UserSelectStatusView.UserStatus.STUDENT) {
			currentInfoView = getStudentInfoView();
			getStudentInfoView().setStudentHint();
			getStudentInfoView().setLocationChangeListener(locationChangeListener);
			infoContainer.addView(getStudentInfoView());
		} else if (status == UserSelectStatusView.UserStatus.SALARY) {
			currentInfoView = getSalaryInfoView();
			getSalaryInfoView().setSalaryHint();
			getSalaryInfoView().setLocationChangeListener(locationChangeListener);
			infoContainer.addView(getSalaryInfoView());
		} else if (status == UserSelectStatusView.UserStatus.BOSS) {
			currentInfoView = getBossInfoView();
			getBossInfoView().setBossHint();
			getBossInfoView().setLocationChangeListener(locationChangeListener);
			infoContainer.addView(getBossInfoView());

		}
		if ("extra_mine_info_update".equals(sourceTag)) {
			currentInfoView.setIntentTag(true);

		}
	}

	/**
	 * The middle argument means something different per form: vocation, major or registration
	 * number, as applyCreditLineInfo fills it.
	 */
	private void fillPositionInfo(UserSelectStatusView.UserStatus status, String orgName,
								  String stutent, String email) {
		if (status == UserSelectStatusView.UserStatus.STUDENT) {
			getStudentInfoView().setPositionInfo(orgName, stutent, email);
		} else if (status == UserSelectStatusView.UserStatus.SALARY) {
			getSalaryInfoView().setPositionInfo(orgName, stutent, email);
		} else if (status == UserSelectStatusView.UserStatus.BOSS) {
			getBossInfoView().setPositionInfo(orgName, stutent, email);
		}
	}

	void setSubmitEnabled(boolean enable) {
		submitButton.setEnabled(enable);
	}

	/**
	 * Accepts 17 digits followed by a digit or X/x, or exactly 15 digits; matches() needs the
	 * whole string. For example, 16 digits fail, and so does text with surrounding spaces, since
	 * callers pass it untrimmed.
	 */
	public static boolean isIdCardValid(String idCard) {
		return Pattern.compile("([0-9]{17}([0-9]|X|x))|([0-9]{15})").matcher(idCard).matches();
	}

	private StudentInfoView getStudentInfoView() {
		if (studentInfoView == null) {
			studentInfoView = new StudentInfoView(this);

		}
		return studentInfoView;
	}

	/**
	 * Stores the address app-wide, then shows it on the form for currentStatus and reapplies that
	 * form's hint.
	 */
	private void applyLocation(String address) {
		AlrozoApp.setCurrentLocationInfo(address);
		if (this.currentStatus == UserStatus.STUDENT) {
			getStudentInfoView().setAddressText(address);
			getStudentInfoView().setStudentHint();
		} else if (this.currentStatus == UserStatus.SALARY) {
			getSalaryInfoView().setAddressText(address);
			getSalaryInfoView().setSalaryHint();
		} else if (this.currentStatus == UserStatus.BOSS) {
			getBossInfoView().setAddressText(address);
			getBossInfoView().setBossHint();
		}
	}

	private SalaryInfoView getSalaryInfoView() {
		if (salaryInfoView == null) {
			salaryInfoView = new SalaryInfoView(this);

		}
		return salaryInfoView;
	}


	/**
	 * The ID card is read back from AccountManager rather than from the field, which is why
	 * navigateAfterSubmit calls setIdCard just before this.
	 */
	private void saveBaseUserInfo(String realName) {
		Gson gson = new Gson();
		CommonBaseUserInfo info = new CommonBaseUserInfo();
		info.setIdcard(AccountManager.getIdCard());
		info.setCustId(AccountManager.getCustomerId());
		info.setName(realName);
		String userinfo = gson.toJson(info);
		AccountManager.setBaseUserInfo(userinfo);
	}

	private BossInfoView getBossInfoView() {
		if (bossInfoView == null) {
			bossInfoView = new BossInfoView(this);

		}
		return bossInfoView;
	}

	private void applyCreditLineInfo(String creditInfo) {
		// With null or empty JSON nothing is restored and the default SALARY form stays.
		if (creditInfo == null || TextUtils.isEmpty(creditInfo)) {
			return;
		}

		Gson gson = new Gson();
		CreditLineModel creditLine = gson.fromJson(creditInfo, CreditLineModel.class);
		int customerType = creditLine.getCustomerType();
		String orgName = "";
		String stutent = "";
		String email = "";
		// Cleared so that only a recognised customerType assigns a view.
		currentInfoView = null;
		// customerType 1 gives salary (vocation, company), 0 gives student (school, major) and 2
		// gives boss (enterprise name, registration number).
		if (1 == customerType) {
			this.currentStatus = UserStatus.SALARY;
			infoContainer.removeAllViews();
			showStatusView(this.currentStatus);
			currentInfoView = getSalaryInfoView();
			stutent = creditLine.getVocation();
			orgName = creditLine.getCompanyName();
		} else if (0 == customerType) {
			this.currentStatus = UserStatus.STUDENT;
			infoContainer.removeAllViews();
			showStatusView(this.currentStatus);
			orgName = creditLine.getSchoolName();
			stutent = creditLine.getMajorName();
			currentInfoView = getStudentInfoView();
		} else if (2 == customerType) {
			this.currentStatus = UserStatus.BOSS;
			infoContainer.removeAllViews();
			showStatusView(this.currentStatus);
			orgName = creditLine.getEnterpriseName();
			stutent = creditLine.getRegeditNum();
			currentInfoView = getBossInfoView();
		}

		userStatusView.setTempStatus(this.currentStatus);
		String overdueStatus = creditLine.getOverdueStatus();
		// Status "0" locks the form: the top area and submit button are hidden and the remaining
		// days are shown, so remainDay 30 gives 信息已提交，30天后可修改.
		if ("0".equals(overdueStatus)) {
			topLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			submittedHintText.setVisibility(View.VISIBLE);
			int remainDay = creditLine.getRemainDay();
			String showText = "信息已提交，" + remainDay + "天后可修改";
			submittedHintText.setText(showText);
			currentInfoView.disableInputs();
			userStatusView.setClick(false);
		} else {
			// In the editable case the ID field is emptied; checkIdCardValid skips ID checks in
			// profile-update mode, the only mode that calls this.
			idCardEditText.setText("");
			submitButton.setText("保存");
			nameEditText.setText(creditLine.getName());
		}

		if (!TextUtils.isEmpty(creditLine.getCity())) {
			currentInfoView.setAddressText(creditLine.getCity());
			currentInfoView.setAddressOfUserInfo(creditLine.getCity());
		}

		// Marks the restored form for edit mode so later changes can be detected by
		// hasInfoChanged.
		currentInfoView.setIntentTag(true);
		email = creditLine.getEmail();
		fillPositionInfo(currentStatus, orgName, stutent, email);
	}

	private void readExtraTag() {
		Intent intent = getIntent();
		// Read in onCreate before the layout is set, because initViews and the title depend on it.
		this.sourceTag = intent.getStringExtra("extra_credit_start_line_text");
	}

	/**
	 * Runs when the register observer fires. It uploads a GPS record with the current timestamp;
	 * any exception there is printed and ignored, so navigation still happens.
	 */
	final void onRegisterComplete() {
		closeLoading();

		try {
			GpsRequestParam gpsParam = new GpsRequestParam();
			gpsParam.setBusiness_code("3");
			gpsParam.setCreate_time(DateUtil.getStringOfDate(new Date(), DateUtil.DEFAULT_DATETIME_FORMAT_GPS));
			String appInfo = DeviceUtil.getAppInfo(this);
			gpsParam.setApp(appInfo);
			BIGPSManager.uploadGpsStoreLocation(gpsParam);
		} catch (Exception e) {
			e.printStackTrace();
		}

		navigateAfterSubmit();

		setSubmitEnabled(true);
	}

	private void submitIfValid() {

		// The checks short-circuit left to right (name, ID, form, agreement), so only the first
		// failure shows its toast.
		if (checkNameValid() && checkIdCardValid() && checkInfoValid() && checkAgreementChecked()) {
			submitInfo();
		}

	}

	/**
	 * Reads the cached view fields directly, relying on showStatusView having created the view for
	 * currentStatus.
	 */
	private void submitInfo() {
		String realName = nameEditText.getText().toString().trim();
		String IdCard = idCardEditText.getText().toString().trim();

		if (currentStatus == UserStatus.STUDENT) {
			studentInfoView.submit(realName, IdCard);
		} else if (currentStatus == UserStatus.SALARY) {
			salaryInfoView.submitSalaryInfo(realName, IdCard);
		} else if (currentStatus == UserStatus.BOSS) {
			bossInfoView.submitBossInfo(realName, IdCard);
		}
	}

	/**
	 * Each form's check (initViews, validateInputs) returns its validity. A status outside the
	 * three counts as valid.
	 */
	private boolean checkInfoValid() {
		boolean valid = true;
		if (currentStatus == UserStatus.STUDENT) {
			valid = this.studentInfoView.initViews();
		} else if (currentStatus == UserStatus.SALARY) {
			valid = this.salaryInfoView.validateInputs();
		} else if (this.currentStatus == UserStatus.BOSS) {
			valid = this.bossInfoView.validateInputs();
		}
		return valid;
	}

	/**
	 * Empty text prompts for a name. Otherwise the name is valid only if MatchUtils accepts it and
	 * it has at least 2 characters. Unlike NameFocusListener, the text is not trimmed.
	 */
	private boolean checkNameValid() {
		boolean valid = false;
		String name = nameEditText.getText().toString();

		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast(context, "请输入本人真实姓名");
		} else if (MatchUtils.isNameRight(name) && name.length() >= 2) {
			valid = true;
		} else {
			ToastUtils.showToast(context, "您是外星血统，没有地球人的名字?");
			nameEditText.setSelected(false);
			nameEditText.clearFocus();
		}
		return valid;
	}

	/**
	 * Always valid in profile-update mode. Otherwise an empty trimmed ID gets a prompt, and
	 * untrimmed text failing isIdCardValid turns red. An exception is printed and returns the
	 * value set so far.
	 */
	private boolean checkIdCardValid() {
		boolean valid = true;
		try {
			if (!"extra_mine_info_update".equals(sourceTag)) {
				String idCard = idCardEditText.getText().toString().trim();
				if (TextUtils.isEmpty(idCard)) {
					ToastUtils.showToast(context, "请输入本人身份证号");
					valid = false;
				} else if (!isIdCardValid(idCardEditText.getText().toString())) {
					idCardEditText.setTextColor(Color.RED);
					idCardEditText.setSelected(false);
					idCardEditText.clearFocus();
					ToastUtils.showToast(context, "请输入正确的身份证号");
					valid = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * Shows a toast and returns false when the agreement box is unchecked.
	 */
	private boolean checkAgreementChecked() {
		boolean valid = true;
		if (!agreementCheckBox.isChecked()) {
            ToastUtils.showToast(context, "请先同意服务与隐私协议");
			valid = false;
		}

		return valid;
	}

	/**
	 * Persists the ID and name only when both are non-empty. Depending on sourceTag it switches
	 * the main tab to CreditLimit and/or sends a tip, or broadcasts credit_limit_profile for the
	 * wallet entry. Unknown or empty tags notify nothing, and finish() runs in every case.
	 */
	final void navigateAfterSubmit() {
		String idCard = idCardEditText.getText().toString().trim();
		String realName = nameEditText.getText().toString();
		if (!TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(realName)) {
			AccountManager.setIdCard(idCard);
			saveBaseUserInfo(realName);
		}

		if (!TextUtils.isEmpty(sourceTag)) {
			if ("extra_home_immediate_entry".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_home_fenqi".equals(sourceTag) || "extra_home_menu_tie".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_home_top_entry".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);

			} else if ("extra_home_menu_jieqian_entry".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_home_menu_entry".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_mine_wallet".equals(sourceTag)) {
				sendBroadcast(new Intent("credit_limit_profile"));

			} else if ("extra_home_credit_limit_card_entry".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_jyd".equals(sourceTag)) {
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver(sourceTag);

			} else if ("extra_home_banner_jyd".equals(sourceTag)) {
				// The banner entry is reported under the extra_jyd tag.
				AlrozoAgent.getAlrozoAgent().notifyCreditStartLineTextTipObserver("extra_jyd");

			}
		}
		finish();
	}

	/**
	 * Joins province, city and area with commas; district is not used. Area 其他 is removed, so
	 * A,B,其他 becomes A,B.
	 */
	@Override
	public void onAddressSelected(String province, String city, String area, String district) {
		String spacingString = ",";
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(province);
		stringBuilder.append(spacingString);
		stringBuilder.append(city);
		stringBuilder.append(spacingString);
		stringBuilder.append(area);
		String address = stringBuilder.toString();

		String regionArea = "其他";
		if (area.equals(regionArea)) {
			address = address.replace(spacingString + area, "");
			applyLocation(address);
		} else {
			applyLocation(address);
		}
	}

	/**
	 * Only profile-update mode can report changes, by asking the current form; every other entry
	 * returns false.
	 */
	public boolean isInfoModified() {
		if ("extra_mine_info_update".equals(sourceTag)) {
			return currentInfoView.hasInfoChanged();
		} else {
			return false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Upper-cases the text with this watcher detached, so setText does not re-enter this callback,
	 * then puts the cursor at the end and reattaches the watcher.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		idCardEditText.removeTextChangedListener(this);
		String str = s.toString().toUpperCase();
		idCardEditText.setText(str);
		idCardEditText.setSelection(s.toString().length()); //提示光标到最后
		idCardEditText.addTextChangedListener(this);
		idCardEditText.getText().toString().trim();
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.actionbar_alrozo_without_back_home_button);
		setNavigationBackButtonImageIcon(R.drawable.nav_back_button_bg);

		if ("extra_mine_info_update".equals(sourceTag)) {
			setNavigationTitle("基本信息");
		} else {
			setNavigationTitle("信用起跑线");
		}
	}

	@Override
	public void initViews() {
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		stepLayout = (LinearLayout) findViewById(R.id.step_layout);
		infoContainer = (LinearLayout) findViewById(R.id.info_container_ll);
		userStatusView = (UserSelectStatusView) findViewById(R.id.userstatus_view);
		// The status selector and form start at the default SALARY before any saved profile
		// replaces them.
		userStatusView.setTempStatus(currentStatus);
		showStatusView(currentStatus);
		userStatusView.setDelegate(statusChangeListener);

		hintText = (TextView) findViewById(R.id.tv_hint);
		tipText = (TextView) findViewById(R.id.tip_text);
		submittedHintText = (TextView) findViewById(R.id.tv_submitted_hint);
		nameEditText = (EditTextWithCancelIcon) findViewById(R.id.et_real_name);
		nameEditText.setOnFocusChangeListener(new NameFocusListener(this));

		idCardEditText = (EditText) findViewById(R.id.et_id_card);
		idCardEditText.setOnFocusChangeListener(new IdCardFocusListener(this));
		// 自动填充姓名和身份证号
		CommonBaseUserInfo commonBaseUserInfo = AccountManager.getCommonBaseUserInfo();
		if (commonBaseUserInfo != null) {
			String name = commonBaseUserInfo.getName();
			if (!TextUtils.isEmpty(name)) {
				nameEditText.setText(name);
			}
			String idcard = commonBaseUserInfo.getIdcard();
			if (!TextUtils.isEmpty(idcard)) {
				idCardEditText.setText(idcard);
			}
		}

		agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
		agreementCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));

		agreementLink = (TextView) findViewById(R.id.tv_agreement);
		agreementLink.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.bt_submit);
		submitButton.setOnClickListener(this);

		String tips = "温馨提示：\n1、请确保填写本人真实资料，虚假信息可能会计入黑名单哦。\n2、基本信息有效期90天，提交成功后有效期内不允许编辑，失效后可重新填写。";
		tipText.setText(tips);

		// Profile-update mode hides the hint and step bar and restores the saved credit info.
		if ("extra_mine_info_update".equals(sourceTag)) {
			hintText.setVisibility(View.GONE);
			stepLayout.setVisibility(View.GONE);
			String userInfo = AccountManager.getUserCreditInformation();
			applyCreditLineInfo(userInfo);
		}
	}

	@Override
	protected void onBackAction(boolean presedHardwareBackButton) {
		// Same decision as onKeyDown, for the navigation back button: a confirmation dialog only
		// in profile-update mode with changes.
		if (isInfoModified()) {
			modified = true;
		} else {
			modified = false;
		}

		if ("extra_mine_info_update".equals(sourceTag) && modified) {
            DialogUtils.showTwoBtnDialog("确定要放弃此次编辑",
                    "确定", new BackConfirmClickListener(this),
                    "取消", null, context);

		} else {
			super.onBackAction();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opens the city picker anchored at the location text; its result returns through
			// onAddressSelected.
			case R.id.ll_location:
				CityPickerPopup popup = new CityPickerPopup(this);
				popup.setAddressListener(this);
				popup.showAtAnchor(R.id.tv_location);
				break;
			case R.id.bt_submit:
				submitIfValid();
				break;
			case R.id.tv_agreement:
				IntentUtils.showCommonWebViewActivity(context, AlrozoApp.getApiConfig().getLoginAgreementProtrol());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned first because toasts, dialogs and listeners use context.
		context = this;
		readExtraTag();
		// Observers registered here are removed in onDestroy, so no callbacks arrive after the
		// activity is gone.
		AlrozoAgent.getAlrozoAgent().addUserStartLineObserver(startLineObserver);
		AlrozoAgent.getAlrozoAgent().addNewUserRegisterObserver(registerObserver);
		setContentView(R.layout.activity_credit_start_line);
		// Relies on setContentView having assigned idCardEditText.
		idCardEditText.setTransformationMethod(new InputLowerToUpper());
		AddressLocationManager.start(this, new BaseApplication.AddressLocationServiceImpl());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().removeUserStartLineObserver(startLineObserver);
		AlrozoAgent.getAlrozoAgent().removeNewUserRegisterObserver(registerObserver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isInfoModified()) {
				modified = true;
			} else {
				modified = false;
			}

			if ("extra_mine_info_update".equals(sourceTag) && modified) {
                DialogUtils.showTwoBtnDialog("确定要放弃此次编辑",
                        "确定", new ExitConfirmClickListener(this),
                       "取消", null, context);
				// Returning true consumes the back key while the dialog is shown.
				flag = true;
			} else {
				flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
