/*
 * Base for fragments that inflate a subclass-chosen layout, wire two shared risk-assessment
 * buttons, then let the subclass set up its views. Investor id and code live in static fields, so
 * a value set through any instance or the static setter is seen by every fragment and by the
 * static getters. Subclasses must return a layout containing both goto_risk_ceiba_explain and
 * risk_ceiba_bt.
 */
package com.rallevel.alrozo.eliteloan.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.dialogutil.LoadingDialogManager;
import com.rallevel.alrozo.eliteloan.view.EliteLoanStepObserver;
import com.rallevel.alrozo.other.base.BaseFragment;
import com.rallevel.alrozo.other.utils.IntentUtils;

public abstract class BasicFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * 投资者id
	 */
	protected static String investorId = "45";

	/**
	 * 投资者代码
	 */
	protected static String investorCode = "JYD";

	public static String getInvestorCode() {
		return investorCode;
	}

	public static String getInvestorId() {
		return investorId;
	}

	public static void setInvestorId(String investorId) {
		BasicFragment.investorId = investorId;
	}

	protected View view;

	protected View findViewById(int id) {
		return view.findViewById(id);
	}

	protected abstract int getLayoutId();

	public EliteLoanStepObserver getUserEliteLoanStepObserver() {
		return userEliteLoanStepObserver;
	}

	protected abstract void initViews();

	@Override
	public void onClick(View v) {
		// Only the two risk buttons are handled here: the explanation opens an H5 page built from
		// the configured base URL, the other shows a dialog through LoadingDialogManager.
		switch (v.getId()) {
		case R.id.goto_risk_ceiba_explain:// 风险测评说明
		{
			String url = AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "investor/jydQuestions.html";
			IntentUtils.showCommonWebViewActivity(getActivity(), url);
		}
			break;
		case R.id.risk_ceiba_bt:// 风险测评
		{
			LoadingDialogManager.showDialog(getActivity(), R.layout.dialog_rd_confirm_toredist);
		}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated root is stored in view before initViews runs, so subclass code can use
		// findViewById there; calling it before this point throws because view is still null.
		view = inflater.inflate(getLayoutId(), null);
		/**
		 * 风险测评跳转
		 */
		findViewById(R.id.goto_risk_ceiba_explain).setOnClickListener(this);
		findViewById(R.id.risk_ceiba_bt).setOnClickListener(this);

		initViews();
		return view;
	}

	protected void setEditTextClear(final EditText text, final View view) {
		text.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// The clear control shows only while the field has text and focus, e.g. typing
				// into a focused field shows it and emptying it hides it; visibility updates only
				// on text changes, so losing focus alone leaves it unchanged.
				if (text.getText().length() > 0) {
					if (text.isFocused()) {
						view.setVisibility(View.VISIBLE);
					} else {
						view.setVisibility(View.GONE);
					}
				} else {
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged, which then hides the control.
				text.setText("");
			}
		});
	}

	/**
	 * 设置投资者代码与id
	 */
	public void setInvertorCodeAndInvertorId(String investorId, String investorCode) {
		BasicFragment.investorId = investorId;
		BasicFragment.investorCode = investorCode;
	}

	public void setUserEliteLoanStepObserver(EliteLoanStepObserver userEliteLoanStepObserver) {
		this.userEliteLoanStepObserver = userEliteLoanStepObserver;
	}

	private EliteLoanStepObserver userEliteLoanStepObserver = null;

}
