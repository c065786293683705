package com.rallevel.alrozo.other.manager;

import com.rallevel.alrozo.other.config.ApiConfig;

/**
 * The invite link and the text shared with it (text messages, Weibo, Renren).
 */
public class ShareLinkedRequestManager {

	/**
	 * The H5 invite page on the app's web host.
	 */
	public static String share_url = ApiConfig.getHost() + "/h5/share.html";

	public static String shareWeBo_txt = "示例贷不要停，3分钟评估你的互联网信用，极速提现";
}
