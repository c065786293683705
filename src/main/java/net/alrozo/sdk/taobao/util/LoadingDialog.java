package net.alrozo.sdk.taobao.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small wait dialog (spinner and message) shown over the calling activity while the SDK
 * talks to the server. Built in code, the SDK having no resources of its own.
 */
public class LoadingDialog {
	private final Activity activity;
	private Dialog dialog;
	private TextView messageView;

	public LoadingDialog(Activity activity) {
		this.activity = activity;
	}

	public void show(String message) {
		if (dialog == null) {
			create();
		}
		messageView.setText(message);
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void create() {
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(activity));
		messageView = new TextView(activity);
		messageView.setPadding(padding, 0, 0, 0);
		layout.addView(messageView);

		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(false);
	}
}
