/*
 * Shows a titled list of strings as tappable rows and reports the tapped one to a
 * StringSelectListener. setItems rebuilds the rows and remembers the array, and showWithSize reads
 * that array to choose the window size before showing the dialog. A tap dismisses the dialog and
 * passes on the row's raw string.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult.SelectedDialogEnteranceType;
import com.rallevel.alrozo.other.utils.DeviceUtil;

public class SelectItemDialog extends Dialog implements View.OnClickListener {

	private LayoutInflater inflater;
	private LinearLayout container;
	private TextView titleView;
	private Context context;

	public SelectItemDialog(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.dialog_select_item, null);
		container = (LinearLayout) rootView.findViewById(R.id.linearLayout_container);
		titleView = (TextView) rootView.findViewById(R.id.textView_title);
		// A window feature must be requested before content is set, so this call has to precede
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(rootView);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

	}

	public void setItems(String[] arguments, String title) {

		// A null array returns at once, keeping the previous rows, items and title.
		if (arguments == null)
			return;
		
		this.items = arguments;

		// An empty or null title keeps the one already shown.
		if (!TextUtils.isEmpty(title))
			titleView.setText(title);

		// Old rows are removed so that repeated calls don't stack lists.
		container.removeAllViews();
		for (String item : arguments) {
			View view = inflater.inflate(R.layout.dialog_select_item_item, null);
			TextView textView = (TextView) view
					.findViewById(R.id.select_item_textView);
			
			SelectedDialogEnteranceType type = EliteLoanCommonFilterResult.getDialogEntrance();
			// In the pay-months entry the label gets 月 but the tag keeps the raw item, so row 12
			// shows 12月 and reports 12.
			if (type != null && type == SelectedDialogEnteranceType.PAY_MONTHS) {
				textView.setText(new StringBuilder(item).append("月").toString());
			} else {
				textView.setText(item);
			}
			
			view.setTag(item);
			view.setOnClickListener(this);
			container.addView(view);
		}

	}

	private StringSelectListener listener;

	public void setListener(StringSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {

		dismiss();

		Object tag = v.getTag();
		if (listener != null) {
			// String.valueOf turns the tag back into the item text stored by setItems.
			listener.onStringSelected(String.valueOf(tag));
		}
	}

	private String[] items;
	/**
	 * <br>
	 * 方法名称: showWithSize<br>
	 * 方法描述: 调整窗口大小<br>
	 */
	public void showWithSize() {
		
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		
		// Only lists of 10 or more items are resized, e.g. a 1080x1920 screen gives an 880x1660
		// window. Call this after setItems, since it reads items.
		if (items != null && items.length >= 10) {
			
			layoutParams.width = DeviceUtil.getScreenWidth(context) - 200;
			layoutParams.height = DeviceUtil.getScreenHeigth(context) - 260;
			getWindow().setAttributes(layoutParams);
		}
		
		show();
	}
}
