/*
 * A two-label row widget. It inflates a layout that holds a left and a right TextView and looks
 * both up. It then lets callers set either label from a string or a resource id, read back the
 * right label's text, and enable or disable the right label.
 */
package com.rallevel.alrozo.module.redpager.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CommonItemView extends LinearLayout {
	/**
	 * Kept so the int setters can resolve string resource ids into text.
	 */
	private Context context;

	private TextView tvLeftText;
	private TextView tvRightText;

	/**
	 * Inflates and looks up the children right away, so the setters work as soon as this
	 * constructor returns.
	 */
	public CommonItemView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context)
				.inflate(R.layout.layout_common_item_view, this, true);
		initViews();
	}

	/**
	 * Does not inflate. The children come from onFinishInflate, so the text fields stay null until
	 * the XML view finishes inflating.
	 */
	public CommonItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

	public CommonItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children of views built from XML are inflated here; the one-argument constructor inflates its own. Until inflation finishes,
		// tvLeftText and tvRightText stay null, so calling a setter earlier would throw.
		LayoutInflater.from(context)
				.inflate(R.layout.layout_common_item_view, this, true);
		initViews();
	}

	private void initViews() {
		tvLeftText = (TextView) findViewById(R.id.tvLeftText);
		tvRightText = (TextView) findViewById(R.id.tvRightText);
	}

	public void setLeftText(int id) {
		setLeftText(context.getString(id));
	}

	/**
	 * Null or empty text is ignored and the previous label stays, so this method cannot clear a
	 * label.
	 */
	public void setLeftText(String text) {
		if (TextUtils.isEmpty(text) == false) {
			tvLeftText.setText(text);
		}
	}

	public void setRightText(int id) {
		setRightText(context.getString(id));
	}

	public void setRightText(String text) {
		if (TextUtils.isEmpty(text) == false) {
			tvRightText.setText(text);
		}
	}

	/**
	 * Surrounding whitespace is trimmed, so " 12 " comes back as "12".
	 */
	public String getRightText() {
		return tvRightText.getText().toString().trim();
	}

	public void setRightEditTextEnabled(boolean flag) {
		tvRightText.setEnabled(flag);
	}

}
