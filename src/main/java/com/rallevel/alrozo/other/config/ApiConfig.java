package com.rallevel.alrozo.other.config;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.BuildConfig;
import com.rallevel.alrozo.R;

/**
 * 接口配置：所有地址都由一个后台地址派生。
 * 后台地址取字符串资源 api_host（默认 http://127.0.0.1:18080），
 * 系统属性 alrozo.api.host 存在时以它为准（测试把它设成本机替身服务器的端口）。
 */
public class ApiConfig {

	/**
	 * 覆盖后台地址的系统属性
	 */
	public static final String HOST_PROPERTY = "alrozo.api.host";

	private static final String DEFAULT_HOST = "http://127.0.0.1:18080";

	/**
	 * 资源里配置的后台地址
	 */
	private static String configHost;

	public ApiConfig(Context context) {
		configHost = context.getString(R.string.api_host);
	}

	/**
	 * 后台地址（scheme://host[:port]，不带结尾的 /）。每次调用都重新读取系统属性。
	 */
	public static String getHost() {
		String host = System.getProperty(HOST_PROPERTY);
		if (TextUtils.isEmpty(host)) {
			host = configHost;
		}
		if (TextUtils.isEmpty(host)) {
			host = DEFAULT_HOST;
		}
		while (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		return host;
	}

	/**
	 * 把绝对地址的 scheme://host[:port] 换成后台地址，路径和参数不变；
	 * 相对地址原样返回。代码里写死的其他主机都经由这里指回后台。
	 */
	public static String rewriteUrl(String url) {
		if (url == null) {
			return null;
		}
		int schemeEnd = url.indexOf("://");
		if (schemeEnd < 0 || !(url.startsWith("http://") || url.startsWith("https://"))) {
			return url;
		}
		int pathStart = url.length();
		for (int i = schemeEnd + 3; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				pathStart = i;
				break;
			}
		}
		return getHost() + url.substring(pathStart);
	}

	/**
	 * 接口根地址
	 */
	public String getApiBaseUrl() {
		return getHost() + "/androidapi/adr";
	}

	/**
	 * H5 页面根地址（调用处以 "/xxx.html" 拼接）
	 */
	public String getApiCommonUrl() {
		return getHost() + "/h5";
	}

	/**
	 * H5 站点根地址（调用处以 "/wep/xxx.html" 拼接）
	 */
	public String getApiCommonWebUrl1() {
		return getHost();
	}

	/**
	 * wep H5 页面根地址（带结尾的 /）
	 */
	public String getCommonH5BaseUrl() {
		return getHost() + "/wep/";
	}

	/**
	 * 公共接口地址（带结尾的 /）
	 */
	public String getHttpCommonApi() {
		return getHost() + "/";
	}

	/**
	 * 公共接口地址（HTTPS 接口走同一个后台）
	 */
	public String getHttpsCommonApi() {
		return getHost();
	}

	/**
	 * BI 数据点地址（拼接 data.do）
	 */
	public String getDataPointApi() {
		return getHost() + "/bi/";
	}

	/**
	 * 图片地址前缀（拼接上传接口返回的 path）
	 */
	public String getPhotoBaseUrl() {
		return getHost() + "/photo/";
	}

	public String getPushCookieApi() {
		return getHost();
	}

	public String getTaobaoProxyApi() {
		return getHost() + "/";
	}

	public String getStoreLocation() {
		return getHost();
	}

	public String getApiBaseReceiveExternalInfoUrl() {
		return getHost();
	}

	/**
	 * 注册协议页面
	 */
	public String getLoginAgreementProtrol() {
		return getApiCommonUrl() + "/register_protocol.html";
	}

	/**
	 * 借款协议页面（调用处拼接查询参数）
	 */
	public String getEliteProtrol() {
		return getCommonH5BaseUrl() + "investor/loan_protocol.html?";
	}

	/**
	 * 返回首页的地址
	 */
	public String getAlrozoBackIndexUrl() {
		return getApiCommonUrl() + "/index.html";
	}

	/**
	 * 网络超时（毫秒）
	 */
	public int getHttpTimeout() {
		return 30 * 1000;
	}

	public String getCrashAppId() {
		return "YOUR_BUGLY_APP_ID";
	}

	/**
	 * 请求签名的 key
	 */
	public String getSignKey() {
		return "YOUR_SIGN_KEY";
	}

	/**
	 * 资金池编号
	 */
	public String getCapitalPoolCode() {
		return "1";
	}

	/**
	 * 活体识别的商户号
	 */
	public String getMerchantId() {
		return "YOUR_MERCHANT_ID";
	}

	/**
	 * 活体识别的商户 key
	 */
	public String getKEYSTR() {
		return "YOUR_MERCHANT_KEY";
	}

	/**
	 * 默认资方 id
	 */
	public String getinvestorId() {
		return "1";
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
