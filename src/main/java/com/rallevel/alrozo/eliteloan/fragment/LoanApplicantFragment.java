/*
 * Runs one step of a loan application: the user enters an amount, picks a repayment term and a
 * purpose, and submits. setMasterQueryBean reads the term list and amount bounds from the server
 * config into months, cashArea, minMoney, maxMoney and the term hint, and these drive every range
 * check. Picking a term in the shared EliteLoanCommonFilterResult dialog comes back through
 * filterResult, which sets loanPeriods and starts the interest query; its reply fills repayment
 * and the repayment label. Submitting sends amount, term, purpose and repayment, and on a "1"
 * reply stores a UserBorrowInfo and reports step 1 to the step observer.
 */
package com.rallevel.alrozo.eliteloan.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult.SelectedDialogEnteranceType;
import com.rallevel.alrozo.eliteloan.dialogutil.FilterResultListener;
import com.rallevel.alrozo.eliteloan.dialogutil.LoadingDialogManager;
import com.rallevel.alrozo.other.api.eliteloan.LoanApplicantResponse;
import com.rallevel.alrozo.other.api.eliteloan.LoanInterestReqResponse;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryInvestorConfig;
import com.rallevel.alrozo.other.api.eliteloan.UserBorrowInfo;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

/**
 * The dialog helper reports the user's choice back to this fragment through filterResult, for both
 * the term and the purpose dialogs.
 */
