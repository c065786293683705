package com.rallevel.alrozo.mask;

/**
 * 此枚举用于存储蒙板放置的页面
 * 
 *
 */
public enum CommonMaskDialog$MaskType {

	/**
	 * 首页放置的蒙板
	 */
	MASK_HOME_PAGE,

	/**
	 * 额度推荐页放置的蒙板
	 */
	MASK_CREDIT_PAGE,

	/**
	 * 首页点现金的蒙板
	 */
	MASK_HOME_TOP_TO_CREDIT_PAGE;

}
