package com.rallevel.alrozo.main.view;

/**
 * 切换Tab
 *
 */
public interface TabChangeListener {

	/**
	 * 选择的Tab的索引
	 * @param tabIdx
	 */
	public void onTabSelected(int tabIdx);

}
