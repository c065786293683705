/*
 * Shows the home credit panel: a title, an amount and a tappable action area, with a countdown
 * while a process runs. setTopValue ends any running countdown, then either starts a new one from
 * the credit's time in seconds or fills in the title and amount. Taps on the button or the panel
 * go to the registered callback. The methods that touch the timer synchronize on this view.
 */
package com.rallevel.alrozo.home.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.HomePageCredit;
import com.rallevel.alrozo.other.api.home.HomePageData;

/**
 * 首页闯关panel
 */
public class HomeTopItemView extends LinearLayout implements View.OnClickListener {

	/**
	 * setTopValue resets this to -1; any value above 1 makes setTopValue skip the title and
	 * amount.
	 */
	int state = -1;

	Handler handler = new TopItemHandler(this);
	/**
	 * title
	 */
	TextView titleView;
	/**
	 * 信用简称
	 */
	private Button actionButton;

	/**
	 * 信用额度或者额度调整
	 */
	TextView amountView;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 信用panel
	 */
	private View actionView;

	private TopItemCountDownTimer countDownTimer;

	/**
	 * 用户属性
	 */
	HomePageCredit credit;

	/**
	 * 点击回调
	 */
	HomeTopItemCallback callback;

	public HomeTopItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public HomeTopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeTopItemView(Context context) {
		super(context);
		this.context = context;
	}

	private void startCountDown(long time) {
		synchronized (this) {
			synchronized (this) {
				// time is in seconds; the timer runs for time*1000 ms and ticks every second.
				countDownTimer = new TopItemCountDownTimer(this, time * 1000L, 1000L);
				countDownTimer.start();
			}
		}
	}

	private void bindViews() {

		actionButton = (Button) findViewById(R.id.btn_action);
		actionButton.setOnClickListener(this);
		actionView = findViewById(R.id.rl_credit);
		actionView.setOnClickListener(this);
		amountView = (TextView) findViewById(R.id.tv_amount);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	/**
	 * 结束倒计时
	 */
	private void finishCountDown() {
		// Unlike cancelCountDown, this also calls the timer's onFinish after cancelling it.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer.onFinish();
			countDownTimer = null;
		}
	}

	/**
	 * 取消倒计时
	 */
	public synchronized void cancelCountDown() {

		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public void onClick(View v) {

		if (v == actionButton || v == actionView) {
			if (callback != null) {
				callback.onTitleClick();
			}
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(context)
				.inflate(R.layout.layout_home_item, this, true);
		bindViews();
	}

	/**
	 * 设置用户闯关属性
	 */
	public synchronized void setTopValue(HomePageData bean) {

		finishCountDown();
		credit = bean.getCredit();

		if (credit != null) {
			// A running process (process 1 with time left) only starts the countdown and leaves
			// the text unchanged.
			if (credit.getProcess() == 1 && credit.getTime() > 0) {
				startCountDown(credit.getTime());
			} else {
				if (state > 1) {
					return;
				}
				state = -1;
				String title = credit.getTitle();
				if (!TextUtils.isEmpty(title)) {
					titleView.setText(title);
				}

				// The amount is parsed as a double and truncated toward zero, so "1500.9" shows
				// 1500. A value at or below zero shows "0" when isAmount is true and hides the
				// view otherwise. A non-numeric string throws NumberFormatException.
				double creditAmount = Double.valueOf(credit.getCreditAmount());
				int amount = Double.valueOf(creditAmount).intValue();

				if (!credit.isAmount() && amount <= 0) {
					amountView.setVisibility(View.GONE);
				} else {
					amountView.setText(amount >= 0 ? String.valueOf(amount)
							: "0");
					amountView.setVisibility(View.VISIBLE);

				}
			}
		}
	}

	/**
	 * 设置点击回调
	 */
	public void setUserHomeItemCallBack(HomeTopItemCallback callback) {
		this.callback = callback;
	}

}
