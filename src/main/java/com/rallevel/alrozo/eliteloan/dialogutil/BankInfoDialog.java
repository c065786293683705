/*
 * Shows a non-cancellable dialog built from R.layout.dialog_bank_info, with a close image, a list
 * and a commit area. onCreateDialog inflates the layout and hands it to initViews, which sends
 * clicks from both the close image and the commit area to onClick. onClick dismisses only for the
 * close image's id; a tap on the commit area reaches onClick and falls to the default branch.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;
import com.tencent.bugly.proguard.T;

import java.util.ArrayList;
import java.util.List;

public class BankInfoDialog extends DialogFragment implements View.OnClickListener {

	private View rootView;
	private ListView listView;
	private Dialog dialog;
	private List<T> items = new ArrayList<>();

	private void initViews(View rootView) {
		ImageView closeButton = (ImageView) rootView
				.findViewById(R.id.image_bank_info_close);
		listView = (ListView) rootView.findViewById(R.id.list_bank_info);
		RelativeLayout commitButton = (RelativeLayout) rootView
				.findViewById(R.id.rela_layout_bank_info);
		closeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_bank_info_close:
			dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), R.style.dialog);
		rootView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_bank_info, null);
		dialog.setContentView(rootView);
		// With cancel and outside-touch cancel both off, the close image is the only way the
		// dialog closes.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		initViews(rootView);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
