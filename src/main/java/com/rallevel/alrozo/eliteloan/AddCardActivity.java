/*
 * Lets the user bind a bank card: card number, branch and agreement come from the screen, the bank
 * from a BankDialog callback, and province and city from the static state of
 * EliteLoanCommonFilterResult through filterResult. The bank list is fetched on the first tap of
 * the bank area; the response handler fills bankList and opens the dialog, and later taps open the
 * dialog directly. submit checks each field in a fixed order, stops at the first gap with a toast,
 * and then addBankCard sends the request. The city dialog can only be opened once a province has
 * been stored.
 */
package com.rallevel.alrozo.eliteloan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.dialogutil.BankDialog;
import com.rallevel.alrozo.eliteloan.dialogutil.BankSelectListener;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult.SelectedDialogEnteranceType;
import com.rallevel.alrozo.eliteloan.dialogutil.FilterResultListener;
import com.rallevel.alrozo.other.api.eliteloan.BankBean;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 精英贷-绑定客户银行卡
 */
public class AddCardActivity extends BaseActivity implements OnClickListener, BankSelectListener, FilterResultListener {

	private EditText cardNumberInput;//银行卡号
	private EditText branchInput;//开户支行
	private CheckBox agreementCheck;//同意协议
	private TextView provinceView;//开户行所在地下拉框
	private TextView cityView;//开户行所在地下拉框
	private TextView accountNameView;//客户姓名
	private View bankSelectView;//选择银行布局
	private View emptyBankView;//银行未选择空布局
	private View selectedBankView;//银行选择已选择布局
	private ImageView bankLogoView;//银行logo
	private TextView bankNameView;//银行名
	
	/**
	 * Set only through onBankSelected; submit refuses to go on while it is null.
	 */
	private BankBean selectedBank;//选中的银行
	/**
	 * Package-private so BankListHandler and LianlianBankListHandler can append to it or replace
	 * it; while it is empty, a bank tap starts a request instead of opening the dialog.
	 */
	List<BankBean> bankList = new ArrayList<BankBean>();// 银行列表
	
