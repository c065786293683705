/*
 * Shared row layout for message views: the one-argument constructor inflates list_item_view_msg
 * into this LinearLayout and looks up a title, five label/value sections and an information line.
 * Subclasses fill the left or right text of a section through the setters and collapse unused
 * sections with the hide methods. Only that constructor inflates and binds views; rows built with
 * the other two keep null view fields, so the setters and hide methods need a row from the
 * one-argument constructor.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.R;

public class ListViewItemCommonView extends BaseItemView {

	private Context context;

	private TextView tvTitle;

	public View layoutTimeView;
	public TextView tvTimeTextLeft;
	public TextView tvTimeTextRight;

	public View layoutMoneyView;
	public TextView tvMoneyTextLeft;
	public TextView tvMoneyTextRight;

	public View layoutAccountView;
	public TextView tvAccountTextLeft;
	public TextView tvAccountTextRight;

	public View layoutApplyTimeView;// 申请时间
	public TextView tvApplyTimeTextLeft;
	public TextView tvApplyTimeTextRight;

	public View layoutPayDateView; // 还款日
	public TextView tvPayDateTextLeft;
	public TextView tvPayDateTextRight;
	
	public TextView tvInformation;

	public ListViewItemCommonView(Context context) {
		super(context);
		this.context = context;
		// attachToRoot true makes the inflated layout a child of this row, which is what lets
		// findViewById below find the ids.
		mLayoutInflater.inflate(R.layout.list_item_view_msg, this, true);
		// Must follow the inflate; before it none of these ids exist in this view's hierarchy.
		initViews();
	}

	public ListViewItemCommonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ListViewItemCommonView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		layoutTimeView = findViewById(R.id.layoutTimeView);
		tvTimeTextLeft = (TextView) findViewById(R.id.tvTimeTextLeft);
		tvTimeTextRight = (TextView) findViewById(R.id.tvTimeTextRight);
		layoutMoneyView = findViewById(R.id.layoutMoneyView);
		tvMoneyTextLeft = (TextView) findViewById(R.id.tvMoneyTextLeft);
		tvMoneyTextRight = (TextView) findViewById(R.id.tvMoneyTextRight);
		layoutAccountView = findViewById(R.id.layoutAccountView);
		tvAccountTextLeft = (TextView) findViewById(R.id.tvAccountTextLeft);
		tvAccountTextRight = (TextView) findViewById(R.id.tvAccountTextRight);
		layoutApplyTimeView = findViewById(R.id.layoutApplyTimeView);
		tvApplyTimeTextLeft = (TextView) findViewById(R.id.tvApplyTimeTextLeft);
		tvApplyTimeTextRight = (TextView) findViewById(R.id.tvApplyTimeTextRight);
		layoutPayDateView = findViewById(R.id.layoutPayDateView);
		tvPayDateTextLeft = (TextView) findViewById(R.id.tvPayDateTextLeft);
		tvPayDateTextRight = (TextView) findViewById(R.id.tvPayDateTextRight);
		tvInformation = (TextView) findViewById(R.id.tvInformation);
	}

	public void hideAccountView() {
		// GONE removes the section from layout, so the sections below move up instead of leaving a
		// gap.
		layoutAccountView.setVisibility(View.GONE);
	}
	
	public void hideApplyDateView() {
		layoutApplyTimeView.setVisibility(View.GONE);
	}

	public void hidePayDateView() {
		layoutPayDateView.setVisibility(View.GONE);
	}

	public void setItemTitle(String title) {
		tvTitle.setText(title);
	}

	public void setTimeTextLeft(String textViewLeft) {
		tvTimeTextLeft.setText(textViewLeft);
	}

	public void setTimeTextRight(String textViewRight) {
		tvTimeTextRight.setText(textViewRight);
	}

	public void setMoneyTextLeft(String textViewLeft) {
		tvMoneyTextLeft.setText(textViewLeft);
	}

	public void setMoneyTextRight(String textViewRight) {
		tvMoneyTextRight.setText(textViewRight);
	}

	public void setAccountTextLeft(String textViewLeft) {
		tvAccountTextLeft.setText(textViewLeft);
	}

	public void setAccountTextRight(String textViewRight) {
		tvAccountTextRight.setText(textViewRight);
	}

	public void setApplyTimeTextLeft(String text) {
		tvApplyTimeTextLeft.setText(text);
	}

	public void setApplyTimeTextRight(String text) {
		tvApplyTimeTextRight.setText(text);
	}

	public void setPayDateTextLeft(String text) {
		tvPayDateTextLeft.setText(text);
	}

	public void setPayDateTextRight(String text) {
		tvPayDateTextRight.setText(text);
	}
	
	public void setInformationText(String text){
		tvInformation.setText(text);
		// Setting text also shows the information line, so callers need no separate visibility
		// call.
		tvInformation.setVisibility(View.VISIBLE);
	}
}
