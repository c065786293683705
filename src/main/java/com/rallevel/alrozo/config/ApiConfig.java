package com.rallevel.alrozo.config;

import android.content.Context;

import com.rallevel.alrozo.BuildConfig;

/**
 * 旧版接口配置：在 other.config.ApiConfig 之上加旧版页面和请求用到的地址。
 * 所有地址都由同一个后台地址（ApiConfig.getHost()）派生。
 */
public class ApiConfig extends com.rallevel.alrozo.other.config.ApiConfig {

	public ApiConfig(Context context) {
		super(context);
	}

	/**
	 * 是否调试版本（BuildConfig.DEBUG）
	 */
	public static boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	/**
	 * 学信网授权接口根地址（调用处拼接 /superspider/servlet/...）
	 */
	public String getXuexinAutho() {
		return getHost() + "/netapi";
	}

	/**
	 * 学信网验证码图片地址前缀（调用处拼接 验证码编号 + ".jpg"）
	 */
	public String getXuexinImage() {
		return getXuexinAutho() + "/superspider/image/";
	}

	/**
	 * 淘宝授权接口根地址（调用处拼接 /taobao/servlet/... 或 ticket）
	 */
	public String getTaoBaoAutho() {
		return getHost() + "/netapi";
	}

	/**
	 * 银行卡授权接口根地址（调用处拼接 /service/unionpay/... 或 /androidapi/adr/promote/...）
	 */
	public String getBankAutho() {
		return getHost();
	}

	/**
	 * 日志接口根地址（调用处拼接 /androidInfo/save）
	 */
	public String getLogApi() {
		return getHost() + "/logapi";
	}

	/**
	 * 学信网注册页面
	 */
	public String getXueXinRegist() {
		return getApiCommonUrl() + "/xuexin_register.html";
	}

	/**
	 * 学信网授权协议页面
	 */
	public String getXueXinURLProtocol() {
		return getApiCommonUrl() + "/xuexin_protocol.html";
	}

	/**
	 * 淘宝网授权协议页面
	 */
	public String getTaoBaoProtocol() {
		return getApiCommonUrl() + "/taobao_protocol.html";
	}

	/**
	 * 信用卡账单授权协议页面
	 */
	public String getCreditProtocol() {
		return getApiCommonUrl() + "/credit_protocol.html";
	}

	/**
	 * 信用卡账单（邮箱 POP3）授权协议页面
	 */
	public String getPOP3ProtocolHtml() {
		return getApiCommonUrl() + "/pop3_protocol.html";
	}

	/**
	 * 银行卡用户服务协议页面
	 */
	public String getBankCardProtocolHtml() {
		return getApiCommonUrl() + "/bankcard_protocol.html";
	}

	/**
	 * 借款与还款协议页面
	 */
	public String getBorrowMoneyProtocolHtml() {
		return getApiCommonUrl() + "/borrow_protocol.html";
	}

	/**
	 * 帮助与反馈页面
	 */
	public String getHelpCallBackHtml() {
		return getApiCommonUrl() + "/help_callback.html";
	}

	/**
	 * 股票协议页面（调用处拼接查询参数）
	 */
	public String getStockProtocol() {
		return getApiCommonUrl() + "/stock_protocol.html?";
	}

	/**
	 * 还款 wap 页面（调用处拼接内容）
	 */
	public String getWapPayProtocolHtml() {
		return getApiCommonUrl() + "/wap_pay.html?";
	}

	/**
	 * We积分说明页面
	 */
	public String getMicroIntegralExplain() {
		return getApiCommonUrl() + "/integral_explain.html";
	}

	/**
	 * 我的股票页面（调用处拼接 CUSTOMER_ID=...）
	 */
	public String getMyStockProtrol() {
		return getApiCommonUrl() + "/my_stock.html?";
	}
}
