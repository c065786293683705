/*
 * A bottom tab bar of four tab views, kept so that one is selected at a time. The views and the
 * current index are static, so setCurrentTabIdx works without an instance and acts on the views
 * that the last inflating instance found. A tap reads the tapped view's tag as an index, reports
 * it to the TabChangeListener, then moves the highlight.
 */
package com.rallevel.alrozo.main.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.utils.CommonUtils;

@TargetApi(11)
public class DockView extends LinearLayout implements View.OnClickListener {

	private static View homeTab;
	private static View creditLimitTab;
	private static View weScoreTab;
	private static View mineTab;

	/**
	 * Starts at 0, the home index.
	 */
	private static int currentTabIdx = 0;
	private TabChangeListener delegate;

	/**
	 * Only the Context-only constructor inflates view_dock and assigns the static tab views; this
	 * constructor and the next do neither.
	 */
	public DockView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DockView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.view_dock, this, true);
		this.initViews();
	}

	private void initViews() {
		// 首页
		homeTab = findViewById(R.id.home_btn);
		homeTab.setOnClickListener(this);
		// 额度
		creditLimitTab = findViewById(R.id.credit_btn);
		creditLimitTab.setOnClickListener(this);
		// 微点现金
		weScoreTab = findViewById(R.id.cash_btn);
		weScoreTab.setOnClickListener(this);
		// 我的
		mineTab = findViewById(R.id.mine_btn);
		mineTab.setOnClickListener(this);
	}

	/**
	 * 当前Tab的索引
	 * 
	 * @return
	 */
	public static int getCurrentTabIdx() {
		return currentTabIdx;
	}

	/**
	 * 设置当前Tab
	 * 
	 * @param tabIdx
	 */
	public static void setCurrentTabIdx(int tabIdx) {

		// Needs the static tab views set by initViews. An index outside 0 to 3 is stored but
		// changes no highlight; an index of 2, for example, selects weScoreTab and clears the
		// other three.
		currentTabIdx = tabIdx;

		if (tabIdx == DockView.DockViewType.DockViewHome.getDockViewType()) {
			// 首页
			homeTab.setSelected(true);
			creditLimitTab.setSelected(false);
			weScoreTab.setSelected(false);
			mineTab.setSelected(false);

		} else if (tabIdx == DockView.DockViewType.DockViewCreditLimit.getDockViewType()) {
			// 额度
			homeTab.setSelected(false);
			creditLimitTab.setSelected(true);
			weScoreTab.setSelected(false);
			mineTab.setSelected(false);

		} else if (tabIdx == DockView.DockViewType.DockViewWeScore.getDockViewType()) {
			// 微点积分
			homeTab.setSelected(false);
			creditLimitTab.setSelected(false);
			weScoreTab.setSelected(true);
			mineTab.setSelected(false);

		} else if (tabIdx == DockView.DockViewType.DockViewMine.getDockViewType()) {
			// 我的
			homeTab.setSelected(false);
			creditLimitTab.setSelected(false);
			weScoreTab.setSelected(false);
			mineTab.setSelected(true);

		}

	}

	@Override
	public void onClick(View v) {
		// Each tab's tag must be its index as decimal text; a null tag becomes "null" and parseInt
		// throws.
		int tabIdx = Integer.parseInt(String.valueOf(v.getTag()));
		// Tapping the current tab does nothing. Example: at index 0, a tap on tag "3" reports 3 to
		// the listener, then mineTab is selected; the highlight moves even when no listener is
		// set.
		if (currentTabIdx != tabIdx) {
			if (null != delegate) {
				currentTabIdx = tabIdx;
				delegate.onTabSelected(tabIdx);
			}
			DockView.setCurrentTabIdx(tabIdx);
		}
	}

	public void setDelegate(TabChangeListener val) {
		delegate = val;
	}

	public void setFrame(Context context) {
		// The parent must be a RelativeLayout and the layout params must already exist, or the
		// cast or addRule fails.
		RelativeLayout.LayoutParams laParams = (RelativeLayout.LayoutParams) getLayoutParams();
		laParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// 44 dp converted to pixels for this device; the width is the full screen width.
		laParams.height = CommonUtils.dip2px(context, 44.0F);
		laParams.width = DeviceUtil.getScreenWidth(context);
		this.setLayoutParams(laParams);
		setClipChildren(false);
	}

    /**
     * 
     * 此类用于存储DockView的类型
     * 
     *
     */
    public enum DockViewType {

    	DockViewHome(0), DockViewCreditLimit(1), DockViewWeScore(2), DockViewMine(3);

    	private int dockViewType;

    	private DockViewType(int type) {
    		this.dockViewType = type;
    	}

    	public int getDockViewType() {
    		return dockViewType;
    	}

    }
}
