/*
 * Gives subclasses a non-cancellable dialog fragment built from their own layout, with shared
 * click handling. layoutId must hold a valid layout resource before the dialog is created, because
 * onCreateDialog inflates it at once. After wiring clicks it calls onContentReady, where a
 * subclass can fill its views through findView.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.R;

/**
 * Subclasses give the ids to look for through getRequiredViewIds; the layout comes from layoutId.
 * A tap on one of those views goes to readyListener and closes the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment implements
		View.OnClickListener {

	private View rootView;
	private Dialog dialog;

	protected int layoutId;
	protected ViewClickListener readyListener;

	protected View findView(int layoutId) {
		return rootView.findViewById(layoutId);
	}

	protected void onContentReady() {

	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss; with no listener set, a tap just closes the dialog.
		if (readyListener != null) {
			readyListener.onViewClick(v);
		}
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(getActivity(), R.style.dialog);
		rootView = getActivity().getLayoutInflater().inflate(layoutId, null);
		dialog.setContentView(rootView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		if (getRequiredViewIds() != null) {
			// getRequiredViewIds is called again on every pass, so it should return the same ids
			// each time; ids missing from the layout are skipped.
			for (int i = 0; i < getRequiredViewIds().length; i++) {
				View view = findView(getRequiredViewIds()[i]);
				if (view != null) {
					view.setOnClickListener(this);
				}
			}
		}
		onContentReady();
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected abstract int[] getRequiredViewIds();
}
