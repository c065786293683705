/*
 * Creates, shows and dismisses modal dialogs, keeping the latest one in a static field that the
 * package's close listeners also read. Each show method replaces currentDialog without dismissing
 * the previous one, so only the most recent dialog is reachable through dismissDialog or those
 * listeners. Every shown dialog ignores back presses and outside touches, so it closes only
 * through its own buttons or dismissDialog.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.rallevel.alrozo.R;

public class LoadingDialogManager {

	static Dialog currentDialog;

	public static void dismissDialog() {
		if (null != currentDialog) {
			currentDialog.dismiss();
			// Clearing the field makes a repeated call a no-op instead of dismissing the same
			// dialog again.
			currentDialog = null;
		}
	}

	public static void showDialog(Context context, int layoutId) {
		currentDialog = new Dialog(context);
		currentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// The no-title feature must be requested before setContentView, which Android enforces.
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(layoutId, null);
		currentDialog.setContentView(v);
		// The layout must contain a dialog_close view; otherwise findViewById returns null and
		// this call throws.
		v.findViewById(R.id.dialog_close).setOnClickListener(new CloseDialogListener());
		currentDialog.setCancelable(false);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.show();
	}

	public static void showDialogWithListener(Context context, int layoutId, View.OnClickListener listener, String dialog) {
		currentDialog = new Dialog(context);
		currentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(layoutId, null);
		currentDialog.setContentView(v);
		View im = v.findViewById(R.id.dialog_close);
		im.setOnClickListener(listener);
		currentDialog.setCancelable(false);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.show();
	}

	public static void showConfirmDialog(Context context, View.OnClickListener listener) {

		currentDialog = new Dialog(context, R.style.Custom_Dialog);

		View layout = LayoutInflater.from(context).inflate(R.layout.rd_dialog, null);

		currentDialog.setContentView(layout);

		Button confirm = (Button) layout.findViewById(R.id.rd_confirm);
		Button cancel = (Button) layout.findViewById(R.id.rd_cancel);
		confirm.setOnClickListener(listener);
		// Cancel dismisses whatever currentDialog is at click time, which is this dialog unless
		// another show call replaced it.
		cancel.setOnClickListener(new CloseCurrentDialogListener());
		currentDialog.setCancelable(false);
		currentDialog.setCanceledOnTouchOutside(false);
		currentDialog.show();
	}

}
