/*
 * Shows a non-cancellable dialog listing banks for the user to pick. onCreateDialog builds it from
 * R.layout.dialog_bank and, when the host is AddCardActivity, copies that activity's bank list
 * into its own list before binding a BankAdapter to it; for any other host the list stays empty.
 * Tapping a bank closes the dialog and then passes the chosen BankBean to the BankSelectListener
 * given through setListener. The close image only closes the dialog.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.other.api.eliteloan.BankBean;

import java.util.ArrayList;
import java.util.List;

public class BankDialog extends DialogFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private View rootView;
	private View closeButton;
	private ListView listView;
	private BankAdapter adapter;
	private Dialog dialog;
	private BankSelectListener listener;
	private List<BankBean> banks = new ArrayList<BankBean>();

	private View findView(int layoutId) {
		return rootView.findViewById(layoutId);
	}

	public BankDialog() {
		super();
		// Not cancelable, so back presses and outside touches leave it open; only the close image
		// or a bank choice closes it.
		setCancelable(false);
	}

	public void setListener(BankSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void dismiss() {
		// Closes only while a host activity exists and is not finishing. It uses
		// dismissAllowingStateLoss so closing after the host has saved its state does not throw.
		if (getActivity() != null && !getActivity().isFinishing()) {
			super.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), R.style.dialog);
		rootView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_bank, null);
		dialog.setContentView(rootView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		closeButton = findView(R.id.image_bank_close);
		closeButton.setOnClickListener(this);
		listView = (ListView) findView(R.id.list_banks);
		if (getActivity() instanceof AddCardActivity) {
			AddCardActivity activity = (AddCardActivity) getActivity();
			// Clearing first keeps a re-created dialog from listing the banks twice.
			banks.clear();
			banks.addAll(activity.getBankList());
		}
		adapter = new BankAdapter(this, banks);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The listener is called even when dismiss skipped closing, and it reads from this
		// dialog's own copy of the list.
		dismiss();
		if (listener != null) {
			listener.onBankSelected(banks.get(position));
		}
	}
}
