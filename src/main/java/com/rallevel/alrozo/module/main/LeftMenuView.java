/*
 * A LinearLayout that inflates left_menu_view into itself in each constructor and sends clicks on
 * six menu TextViews to one handler. The handler reads the clicked view's tag as an integer
 * position, passes it to the single registered observer, and hides the unread dot when the
 * position is 3. setNewMsgView shows or hides that dot from outside.
 */
package com.rallevel.alrozo.module.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

/**
 * TargetApi only silences lint for HONEYCOMB-level calls; it adds no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LeftMenuView extends LinearLayout implements View.OnClickListener {
	private Context context;

	private TextView leftFirstPage;
	private TextView leftZed;
	private TextView leftHelpFeedback;
	private TextView leftWeScore;
	private TextView leftMsgCenter;
	private TextView leftBillPay;
	private ImageView ivDot;
	/**
	 * The callback receives the integer parsed from the clicked item's tag.
	 */
	public interface UserClickPostionObserver {
		void handle(int position);
	}

	/**
	 * Only one observer is held; setting a new one replaces the old. While it is null, clicks are
	 * not forwarded but tapping position 3 still hides the dot.
	 */
	private UserClickPostionObserver userClickPostionObserver;

	public LeftMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// With attachToRoot true the layout's children become direct children of this view, which
		// initViews needs in order to find them; the same order is repeated in each constructor.
		LayoutInflater.from(context).inflate(R.layout.left_menu_view, this, true);
		initViews();
	}

	public LeftMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.left_menu_view, this, true);
		initViews();
	}

	public LeftMenuView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.left_menu_view, this, true);
		initViews();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private void initViews() {
		leftFirstPage = (TextView) findViewById(R.id.leftFirstPage);
		leftFirstPage.setOnClickListener(this);
		leftZed = (TextView) findViewById(R.id.leftZed);
		leftZed.setOnClickListener(this);
		leftHelpFeedback = (TextView) findViewById(R.id.leftHelpFeedback);
		leftHelpFeedback.setOnClickListener(this);
		leftWeScore = (TextView) findViewById(R.id.leftWeScore);
		leftWeScore.setOnClickListener(this);
		leftMsgCenter = (TextView) findViewById(R.id.leftMsgCenter);
		leftMsgCenter.setOnClickListener(this);
		leftBillPay = (TextView) findViewById(R.id.leftBillPay);
		leftBillPay.setOnClickListener(this);
		ivDot = (ImageView) findViewById(R.id.ivDot);
	}

	@Override
	public void onClick(View arg0) {
		// Each of the six clickable views needs a numeric tag in the layout. A missing tag becomes
		// the string "null" and Integer.parseInt throws NumberFormatException. For example, tag
		// "3" gives index 3.
		int index = Integer.parseInt(String.valueOf(arg0.getTag()));
		if (userClickPostionObserver != null) {
			userClickPostionObserver.handle(index);
		}
		// This runs after the observer, so the dot ends up hidden even if the observer showed it
		// while handling the click.
		if (index == 3) {
			setNewMsgView(false);
		}
	}

	public void setUserClickPostionObserver(UserClickPostionObserver userClickPostionObserverImpl) {
		this.userClickPostionObserver = userClickPostionObserverImpl;
	}

	public void setNewMsgView(boolean isShow) {
		if (isShow) {
			System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			ivDot.setVisibility(View.VISIBLE);
		} else {
			System.out.println("_________________________________________________________");
			// INVISIBLE rather than GONE keeps the dot's space, so neighbouring views do not move
			// when it toggles.
			ivDot.setVisibility(View.INVISIBLE);
		}
		// invalidate redraws on the calling thread, and postInvalidate also queues a redraw
		// through the UI thread's message queue.
		invalidate();
		postInvalidate();
	}
}