public class LoanApplicantFragment extends BasicFragment implements
		FilterResultListener {
	EditText et_loan_applicant_money;
	TextView loan_applicant_interest;
	TextView loan_applicant_repayment;

	private TextView loan_applicant_use;

	private LinearLayout ll_container_root;

	private RelativeLayout loan_applicant_use_container;

	private Button loan_applicant_next_btn;

	private View rl_loan_interest_cotainer;

	ImageView iv_applicant_money_clear;

	/**
	 * Default bounds, kept until setMasterQueryBean reads a non-blank bound from config; e.g.
	 * config "5000,50000" makes them 5000 and 50000. Every check treats both ends as allowed.
	 */
	private int minMoney = 10000;

	private int maxMoney = 30000;

	private MasterQueryBean masterQueryBean;
	/**
	 * Term choices from config, null until setMasterQueryBean runs; the term dialog only opens
	 * when this has at least one entry.
	 */
	private String[] months;
	/**
	 * Bound strings from config, index 0 the minimum and index 1 the maximum.
	 */
	private String[] cashArea;
	/**
	 * Term picked in the dialog, without the month suffix; sent with both the interest query and
	 * the application.
	 */
	private String loanPeriods;
	/**
	 * Reset to "0" when each interest query starts, until a successful response sets it. This value is sent with the
	 * application.
	 */
	String repayment = "0";

	@Override
	protected int getLayoutId() {
		return R.layout.loan_applicant_fragment;
	}

	/**
	 * Term hint for the interest label, filled by setMasterQueryBean; initViews shows only what
	 * was appended before it ran, and the text watcher re-applies it on every edit.
	 */
	StringBuffer monthsHintBuffer = new StringBuffer("");

	@Override
	protected void initViews() {
		ll_container_root = (LinearLayout) findViewById(R.id.ll_loan_step_container_root);
		loan_applicant_use_container = (RelativeLayout) findViewById(R.id.loan_applicant_use_container);
		rl_loan_interest_cotainer = (View) findViewById(R.id.rl_loan_interest);
		et_loan_applicant_money = (EditText) findViewById(R.id.et_loan_applicant_money);
		loan_applicant_interest = (TextView) findViewById(R.id.loan_applicant_interest);

		loan_applicant_repayment = (TextView) findViewById(R.id.loan_applicant_repayment);

		loan_applicant_use = (TextView) findViewById(R.id.loan_applicant_use);

		loan_applicant_use_container.setOnClickListener(this);
		loan_applicant_next_btn = (Button) findViewById(R.id.loan_applicant_next_btn);

		iv_applicant_money_clear = (ImageView) findViewById(R.id.iv_applicant_money_clear);

		setEditTextFocusChangeListener();

		findViewById(R.id.loan_applicant_amount_comment).setOnClickListener(
				this);

		findViewById(R.id.loan_applicant_use_comment).setOnClickListener(this);

		iv_applicant_money_clear.setOnClickListener(this);
		rl_loan_interest_cotainer.setOnClickListener(this);
		loan_applicant_next_btn.setOnClickListener(this);

		loan_applicant_interest.setHint(monthsHintBuffer.toString());
		// Hides the soft keyboard when the term row is touched; returns false when no window has
		// focus, so the touch goes on to the click listener.
		rl_loan_interest_cotainer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(getActivity().INPUT_METHOD_SERVICE);
				if (imm != null) {
					if (getActivity().getCurrentFocus() != null
							&& getActivity().getCurrentFocus().getWindowToken() != null) {
						return imm.hideSoftInputFromWindow(getActivity()
								.getCurrentFocus().getWindowToken(), 0);
					}
				}
				return false;
			}
		});
		// Applies the amount hint here too, since setMasterQueryBean may have run before the
		// EditText existed and skipped it.
		setBorrowMoneyHint();
	}

	/**
	 * Builds a hint like "10000-30000元" from the current bounds.
	 */
	private void setBorrowMoneyHint() {
		// No hint is set while the bounds are missing or either bound is blank.
		if (cashArea == null || TextUtils.isEmpty(cashArea[0]) || TextUtils.isEmpty(cashArea[1])) {
			return;
		}
		if (et_loan_applicant_money != null) {
			et_loan_applicant_money.setHint((new StringBuilder(String
					.valueOf(String.valueOf(minMoney)))).append("-")
					.append(String.valueOf(maxMoney)).append("元").toString());

		}
	}

	/**
	 * 获取选择的月份
	 */
	private String[] getMonths() {
		String months[] = null;

		if (this.masterQueryBean != null
				&& this.masterQueryBean.getData() != null) {
			MasterQueryInvestorConfig investorConfig = masterQueryBean
					.getData().getInvestorConfig();

			if (investorConfig != null && investorConfig.getTerms() != null
					&& investorConfig.getTerms().length > 0) {
				// Config keeps the terms as one comma-separated string in the first element, e.g.
				// "3,6,12" gives {"3","6","12"}; without config terms the previous months are
				// kept, and a missing bean or data gives null.
				months = investorConfig.getTerms()[0].split(",");

			} else {
				months = this.months;
			}
		}
		return months;
	}

	/**
	 * 获取借款额度
	 */
	private String[] getCashArea() {
		String cashsArea[] = null;

		if (this.masterQueryBean != null
				&& this.masterQueryBean.getData() != null) {
			MasterQueryInvestorConfig investorConfig = masterQueryBean
					.getData().getInvestorConfig();

			if (investorConfig != null && investorConfig.getCashArea() != null
					&& investorConfig.getCashArea().length > 0) {
				// Same layout as the terms: "10000,30000" gives {"10000","30000"}, min first and
				// max second.
				cashsArea = investorConfig.getCashArea()[0].split(",");
			} else {
				cashsArea = this.cashArea;
			}
		}
		return cashsArea;
	}

	/**
	 * 利息清空焦点
	 */
	private void clearFocus() {
		// Taking focus away from the amount field fires its focus listener, which runs the range
		// check on the typed amount.
		et_loan_applicant_money.setSelected(false);
		et_loan_applicant_money.clearFocus();
		loan_applicant_use_container.setFocusable(true);
		loan_applicant_use_container.setFocusableInTouchMode(true);
		loan_applicant_use_container.requestFocus();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.loan_applicant_amount_comment:
			clearFocus();
			LoadingDialogManager.showDialog(getActivity(), R.layout.dialog_tips1);
			break;
		case R.id.iv_applicant_money_clear:
			et_loan_applicant_money.setText("");
			break;
		// The term dialog opens only when the amount is non-empty, lies within the bounds and
		// terms exist; e.g. 5000 under the default bounds shows the range toast instead.
		case R.id.rl_loan_interest:
			clearFocus();
			judgeMoneyIsRight();
			String loanMoney = et_loan_applicant_money.getText().toString()
					.trim();
			if (TextUtils.isEmpty(loanMoney)) {

				ToastUtils.showToast(getActivity(),
						getString(R.string.must_input_money));

			} else {
				if (Double.parseDouble(loanMoney) >= minMoney
						&& Double.parseDouble(loanMoney) <= maxMoney) {
					if (months != null && months.length > 0) {
						// The entrance type must be set before the dialog is shown, because
						// filterResult reads it to tell a term from a purpose.
						EliteLoanCommonFilterResult
								.setDialogEntrance(SelectedDialogEnteranceType.PAY_MONTHS);
						EliteLoanCommonFilterResult result = EliteLoanCommonFilterResult
								.getInstance(getActivity());
						result.showRepayPeriodDialog(getActivity(), months);

						result.setListener(this);
					}
				} else {
					ToastUtils.showToast(
							getActivity(),
							String.format(
									getResources().getString(
											R.string.loan_capital_error),
									String.valueOf(minMoney),
									String.valueOf(maxMoney)));
				}

			}

			break;
		// Opens the purpose dialog with no amount check; the chosen purpose lands in
		// loan_applicant_use through filterResult.
		case R.id.loan_applicant_use_container:
			clearFocus();
			EliteLoanCommonFilterResult
					.setDialogEntrance(SelectedDialogEnteranceType.BRROW_USE);
			EliteLoanCommonFilterResult result = EliteLoanCommonFilterResult
					.getInstance(getActivity());
			result.showLoanPurposeDialog(getActivity());

			result.setListener(this);
			break;
		case R.id.loan_applicant_next_btn:
			clearFocus();
			reqloancommit();
			break;
		case R.id.loan_applicant_use_comment:
			clearFocus();

			LoadingDialogManager.showDialog(getActivity(), R.layout.dialog_tips4);

			break;
		}
	}

	/**
	 * Checks the amount again before querying interest; an out-of-range amount turns red and no
	 * request is sent.
	 */
	private void loanInterestReqCommit() {
		String loanMoney = et_loan_applicant_money.getText().toString().trim();
		String loanUse = loan_applicant_use.getText().toString().trim();
		if (TextUtils.isEmpty(loanMoney)) {
			showDialog();
			et_loan_applicant_money.setTextColor(getResources().getColor(
					R.color.main_tab_select_color));
		} else {
			if (Double.parseDouble(loanMoney) >= minMoney
					&& Double.parseDouble(loanMoney) <= maxMoney) {
				createLoanInterestReqCommit(getInvestorId(), loanMoney,
						loanPeriods);
			} else {
				ToastUtils.showToast(
						getActivity(),
						String.format(
								getResources()
										.getString(R.string.loan_capital_error),
								String.valueOf(minMoney),
								String.valueOf(maxMoney)));

				et_loan_applicant_money.setTextColor(Color.RED);
			}

		}
	}

	/**
	 * 下一步请求Http
	 */
	private void reqloancommit() {
		// Checks run in order: amount present, amount in range, term chosen, purpose chosen; the
		// first failure shows its toast and stops. The repayment sent is whatever the last
		// interest query left.
		String loanMoney = et_loan_applicant_money.getText().toString().trim();
		String loanUse = loan_applicant_use.getText().toString().trim();
		if (TextUtils.isEmpty(loanMoney)) {
			showDialog();
			et_loan_applicant_money.setTextColor(getResources().getColor(
					R.color.main_tab_select_color));
		} else {
			if (Double.parseDouble(loanMoney) < minMoney
					|| Double.parseDouble(loanMoney) > maxMoney) {

				ToastUtils.showToast(
						getActivity(),
						String.format(
								getResources()
										.getString(R.string.loan_capital_error),
								String.valueOf(minMoney),
								String.valueOf(maxMoney)));

				et_loan_applicant_money.setTextColor(Color.RED);
			} else {
				if (TextUtils.isEmpty(loan_applicant_interest.getText()
						.toString().trim())) {
					ToastUtils.showToast(getActivity(),
							getString(R.string.must_input_loan_interest));
				} else if (TextUtils.isEmpty(loanUse)) {
					ToastUtils.showToast(getActivity(),
							getString(R.string.must_input_loan_purpose));
				} else {
					createLoanReqCommit(loanMoney, loanPeriods, loanUse,
							repayment, getInvestorId());
				}

			}
		}
	}

	private void showDialog() {
		ToastUtils
				.showToast(getActivity(), getString(R.string.must_input_money));
	}

	/**
	 * Receives the bare term value from filterResult and stores it before the interest query reads
	 * loanPeriods.
	 */
	private void getApplicantInterest(String loanPeroids) {
		this.loanPeriods = loanPeroids;
		loanInterestReqCommit();
	}

	public void setEditTextFocusChangeListener() {
		// Every edit to the amount drops the chosen term and shows "-" for repayment, so a new
		// term pick and interest query are needed for the new amount.
		et_loan_applicant_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				loan_applicant_interest.setHint(monthsHintBuffer.toString());
				loan_applicant_interest.setText("");
				loan_applicant_repayment.setText("-");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Resets any red error colour and shows the clear icon only while the field holds
				// text.
				et_loan_applicant_money.setTextColor(getResources().getColor(
						R.color.main_tab_select_color));
				if (et_loan_applicant_money.getText().length() > 0) {
					iv_applicant_money_clear.setVisibility(View.VISIBLE);
				} else {
					iv_applicant_money_clear.setVisibility(View.GONE);
				}
			}
		});

		et_loan_applicant_money
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							et_loan_applicant_money
									.setTextColor(getResources().getColor(
											R.color.main_tab_select_color));
						} else {
							// Leaving the field runs the range check, so an out-of-range amount
							// shows a toast and turns red on focus loss.
							judgeMoneyIsRight();
						}
					}
				});
	}

	/**
	 * An empty field is not flagged here; only a non-empty amount outside the bounds warns, e.g.
	 * 10000 passes and 9999 fails under the defaults.
	 */
	final void judgeMoneyIsRight() {
		String money = et_loan_applicant_money.getText().toString().trim();

		if (TextUtils.isEmpty(money)) {
			et_loan_applicant_money.setTextColor(getResources().getColor(
					R.color.main_tab_select_color));

		} else if (Double.parseDouble(money) < minMoney
				|| Double.parseDouble(money) > maxMoney) {
			ToastUtils.showToast(
					getActivity(),
					String.format(
							getResources().getString(
									R.string.loan_capital_error),
							String.valueOf(minMoney), String.valueOf(maxMoney)));
			et_loan_applicant_money.setTextColor(Color.RED);
		}
	}

	public void setMasterQueryBean(MasterQueryBean masterQueryBean) {
		this.masterQueryBean = masterQueryBean;
		months = getMonths();
		cashArea = getCashArea();
		// With no terms the bounds and hint are left as they were.
		if (months == null) {
			return;
		}
		// Each bound is replaced only when its config string is non-blank, so a blank entry keeps
		// the default.
		if (!TextUtils.isEmpty(cashArea[0])) {
			minMoney = Integer.parseInt(cashArea[0]);
		}

		if (!TextUtils.isEmpty(cashArea[1])) {
			maxMoney = Integer.parseInt(cashArea[1]);
		}
		setBorrowMoneyHint();

		// Joins the terms with "、" and ends with "月", e.g. {"3","6","12"} appends "3、6、12月"; each
		// call appends to what is already there.
		if (months.length > 0) {
			for (int i = 0; i < months.length; i++) {
				if (i == months.length - 1) {
					monthsHintBuffer.append(months[i]).append("月");
				} else {
					monthsHintBuffer.append(months[i]).append("、");
				}
			}
		}
	}

	/**
	 * 切换利息和摘要 利率选择还款周期 获取摘要
	 */
	@Override
	public void filterResult(String result) {
		// Empty results are ignored; a null entrance type also does nothing.
		if (TextUtils.isEmpty(result)) {
			return;
		}

		SelectedDialogEnteranceType type = EliteLoanCommonFilterResult
				.getDialogEntrance();
		if (type != null) {
			if (type == SelectedDialogEnteranceType.BRROW_USE) {
				loan_applicant_use.setText(result);
			} else {
				// The label shows the term with its month suffix while the bare value goes on to
				// the interest query.
				loan_applicant_interest.setText(result + "月");
				getApplicantInterest(result);
			}
		}
	}

	private void createLoanInterestReqCommit(String investorId, String loanSum,
			String peroids) {
		repayment = "0";
		HttpRequest request = AppRequestFactory.createLoanInterestReq(
				getActivity(), loanSum, investorId, peroids);

		// Loading is shown on start and closed on success, bad connection and failure alike.
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				closeLoading();
				try {
					Logger.ee("请求利率数据" + String.valueOf(result).toString());
					Gson gson = new Gson();
					LoanInterestReqResponse bean = gson.fromJson(
							String.valueOf(result),
							LoanInterestReqResponse.class);
					// Any value other than "1" clears the displayed repayment, and the repayment
					// field stays at the "0" set when the query started.
					if (TextUtils.isEmpty(bean.getSuccessful())
							|| !"1".equals(bean.getSuccessful())
							|| bean == null) {
						setRepayment("");
						return;
					} else {
						// Keeps the raw server value for submission, while the label shows the
						// formatted form.
						repayment = bean.getData();

						if (!TextUtils.isEmpty(repayment)) {
							formatAccount(repayment);
						}

						setRepayment(repayment);
					}
				} catch (Exception e) {
					// A parse error leaves repayment at the "0" set when the query started and
					// clears the label.
					e.printStackTrace();
					setRepayment("");
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				setRepayment("");
				ToastUtils
						.showToast(getActivity(), R.string.badconnectedhint);
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoading();
				setRepayment("");
				ToastUtils
						.showToast(getActivity(), R.string.badconnectedhint);
			}

		});

		request.start(AlrozoApp.getInstance().getHttpEngine());

	}

	/**
	 * Shows two decimals plus "元", e.g. "1234.5" becomes "1234.50元"; text that does not parse as a
	 * number is shown as is.
	 */
	final void formatAccount(String repayment) {
		try {
			loan_applicant_repayment.setText(String.format("%.2f",
					Float.valueOf(repayment)) + "元");
		} catch (Exception e) {
			loan_applicant_repayment.setText(repayment);
		}
	}

	/**
	 * An empty value clears the label instead of formatting it.
	 */
	final void setRepayment(String repayment) {
		if (!TextUtils.isEmpty(repayment)) {
			formatAccount(repayment);
		} else {
			loan_applicant_repayment.setText("");
		}
	}

	/**
	 * 借款申请 下一步
	 */
	public void createLoanReqCommit(final String loanMoney, final String loanPeriods,
			String loanUse, String money, String investorId) {
		HttpRequest request = AppRequestFactory.createLoanApplicationReq(
				getActivity(), loanMoney, loanPeriods, loanUse, money,
				investorId);

		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object result) {
				super.onSuccess(result);
				closeLoading();
				Gson gson = new Gson();
				Logger.ee("登录下一步请求的数据" + String.valueOf(result).toString());
				LoanApplicantResponse bean = null;
				try {
					bean = gson.fromJson(String.valueOf(result),
							LoanApplicantResponse.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only a parsed reply with "1" moves on; the amount is read again from the field
				// and stored with repayment and term for later steps, and the observer hears step
				// 1 only when one is registered.
				if (bean != null && "1".equals(bean.getSuccessful())) {
					UserBorrowInfo info = new UserBorrowInfo();
					info.setMoney(et_loan_applicant_money.getText().toString()
							.trim());
					info.setPayMoney(repayment);
					info.setQxian(loanPeriods);
					EliteLoanCommonFilterResult.setBorrowInfo(info);
					if (getUserEliteLoanStepObserver() != null) {
						getUserEliteLoanStepObserver().onStepChanged(1);
					}
				} else {
					// Any other reply, including one that failed to parse, shows this fixed
					// failure toast and keeps the user on this step.
					ToastUtils.showToast(getActivity(), "贷款信息插入失败");
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils
						.showToast(getActivity(), R.string.badconnectedhint);
			}

			@Override
			public void onFailure(Exception e) {
				super.onFailure(e);
				closeLoading();
				ToastUtils
						.showToast(getActivity(), R.string.badconnectedhint);
			}

		});

		request.start(AlrozoApp.getInstance().getHttpEngine());

	}
}