	/**
	 * Read from the launching intent and left empty when the extra is missing or empty; the value
	 * "lianlian" switches loadBankList to a different request and handler.
	 */
	private String investorCode = "";
	private String investorId = "";

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.term_navigation_bar);
		setNavigationTitle("添加银行卡");
	}

	@Override
	public void initViews() {
		accountNameView = (TextView) findViewById(R.id.bank_account_name);
		bankSelectView = findViewById(R.id.bind_bank);
		cardNumberInput = (EditText) findViewById(R.id.card_number);
		provinceView = (TextView) findViewById(R.id.card_address_province);
		cityView = (TextView) findViewById(R.id.card_address_city);
		branchInput = (EditText) findViewById(R.id.bank_branch);
		agreementCheck = (CheckBox) findViewById(R.id.agreement_check_image);
		emptyBankView = findViewById(R.id.layout_bank_unselect_id);
		selectedBankView = findViewById(R.id.layout_bank_selected_id);
		bankLogoView = (ImageView) findViewById(R.id.image_bank_logo);
		bankNameView = (TextView) findViewById(R.id.text_bank_name);
		// The screen starts with the empty-bank layout, and onBankSelected swaps the two layouts.
		emptyBankView.setVisibility(View.VISIBLE);
		selectedBankView.setVisibility(View.GONE);
		
		// Both the placeholder and the selected-bank layout open the bank chooser, so an already
		// chosen bank can be changed.
		bankSelectView.setOnClickListener(this);
		selectedBankView.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		

		findViewById(R.id.agreement_text_view).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		
		// Fills in the account holder name only when the shared user info has one; otherwise the
		// view keeps its layout text.
		if (AccountManager.getCommonBaseUserInfo() != null && AccountManager.getCommonBaseUserInfo().getName()!=null) {
			accountNameView.setText(AccountManager.getCommonBaseUserInfo().getName());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eliteloan_card_add);
		
		if (!TextUtils.isEmpty(getIntent().getStringExtra("InvestorCode"))) {
			investorCode = getIntent().getStringExtra("InvestorCode");
		}
		
		if (!TextUtils.isEmpty(getIntent().getStringExtra("InvestorId"))) {
			investorId = getIntent().getStringExtra("InvestorId");
    	}
	}
	
	/**
	 * 添加银行卡
	 * @param bankInfo 银行对象
	 * @param bankAccountCode 银行卡号
	 * @param bankBranceProvince 开户行所在省份
	 * @param bankBranceCity 开户行所在城市
	 * @param bankBranceName 开户支行
	 */
	private void addBankCard(BankBean bankInfo,String bankAccountCode,String bankBranceProvince,String bankBranceCity,String bankBranceName) {
		HttpRequest request = AppRequestFactory.createAddCustomerBankCardReq(bankInfo, bankAccountCode, bankBranceProvince, bankBranceCity, bankBranceName);
		// The handler is given the submitted city, bank, branch and card number, so it has these
		// values when the request finishes.
		request.setResponseHandler(new AddCardResponseHandler(AddCardActivity.this,bankBranceCity,bankInfo,bankBranceName,bankAccountCode));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_bank://选择银行信息布局
		case R.id.layout_bank_selected_id://已选择银行信息布局
			// An empty list means no load has yet returned data, so the tap only starts the
			// request and the handler opens the dialog on success; after a failed load, the next
			// tap tries again.
			if (bankList.size() == 0) {
				loadBankList();
				return;
			}
			BankDialog dialog = new BankDialog();
			// The dialog reports the user's choice back through onBankSelected.
			dialog.setListener(this);
			dialog.show(getSupportFragmentManager(), "BANKLIST");
			break;
		case R.id.card_address_province://开户行省份
			// The entrance type is stored statically before the dialog is shown, so that
			// filterResult can later tell whether the result is a province or a city.
			EliteLoanCommonFilterResult.setDialogEntrance(SelectedDialogEnteranceType.COMPANY_PROVINCE);
        	EliteLoanCommonFilterResult eliteLoanCommonFilterResult = EliteLoanCommonFilterResult.getInstance(AddCardActivity.this);
        	eliteLoanCommonFilterResult.showProvinceDialog(AddCardActivity.this);
        	eliteLoanCommonFilterResult.setListener(AddCardActivity.this);
			break;
		case R.id.card_address_city: // 开户行所在地城市
        	// The city list depends on the stored province, so without one the dialog is not
        	// shown.
        	if(TextUtils.isEmpty(EliteLoanCommonFilterResult.getCompanyProvince())){
        		ToastUtils.showToast(this, "请选择省份");
				return;
			}
        	EliteLoanCommonFilterResult.setDialogEntrance(SelectedDialogEnteranceType.COMPANY_CITY);
			EliteLoanCommonFilterResult resultCity = EliteLoanCommonFilterResult.getInstance(AddCardActivity.this);
			resultCity.showCompanyCityDialog(AddCardActivity.this);
			resultCity.setListener(AddCardActivity.this);
			break;
		case R.id.agreement_text_view: // 跳到协议页面
			Intent agreementIntent = new Intent(AddCardActivity.this, ProtocolEliteloadActivity.class);
			startActivity(agreementIntent);
			break;
		case R.id.submit_btn:
			submit();
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * 银行列表请求
	 */
	private void loadBankList(){
		HttpRequest request;
		// For "lianlian" the request is sent with an empty code and id, and its handler keeps only
		// the banks in filterMajorBanks; every other investor gets its own list through
		// BankListHandler.
		if ("lianlian".equals(investorCode)) {
			request = AppRequestFactory.createBankListReq("","");
			request.setResponseHandler(new LianlianBankListHandler(this));
		} else { 
			request = AppRequestFactory.createBankListReq(investorCode, investorId);
			request.setResponseHandler(new BankListHandler(this));
		}
		request.start(AlrozoApp.getInstance().getHttpEngine());
				
	}
	
	/**
	 * 设置省份
	 * @param province 省份
	 */
	private void setProvince(String province){
    	// Empty values are ignored, leaving both the label and the stored province unchanged.
    	if (!TextUtils.isEmpty(province)) {
	        provinceView.setText(province);
	        EliteLoanCommonFilterResult.setCompanyProvince(province);
        }
    }
	
	/**
	 * 设置城市
	 * @param city 城市
	 */
	private void setCity(String city){
    	if (!TextUtils.isEmpty(city)) {
			cityView.setText(city);
			// 所在市 is the placeholder put in after a province change; it is shown on the label but
			// stored as an empty string, so submit still asks for a city.
			if(!city.equals("所在市")){
				EliteLoanCommonFilterResult.setCompanyCity(city);
			}else{
				EliteLoanCommonFilterResult.setCompanyCity("");  
			}
		}
    }
	
	/**
	 * 提交数据
	 */
	private void submit(){
		// Checks run in this order: agreement, bank, card number, province, city, branch; only the
		// first missing item is reported.
		if (!agreementCheck.isChecked()) {
			ToastUtils.showToast(this, "请先同意协议");
			return;
		}
		if (selectedBank == null) {
			ToastUtils.showToast(this, "请选择所属银行");
			return;
		}

		// Only emptiness is checked; the card number and branch are sent exactly as typed.
		String cardNo = cardNumberInput.getText().toString();
		if (TextUtils.isEmpty(cardNo)) {
			ToastUtils.showToast(this, "请输入银行卡号");
			return;
		}
		
		// Province and city are read from the shared static state, not from the labels, so
		// whatever filterResult last stored is what gets sent.
		String province = EliteLoanCommonFilterResult.getCompanyProvince();
		if (TextUtils.isEmpty(province)) {
			ToastUtils.showToast(this, getString(R.string.bank_address_province_input_hint));
			return;
		}
		
		String city = EliteLoanCommonFilterResult.getCompanyCity();
		if (TextUtils.isEmpty(city)) {
			ToastUtils.showToast(this, getString(R.string.bank_address_city_input_hint));
			return;
		}
		
		String branch = branchInput.getText().toString();
		if (TextUtils.isEmpty(branch)) {
			ToastUtils.showToast(this, "请输入开户支行");
			return;
		}
		
		addBankCard(selectedBank, cardNo, province, city, branch);
		
	}
	
	/**
	 * 获取银行列表
	 */
	public List<BankBean> getBankList(){
		// Returns the activity's own list object, not a copy.
		return bankList;
	}

	/**
	 * 银行默认显示
	 * @param bankList 全部银行
	 * @return 其中默认显示的银行
	 */
	public List<BankBean> filterMajorBanks(List<BankBean> bankList){
		// Keeps only entries whose bank name exactly equals one of these names, in the order of
		// the input list.
		String[] maxBank = {"工商银行","建设银行","招商银行","光大银行","中信银行",
				"邮政储蓄银行","中国银行","平安银行","兴业银行","民生银行","华夏银行","广发银行","浦发银行"};
		List<String> maxBankList = new ArrayList<String>();
		for (int i = 0; i< maxBank.length; i++) {
			maxBankList.add(maxBank[i]);
		}
		
		List<BankBean> maxBankBean = new ArrayList<BankBean>();
		// A null or empty input gives a new empty list.
		if (bankList == null || bankList.size() == 0) {
			return maxBankBean;
		}
		for (BankBean bankBean : bankList) {
			if (maxBankList.contains(bankBean.getBankName())) {
				// Each match is copied into a new BankBean with its code, name, create time, id
				// and logo URL, so the result shares no objects with the input.
				BankBean bean = new BankBean();
				bean.setBankCode(bankBean.getBankCode());
				bean.setBankName(bankBean.getBankName());
				bean.setCreateTime(bankBean.getCreateTime());
				bean.setId(bankBean.getId());
				bean.setLogoUrl(bankBean.getLogoUrl());
				maxBankBean.add(bean);
			}
		}
		return maxBankBean;
	}
	
	@Override
	public void onBankSelected(BankBean bank) {
		selectedBank = bank;
		// A null bank brings back the empty placeholder layout.
		if (bank != null) {
			emptyBankView.setVisibility(View.GONE);
			selectedBankView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bank.getLogoUrl())) { // 图片地址不为空的话
				// The logo is loaded through ImageLoader with the shared default display options;
				// without a URL the logo view is hidden.
				ImageLoader.getInstance().displayImage(bank.getLogoUrl(), bankLogoView, CommonUtils.getDefaultDisplayOptions());
				bankLogoView.setVisibility(View.VISIBLE);
			} else {
				bankLogoView.setVisibility(View.GONE);
			}
			
			// The bank named 其他 gets a suffix saying automatic repayment is not supported; every
			// other bank gets the debit card suffix.
			if (!"其他".equals(bank.getBankName())) {
				bankNameView.setText(bank.getBankName() + "借记卡");  
			} else {
				bankNameView.setText(bank.getBankName() + "暂不支持自动还款");  
			}
		} else {
			emptyBankView.setVisibility(View.VISIBLE);
			selectedBankView.setVisibility(View.GONE);
		}
	}
	
	@Override
    public void filterResult(String result) {
		// The entrance type set in onClick decides whether the result is handled as a province or
		// a city; with no type set, the result is ignored.
		SelectedDialogEnteranceType type = EliteLoanCommonFilterResult.getDialogEntrance();
    	if (type != null) {
    		if (type == SelectedDialogEnteranceType.COMPANY_PROVINCE) {
    			String city = EliteLoanCommonFilterResult.getCompanyCity();
    			// A stored city that is not equal to the result is reset to the placeholder, which
    			// clears it, before the new province is stored.
    			if (!TextUtils.isEmpty(city) && !city.equals(result)) {
    				setCity("所在市");
				}
    			setProvince(result);
    		} else if (type == SelectedDialogEnteranceType.COMPANY_CITY) {
    			setCity(result);
    		}
    	}
    }
	
}
