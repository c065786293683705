package com.rallevel.alrozo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.other.api.TextValueObj;

import java.util.List;

/**
 * A list to pick one entry from, such as the mail suffix of a mailbox. The entry shown in the text
 * view starts checked; picking one writes its text into the view and tells the caller.
 */
public class CommonSingleSelectedDialog {

	/**
	 * The dialog is built on the context that showDialog gets.
	 */
	public CommonSingleSelectedDialog(Context context) {
	}

	/**
	 * Shows the texts of items on context. selectInterface gets the position picked and its text.
	 */
	public void showDialog(Context context, final List<TextValueObj> items, final TextView textView,
			final AlrozoObserver.SelectInterface selectInterface) {
		String[] texts = new String[items.size()];
		int checked = -1;
		for (int i = 0; i < texts.length; i++) {
			texts[i] = items.get(i).text;
			if (texts[i] != null && texts[i].equals(textView.getText().toString())) {
				checked = i;
			}
		}
		new AlertDialog.Builder(context)
				.setSingleChoiceItems(texts, checked, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = items.get(which).text;
						textView.setText(text);
						selectInterface.select(which, text);
						dialog.dismiss();
					}
				})
				.show();
	}
}
