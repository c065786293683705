/*
 * Shows the money, pay money and term from the shared borrow info held by
 * EliteLoanCommonFilterResult in a non-cancelable dialog, writing them into the views during
 * onCreateDialog. The confirm view dismisses the dialog and forwards the click to the listener
 * given to setConfirmListener. The pay-type view is handled by LoadInfoDialogClickListener, which
 * receives this dialog.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.eliteloan.UserBorrowInfo;

public class LoadInfoDialog extends DialogFragment implements
		View.OnClickListener {
	private View rootView;
	private TextView moneyView, monthsView, payMoneyView;
	TextView payTypeView;

	private View findView(int id) {
		return rootView.findViewById(id);
	}

	private TextView confirmView;
	/**
	 * Empty or missing fields leave the layout's default text, and the term gets 月 appended, so 12
	 * shows as 12月.
	 */
	private void fillInfo() {

		UserBorrowInfo info = EliteLoanCommonFilterResult.getBorrowInfo();
		if (info != null) {
			String money = info.getMoney();
			if (!TextUtils.isEmpty(money)) {
				setMoney(money);
			}
			String payMoney = info.getPayMoney();
			if (!TextUtils.isEmpty(payMoney)) {
				setPayMoney(payMoney);
			}

			String months = info.getQxian();
			if (!TextUtils.isEmpty(months)) {
				setPeriod(months + "月");
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_close:

			dismiss();
			break;
		case R.id.textView_identity:

			// The dialog is dismissed first, so the listener runs while it is already closing.
			dismiss();
			if (confirmListener != null) {
				confirmListener.onClick(confirmView);
			}

			break;
		}
	}

	/**
	 * 金额保留两位小数并加上单位，无法解析时原样显示
	 */
	private void setAmount(TextView amountView, String amount) {
		// For example, 1234.5 shows as 1234.50元, while abc fails to parse and shows as abc.
		try {
			amountView.setText(new StringBuilder(String.format("%.2f",
							Float.valueOf(amount))).append("元").toString());
		} catch (Exception e) {
			amountView.setText(amount);
		}
	}

	View.OnClickListener confirmListener;

	public void setConfirmListener(final View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * The setters do nothing until onCreateDialog has bound the views, so calls made earlier are
	 * lost; money is shown as given, without setAmount's formatting.
	 */
	public LoadInfoDialog setMoney(String money) {
		if (moneyView != null) {
			moneyView.setText(money);
		}

		return this;
	}

	public LoadInfoDialog setPayMoney(String money) {
		if (payMoneyView != null) {
			setAmount(payMoneyView, money);
		}
		return this;
	}

	public LoadInfoDialog setPeriod(String period) {
		if (monthsView != null) {
			monthsView.setText(period);

		}
		return this;
	}

	@Override
	public void dismiss() {
		// Dismisses only while the host exists and isn't finishing, and allows state loss so that
		// no exception follows a saved instance state.
		if (getActivity() == null || getActivity().isFinishing()) {

		}else{
			super.dismissAllowingStateLoss();

		}
	}

	/* (non-Javadoc)
         * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
         */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.dialog);
		LayoutInflater inflater = getActivity().getLayoutInflater();

		rootView = inflater.inflate(R.layout.dialog_load_info, null);
		dialog.setContentView(rootView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		moneyView = (TextView) findView(R.id.textView_money);
		monthsView = (TextView) findView(R.id.textView_months);
		payMoneyView = (TextView) findView(R.id.textView_pay_money);

		findView(R.id.button_close).setOnClickListener(this);
		confirmView = (TextView) findView(R.id.textView_identity);
		confirmView.setOnClickListener(this);
		confirmView.setTag(0);
		payTypeView = (TextView) findView(R.id.textView_pay_type);
		payTypeView.setTag(1);
		payTypeView.setOnClickListener(new LoadInfoDialogClickListener(this));

		// Runs last, once all three value views are bound; otherwise the setters would drop the
		// values.
		fillInfo();
		return dialog;
	}

	/* (non-Javadoc)
         * @see android.support.v4.app.DialogFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
         */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);

	}
}
