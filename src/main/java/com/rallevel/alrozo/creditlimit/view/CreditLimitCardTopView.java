/*
 * Top area of a credit limit card: setTopValue either starts a countdown timer beside a title, or
 * shows the title and a whole-number credit amount. At most one timer exists at a time, since
 * every setTopValue cancels the previous one first. The timer and the countDownHandler are built
 * with this view. Child views come from creditlimit_card_top_layout, inflated in onFinishInflate.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;

public class CreditLimitCardTopView extends LinearLayout {

	TextView rightTextView;
	CountDownCallback countDownFinishCallBack;

	private Context context;

	private TopCountDownTimer countDownTimer;
	private TextView leftTextView;
	ApplyAuthData authData;
	Handler countDownHandler = new CountDownHandler(this);

	public CreditLimitCardTopView(Context context) {
		super(context);
		this.context = context;
	}

	public CreditLimitCardTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CreditLimitCardTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private void startCountDown(long times) {
		synchronized (this) {
			synchronized (this) {
				// Takes seconds and ticks once per second, e.g. times 90 gives a 90000 ms timer
				// with a 1000 ms interval.
				countDownTimer = new TopCountDownTimer(this, times * 1000, 1000);
				countDownTimer.start();
			}
		}
	}

	private void initChildViews() {
		leftTextView = (TextView) findViewById(R.id.cbase_left_bottom_textview);
		rightTextView = (TextView) findViewById(R.id.cbase_right_bottom_textview);
	}

	final void setRightViewsible(int visibility) {
		rightTextView.setVisibility(visibility);
	}

	/**
	 * Does nothing when no timer exists; clearing the field makes a repeated call do nothing.
	 */
	public synchronized void cancelCountDown() {
		if (null != countDownTimer) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.creditlimit_card_top_layout, this, true);
		initChildViews();
	}

	public void setCountDownFinishCallBack(CountDownCallback countDownFinishCallBack) {
		this.countDownFinishCallBack = countDownFinishCallBack;
	}

	public synchronized void setLeftText(String text) {
		leftTextView.setText(text);
	}

	public synchronized void setRightText(String text) {
		rightTextView.setText(text);
	}

	/**
	 * A null authData only cancels the timer and leaves the texts as they were.
	 */
	public synchronized void setTopValue(ApplyAuthData authData) {
		this.authData = authData;
		cancelCountDown();
		if (authData != null) {
			int process = authData.getProcess();
			long times = authData.getTimes();
			// Countdown mode needs process 1 and a positive time; process 1 with times 0 falls to
			// the amount branch.
			if (process == 1 && times > 0) {
				startCountDown(times);
				leftTextView.setVisibility(View.VISIBLE);
				String title = authData.getTitle();
				if (TextUtils.isEmpty(title)) {
					title = "";
				}
				leftTextView.setText(title);
				rightTextView.setVisibility(View.GONE);
			} else {
				String title = authData.getTitle();
				if (!TextUtils.isEmpty(title)) {
					leftTextView.setText(title);
				}
				boolean isAmount = authData.isAmount();
				// getCreditAmount must be a numeric string; the float is truncated toward zero,
				// e.g. "1500.8" gives 1500 and "0.5" gives 0.
				int creditAmount = (int) Float.parseFloat(authData.getCreditAmount());
				// The amount is hidden only when isAmount is false and the value is zero or less;
				// otherwise a negative value shows as empty text, e.g. isAmount true with "-3"
				// shows nothing.
				if (!isAmount && creditAmount <= 0) {
					rightTextView.setVisibility(View.GONE);
				} else {
					if (creditAmount < 0) {
						rightTextView.setText("");
					} else {
						rightTextView.setText(String.valueOf(creditAmount));
					}
					rightTextView.setVisibility(View.VISIBLE);
					leftTextView.setVisibility(View.VISIBLE);
				}

			}

		}
	}
}
