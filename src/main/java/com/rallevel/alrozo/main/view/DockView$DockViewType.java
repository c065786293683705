package com.rallevel.alrozo.main.view;

/**
 * 
 * 此类用于存储DockView的类型
 * 
 *
 */
public enum DockView$DockViewType {

	/**
	 * These values are the indices DockView.setCurrentTabIdx compares against.
	 */
	DockViewHome(0), DockViewCreditLimit(1), DockViewWeScore(2), DockViewMine(3);

	private int dockViewType;

	private DockView$DockViewType(int type) {
		this.dockViewType = type;
	}

	public int getDockViewType() {
		return dockViewType;
	}

}
