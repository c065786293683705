package com.rallevel.alrozo.factory;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.SinaAuthRequest;
import com.rallevel.alrozo.other.api.sina.SinaAuthRuqestParam;
import com.rallevel.alrozo.api.XuexinLoginParam;
import com.rallevel.alrozo.api.log.CrashLogRequest;
import com.rallevel.alrozo.api.sign.CashSignBean;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstRequest;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.forget.ForgetPwdRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.forget.IndependentPasswordRequest;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeReq;
import com.rallevel.alrozo.model.common.message.RegistOneRequest;
import com.rallevel.alrozo.model.common.message.RegistQueryOneRequest;
import com.rallevel.alrozo.model.common.message.RegistQueryTwoRequest;
import com.rallevel.alrozo.model.common.message.RegistThreeRequest;
import com.rallevel.alrozo.other.api.register.RegistTwoRequest;
import com.rallevel.alrozo.model.common.message.RegisterSuccessRequset;
import com.rallevel.alrozo.model.common.message.RenrenAuthRequest;
import com.rallevel.alrozo.model.common.message.TencentAuthRequest;
import com.rallevel.alrozo.model.common.message.UpdatePwdRequest;
import com.rallevel.alrozo.model.common.message.XueXin.RigsterXueXinRequest;
import com.rallevel.alrozo.network.BaseRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.File;
import java.net.URLDecoder;
import java.util.Hashtable;

/**
 * 接口请求工厂
 */
public class AppRequestFactory extends BaseRequestFactory {

	/**
	 * 提升信用动作之绑定新浪
	 * 
	 * @param request
	 * @return
	 */
	public static HttpRequest createSinaBindRequest(SinaAuthRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("sinaUid", request.getSinaUid());
		args.put("sinaToken", request.getSinaToken());

		return createRequest("/promote/bindSina", "GET", args, null);
	}

	/**
	 * 提升信用动作之绑定腾讯
	 * 
	 * @param request
	 * @return
	 */
	public static HttpRequest createTencentBindRequest(
			TencentAuthRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", request.getCUSTEMOER_ID());
		args.put("tencentUid", request.getTencentUid());
		args.put("tencentOpenId", request.getTencentOpenId());
		args.put("tencentToken", request.getTencentToken());

		return createRequest("/promote/bindTencent", "GET", args,
				null);
	}

	/**
	 * 提升信用动作之绑定人人
	 * 
	 * @param request
	 * @return
	 */
	public static HttpRequest createRenrenBindRequest(RenrenAuthRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", request.getCUSTEMOER_ID());
		args.put("renrenUid", request.getRenrenUid());
		args.put("renrenToken", request.getRenrenToken());

		return createRequest("/promote/bindRenren", "GET", args, null);
	}

	/**
	 * 获取成就列表
	 * 
	 * @param customerId
	 * @return
	 */
	public static HttpRequest createArchievementListRequest(String customerId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", customerId);
		return createRequest("/promote/getArchievementList", "GET",
				args, null);
	}

	/**
	 * 绑定银行卡
	 * 
	 * @param customerId
	 * @param bankCardNo
	 * @return
	 */
	public static HttpRequest createBankCardAuthBindRequest(String customerId,
			String bankCardNo) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", customerId);
		args.put("bankCardNo", bankCardNo);
		return createRequest("/promote/bindBankCard", "GET", args,
				null);
	}

	/**
	 * 绑定信用卡
	 * 
	 * @param user
	 * @param pwd
	 * @param mail
	 * @return
	 */
	public static HttpRequest createCreditCardAuthBindRequest(String user,
			String pwd, String mail) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("user", user);
		args.put("pwd", pwd);
		args.put("email", mail);
		return createRequest("/api/checkemail", "POST", args, null);
	}

	/**
	 * 提升信用历史请求
	 * 
	 * @param customerId
	 * @return
	 */
	public static HttpRequest createQuotaInfo(String customerId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", customerId);
		return createRequest("/promote/getPromoteHistory", "GET",
				args, null);
	}

	/**
	 * create sina auth token request
	 * 
	 * @param sinaAuthRuqestParam
	 * @return
	 */
	public static HttpRequest createSinaAuthToken(
			SinaAuthRuqestParam sinaAuthRuqestParam) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("client_id", sinaAuthRuqestParam.getClient_id());
		params.put("client_secret", sinaAuthRuqestParam.getClient_secret());
		params.put("grant_type", sinaAuthRuqestParam.getGrant_type());
		params.put("code", sinaAuthRuqestParam.getCode());
		params.put("redirect_uri", sinaAuthRuqestParam.getRedirect_uri());
		return createRequest("sinaAuth", "POST", params, null);
	}

	/**
	 * 用户信息请求
	 * 
	 * @param custId
	 * @return
	 */
	public static HttpRequest createUserInfoRequest(String custId) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", custId);

		return createRequest("/userCenter/index", "GET", params, null);
	}

	/**
	 * HomePage index request
	 * 
	 * @param custId
	 * @param idToken
	 * @return
	 */
	public static HttpRequest createHomePageIndexRequest(String custId,
			String idToken) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", custId);
		params.put("idToken", idToken);
		return createRequest("/homePage/index", "GET", params, null);
	}

	/**
	 * 账单第一步请求
	 * 
	 * @param CUSTEMOER_ID
	 * @return
	 */
	public static HttpRequest createBillRepayOneRequest(String CUSTEMOER_ID) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", CUSTEMOER_ID);
		return createRequest("/repayNew/index", "GET", params, null);
	}

	/**
	 * 账单第二步请求
	 * 
	 * @param exId
	 * @return
	 */
	public static HttpRequest createBillRepayTwoRequest(String exId) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("exid", exId);
		return createRequest("/repayNew/query_bill_detail", "GET",
				params, null);
	}

	/**
	 * 消息推送请求
	 * 
	 * @return
	 */
	public static HttpRequest createMessageInfoRequest() {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/messageInfo/getMessage", "GET",
				params, null);
	}

	/**
	 * 绑定身份证请求
	 * 
	 * @param idCardNo
	 * @return
	 */
	public static HttpRequest createUserIdCardRequest(String idCardNo) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", AccountManager.getCustomerId());
		params.put("idCardNo", idCardNo);
		return createRequest("/promote/bindIdCard", "GET",
				params, null);
	}

	/**
	 * lian lian Pay
	 * 
	 * @param rsid
	 * @param should_amount
	 * @return
	 */
	public static HttpRequest createPayActionRequest(String rsid,
			String should_amount

	) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("rsid", rsid);
		params.put("amount", should_amount);
		return createRequest("/lianlian/go_payment", "GET", params,
				null);
	}

	/**
	 * 获取账单请求
	 * 
	 * @param customerId
	 * @return
	 */
	public static HttpRequest createQueryBillRequest(String customerId

	) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("CUSTOMER_ID", customerId);
		return createRequest("/repayNew/index", "GET", params,
				null);
	}

	/**
	 * 绑定邮箱
	 * 
	 * @param customerId
	 * @param email
	 * @param emailPwd
	 * @return
	 */
	public static HttpRequest createBindEmailAction(String customerId,
			String email, String emailPwd) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", customerId);
		args.put("email", email);
		args.put("password", emailPwd);

		return createRequest("/promote/bindEmail", "GET", args, null);
	}

	/**
	 * 获取学信网注册临时验证信息
	 * 
	 * @param reqre
	 * @return
	 */
	public static HttpRequest createRegXuexinRequest(RigsterXueXinRequest reqre) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		if (!TextUtils.isEmpty(reqre.getUsername())) {
			args.put("username", reqre.getUsername());
		} else {
			args.put("username", "");
		}
		if (!TextUtils.isEmpty(reqre.getValidatenum())) {
			args.put("validatenum", reqre.getValidatenum());
		} else {
			args.put("validatenum", "");
		}
		if (!TextUtils.isEmpty(reqre.getIdcard())) {
			args.put("idcard", reqre.getIdcard());
		} else {
			args.put("idcard", "");
		}
		if (!TextUtils.isEmpty(reqre.getCaptch())) {
			args.put("captch", reqre.getCaptch());
		} else {
			args.put("captch", "");
		}
		if (!TextUtils.isEmpty(reqre.getJsessionid())) {
			args.put("jessionid", reqre.getJsessionid());
		} else {
			args.put("jessionid", "");
		}
		if (!TextUtils.isEmpty(reqre.getIt())) {
			args.put("it", reqre.getIt());
		} else {
			args.put("it", "");
		}
		return createRequest("/superspider/servlet/regxuexin",
				"GET", args, null);
	}

	/**
	 * 绑定学信网帐号
	 * 
	 * @param account
	 * @param accountPwd
	 * @return
	 */
	public static HttpRequest createBindXueXinRequest(String account,
			String accountPwd) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("xuexinAccount", account);
		args.put("xuexinPassword", accountPwd);

		return createRequest("/promote/bindXuexin", "GET", args,
				null);
	}

	/**
	 * 请求提升信用列表
	 * 
	 * @return
	 */

	public static HttpRequest createPromoteRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/promote/requestPromote", "GET", args,
				null);
	}

	/**
	 * 学信网登陆
	 * 
	 * @param loginParam
	 * @return
	 */
	public static HttpRequest createXueXinLoginRequest(XuexinLoginParam loginParam) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("username", loginParam.getUsername());
		args.put("pwd", loginParam.getPwd());
		args.put("idcard", loginParam.getIdcard());
		args.put("captcha", loginParam.getCaptcha());
		args.put("jessionid", loginParam.getJessionid());
		args.put("it", loginParam.getIt());
		Logger.e("createXueXinLoginRequest param =" + args.keySet());

		return createRequest("/superspider/servlet/loginxuexin",
				"GET", args, null);
	}

	/**
	 * app 启动请求
	 * 
	 * @param context
	 * @return
	 */
	public static HttpRequest createAppStartRequest(Context context) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("phoneCode", DeviceUtil.getImei(context));
		args.put("versionCode", DeviceUtil.getClientVersion(context));
		args.put("market", DeviceUtil.getChannel(context));
		return createRequest("/startUsing/index", "GET", args, null);
	}

	/**
	 * 保存反馈过添加积分接口前端
	 * 
	 * @return
	 */
	public static HttpRequest createSavefeedbackPostRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/welfare/init", "GET", args, null);
	}

	/**
	 * 打完转盘后的调用兑换接口 创建http请求
	 * 
	 * @param custName
	 * @param address
	 * @param phone
	 * @param welfareInfoId
	 * @return
	 */
	public static HttpRequest createPrizeJiaoHuRequest(String custName,
			String address, String phone, String welfareInfoId

	) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("address", address);
		args.put("phone", phone);
		args.put("custName", custName);
		args.put("welfareInfoId", welfareInfoId);
		Logger.e("createPrizeJiaoHuRequest=" + args.toString());
		return createRequest("/welfare/repayInfo", "GET", args, null);
	}

	/**
	 * 抽奖接口 创建http请求
	 * 
	 * @return
	 */
	public static HttpRequest createLotteryRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());

		return createRequest("/welfare/calc", "GET", args, null);
	}

	/**
	 * 获取淘宝登录sid请求
	 * 
	 * @return
	 */
	public static HttpRequest createTaobaoSidRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		return createRequest("/taobao/servlet/login", "GET", args,
				null);
	}

	/**
	 * 获取淘宝验证码img请求
	 * 
	 * @return
	 */
	public static HttpRequest createTaobaoCodeImgRequest(String sid) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("sid", sid);

		return createRequest("/taobao/servlet/captcha", "GET", args,
				null);
	}

	/**
	 * 登录
	 * 
	 * @param username
	 * @param password
	 * @param captcha
	 * @param sid
	 * @return
	 */
	public static HttpRequest createTaobaoLoginRequest(String username,
			String password, String captcha, String sid) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		try {
			args.put("username", URLDecoder.decode(username, "GBK"));
			args.put("password", password);
			args.put("captcha", captcha);
			args.put("sid", sid);
			args.put("encoding", "ISO-8859-1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return createRequest("/taobao/servlet/login", "POST", args,
				null);
	}

	/**
	 * 绑定淘宝帐号
	 * 
	 * @param taobaoAccount
	 * @param taobaoPwd
	 * @return
	 */
	public static HttpRequest createTaobaoBindRequest(String taobaoAccount,
			String taobaoPwd) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("taobaoAccount", taobaoAccount);
		args.put("taobaoPwd", taobaoPwd);

		return createRequest("/promote/bindTaobao", "GET", args, null);
	}

	/**
	 * 手机登录
	 * 
	 * @param sid
	 * @param code
	 * @return
	 */
	public static HttpRequest createTaobaoPhonelogin(String sid, String code) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("sid", sid);
		args.put("phone", code);
		return createRequest("/taobao/servlet/phonelogin", "GET",
				args, null);
	}

	/**
	 * 登录
	 *
	 * @param sid
	 * @param re
	 * @return
	 */
	public static HttpRequest createTaobaoGetPhone(String sid, String re) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("sid", sid);
		args.put("re", re);
		return createRequest("/taobao/servlet/phone", "GET", args,
				null);
	}

	/**
	 * 注册第三步请求
	 * 
	 * @param request
	 * @return
	 */

	public static HttpRequest createRegisterThirdRequest(
			RegistThreeRequest request) {

		return null;
	}

	/**
	 * 地理位置请求
	 * 
	 * @param city
	 * @param latitude
	 * @param locaiton
	 * @param longitude
	 * @param province
	 * @param source
	 * @return
	 */
	public static HttpRequest createSignInLocation(String city,
			String latitude, String locaiton, String longitude,
			String province, int source) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("city", city);
		args.put("latitude", latitude);
		args.put("locaiton", locaiton);
		args.put("longitude", longitude);
		args.put("province", province);
		args.put("source", source);

		return createRequest("/location", "GET", args, null);
	}

	/**
	 * 下载渠道保存接口
	 * 
	 * @param context
	 * @param gps
	 *            GPS位置
	 * @param netIp
	 *            Ip地址
	 * @return
	 */
	public static HttpRequest createSaveDownRequest(Context context,
			String gps, String netIp) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());

		args.put("source", DeviceUtil.getChannel(context));
		args.put("mac", DeviceUtil.getAndroidMacAddress(context));
		args.put("imei", DeviceUtil.getImei(context));
		args.put("gps", TextUtils.isEmpty(gps) ? "" : gps);
		args.put("ip", TextUtils.isEmpty(netIp) ? "" : netIp);
		args.put("version", DeviceUtil.getOSVersion());
		args.put("resolution", DeviceUtil.getResolution(context));

		return createRequest("/generalize/saveDown", "GET", args,
				null);
	}

	/**
	 * 添加积分接口
	 *
	 * @return
	 */
	public static HttpRequest createAddScoreRequest(Context context) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		String token = DeviceUtil.getDeviceId(context);
		args.put("token", token);
		String md5 = AlrozoApp.getSharedPreference().getString("time", "");
		String params = "token=" + token + "&time=" + md5
				+ "YOUR_INVITE_SIGN_KEY";
		String time = Utils.md5(params);
		args.put("sign", time);
		return createRequest("/wescore/invite", "POST", args, null);

	}

	/**
	 * 偷窥记按钮
	 *
	 * @return
	 */
	public static HttpRequest createTouKuiRequest(String jsonData) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("jsonData", jsonData);
		return createRequest("/voyeur/calcn", "POST", args, null);
	}

	/**
	 * 手机验证提交
	 *
	 * @return
	 */
	public static HttpRequest createBankCardAnswerContentRequest(String userName, String bankcardNo, String mobile, String idCardNo) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("userName", userName);
		args.put("bankcardNo", bankcardNo);
		args.put("mobile", mobile);
		args.put("idCardNo", idCardNo);
		return createRequest("/service/unionpay/getQuestion", "GET", args, null);
	}

	/**
	 * 手机银行提交答案
	 *
	 * @return
	 */
	public static HttpRequest createBankCardComintAnswerContentRequest(String bankcardNo, String questionId, String answer) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("bankcardNo", bankcardNo);
		args.put("questionId", questionId);
		args.put("answer", answer);
		return createRequest("/service/unionpay/answerQuestion", "GET", args, null);
	}

	/**
	 * 添加银行卡
	 *
	 * @return
	 */
	public static HttpRequest createAddBankCardRequest(String bankcardNo) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("bankcardNo", bankcardNo);
		return createRequest("/service/unionpay/cardActivity", "GET", args, null);
	}

	/**
	 * 显示已绑定银行卡
	 *
	 * @return
	 */
	public static HttpRequest createDisPlayBankCardRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/androidapi/adr/promote/getBoundBankcard", "GET", args, null);
	}

	/**
	 * 绑定银行卡卡
	 *
	 * @return
	 */
	public static HttpRequest createBindBankCardRequest(String bankcardNo,String validate,String message,String info) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("bankcardNo", bankcardNo);
		args.put("validate", validate);
		args.put("message", message);
		args.put("info", info);
		return createRequest("/androidapi/adr/promote/bindMultiBankCard", "POST", args, null);
	}

	/**
	 * 手机验证提交
	 *
	 * @return
	 */
	public static HttpRequest createPlayMoneyBankCardRequest(String UserName, String bankcardNo, String mobile, String idCardNo) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("userName", UserName);
		args.put("bankcardNo", bankcardNo);
		args.put("mobile", mobile);
		args.put("idCardNo", idCardNo);
		return createRequest("/service/unionpay/transaction", "POST", args, null);
	}

	/**
	 * 提交答案消费
	 *
	 * @return
	 */
	public static HttpRequest createSubmitPayMoneyRequest(String bankcardNo, String questionId, String answer) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("bankcardNo", bankcardNo);
		args.put("questionId", questionId);
		args.put("answer", answer);
		return createRequest("/service/unionpay/answerTransaction", "POST", args, null);
	}

	/**
	 * bug反馈接口
	 *
	 * @return
	 */
	public static HttpRequest createCrashLogRequest(CrashLogRequest crashLogRequest) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		if (!TextUtils.isEmpty(crashLogRequest.getName())) {
			args.put("name", crashLogRequest.getName());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getPhone())) {
			args.put("phone", crashLogRequest.getPhone());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getModel())) {
			args.put("model", crashLogRequest.getModel());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getOsVersion())) {
			args.put("osVersion", crashLogRequest.getOsVersion());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getResolution())) {
			args.put("resolution", crashLogRequest.getResolution());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getSoftVersion())) {
			args.put("softVersion", crashLogRequest.getSoftVersion());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getOperator())) {
			args.put("operator", crashLogRequest.getOperator());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getImei())) {
			args.put("imei", crashLogRequest.getImei());
		}
		if (!TextUtils.isEmpty(crashLogRequest.getCause())) {
			args.put("cause", crashLogRequest.getCause());
		}
		Logger.d("" + crashLogRequest);
		args.put("sign", getSign(crashLogRequest));
		return createRequest("/crash/log", "POST", args, null);
	}

	private static Object getSign(CrashLogRequest crashLogRequest) {
		// (name+phone+model+osVersion+resolution+softVersion+operator+imei+cause)
		StringBuffer sBuffer = new StringBuffer();
		try {
			sBuffer.append(crashLogRequest.getName())
					.append(crashLogRequest.getPhone()).append(crashLogRequest.getModel())
					.append(crashLogRequest.getOsVersion()).append(crashLogRequest.getResolution())
					.append(crashLogRequest.getSoftVersion()).append(crashLogRequest.getOperator()).append(crashLogRequest.getImei()).append(crashLogRequest.getCause()).append("YOUR_CRASH_LOG_SIGN_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Utils.md5(sBuffer.toString());
	}

	/**
	 * 获取验证码与校验验证码
	 */
	public static HttpRequest createIndependentPasswordRequest(IndependentPasswordRequest sendSMSCodeRequest) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("phoneNum", sendSMSCodeRequest.getPhoneNum());
		if (!TextUtils.isEmpty(sendSMSCodeRequest.getIdCard())) {
			args.put("idCard", sendSMSCodeRequest.getIdCard());
		}
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/loginNew/independentPassword", "GET",
				args, null);
	}

	/**
	 * 再分期 注册成功
	 *
	 * @return
	 */
	public static HttpRequest createRegistionSuccessRequest(RegisterSuccessRequset requset) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", requset.getCUSTOMER_ID());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_success", "GET", args, null);
	}

	/**
	 * 再分期 注册第一步
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createRegisterFirstRequest(RegistOneRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = request.getCUSTOMER_ID();
		if (!TextUtils.isEmpty(customerId)) {
			args.put("CUSTOMER_ID", customerId);
		}
		/**
		 * 用户手机号
		 */
		args.put("phone", request.getPhone());
		/**
		 * 短信验证码
		 */
		args.put("verityCode", request.getVerityCode());
		/**
		 * 登录密码
		 */
		args.put("loginPassword", request.getLoginPassword());
		/**
		 * 邀请人ID
		 */
		String inviteCode = request.getInviteCode();
		if (!TextUtils.isEmpty(inviteCode)) {
			args.put("inviteCode", inviteCode);
		}
		/**
		 * 邀请人姓名
		 */
		String inviteName = request.getInviteName();
		if (!TextUtils.isEmpty(inviteName)) {
			args.put("inviteName", inviteName);
		}
		/**
		 * 签名
		 */
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_one", "POST", args, null);

	}

	/**
	 * 注册第二部
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createRegisterQueryTwoRequest(RegistQueryTwoRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_query_two", "GET", args, null);
	}

	/**
	 * 注册第三步请求
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createRegisterThreeRequest(RegistThreeRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = request.getCUSTOMER_ID();
		if (!TextUtils.isEmpty(customerId)) {
			args.put("CUSTOMER_ID", customerId);
		}
		/**
		 * 用户类型
		 */
		String customerType = request.getCustomerType();
		if (!TextUtils.isEmpty(customerType)) {
			args.put("customerType", customerType);
		}
		/**
		 * 学校名称
		 */
		String schoolName = request.getSchoolName();
		if (!TextUtils.isEmpty(schoolName)) {
			args.put("schoolName", schoolName);
		}
		/**
		 * 专业名称
		 */
		String majorName = request.getMajorName();
		if (!TextUtils.isEmpty(majorName)) {
			args.put("majorName", majorName);
		}
		/**
		 * 公司名称
		 */
		String companyName = request.getCompanyName();
		if (!TextUtils.isEmpty(companyName)) {
			args.put("companyName", companyName);
		}
		/**
		 * 职业
		 */
		String vocation = request.getVocation();
		if (!TextUtils.isEmpty(vocation)) {
			args.put("vocation", vocation);
		}
		/**
		 * 个体户名称
		 */
		String enteroriseName = request.getEnteroriseName();
		if (!TextUtils.isEmpty(enteroriseName)) {
			args.put("enteroriseName", enteroriseName);
		}
		/**
		 * 工商注册号
		 */
		String regeditNum = request.getRegeditNum();
		if (!TextUtils.isEmpty(regeditNum)) {
			args.put("regeditNum", regeditNum);
		}
		/**
		 * 在线店铺名称
		 */
		String onlineStoreName = request.getOnlineStoreName();
		if (!TextUtils.isEmpty(onlineStoreName)) {
			args.put("onlineStoreName", onlineStoreName);
		}
		/**
		 * 电商平台
		 */
		String electricPlatform = request.getElectricPlatform();
		if (!TextUtils.isEmpty(electricPlatform)) {
			args.put("electricPlatform", electricPlatform);
		}
		/**
		 * 邮箱
		 */
		String email = request.getEmail();
		if (!TextUtils.isEmpty(email)) {
			args.put("email", email);
		}
		/**
		 * 经度
		 */
		String longitude = request.getLongitude();
		if (!TextUtils.isEmpty(longitude)) {
			args.put("longitude", longitude);
		}
		/**
		 * 纬度
		 */
		String latiude = request.getLatiude();
		if (!TextUtils.isEmpty(latiude)) {
			args.put("latiude", latiude);
		}
		/**
		 * ios token
		 */
		String IosToken = request.getIosToken();
		if (!TextUtils.isEmpty(IosToken)) {
			args.put("IosToken", IosToken);
		}
		/**
		 * 版本号
		 */
		String versionIos = request.getVersionIos();
		if (!TextUtils.isEmpty(versionIos)) {
			args.put("versionIos", versionIos);
		}
		/**
		 * IDFA
		 */
		String idfaIos = request.getIdfaIos();
		if (!TextUtils.isEmpty(idfaIos)) {
			args.put("idfaIos", idfaIos);
		}
		/**
		 * Mac 地址
		 */
		String macIos = request.getMacIos();
		if (!TextUtils.isEmpty(macIos)) {
			args.put("macIos", macIos);
		}
		/**
		 * 地址
		 */
		String address = request.getAddress();
		if (!TextUtils.isEmpty(address)) {
			args.put("address", address);
		}
		/**
		 * 安卓 Mac 地址
		 */
		String androidMac = request.getAndroidMac();
		if (!TextUtils.isEmpty(androidMac)) {
			args.put("androidMac", androidMac);
		}
		/**
		 * 来自哪里
		 */
		String adpromoteFrom = request.getAdpromoteFrom();
		if (!TextUtils.isEmpty(adpromoteFrom)) {
			args.put("adpromoteFrom", adpromoteFrom);
		}
		/**
		 * 安卓 IP 地址
		 */
		String androidIp = request.getAndroidIp();
		if (!TextUtils.isEmpty(androidIp)) {
			args.put("androidIp", androidIp);

		}
		/**
		 * 设备 ID
		 */
		String deviceId = request.getDeviceId();
		if (!TextUtils.isEmpty(deviceId)) {
			args.put("deviceId", deviceId);
		}
		/**
		 * 安卓 Android ID
		 */
		String androidId = request.getAndroidID();
		if (!TextUtils.isEmpty(androidId)) {
			args.put("androidID", androidId);
		}
		/**
		 * 安卓 talkingData Device ID
		 */
		String talkingDeviceId = request.getTalkingDeviceId();
		if (!TextUtils.isEmpty(talkingDeviceId)) {
			args.put("talkingDeviceId", talkingDeviceId);

		}
		/**
		 * 安卓Vresion
		 */
		String appVersion_AN = request.getAppVersion_AN();
		if (!TextUtils.isEmpty(appVersion_AN)) {
			args.put("appVersion_AN", appVersion_AN);
		}
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_three", "GET", args,
				null);

	}

	/**
	 * 再分期 注册第二步请求
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createRegisterTwoRequest(RegistTwoRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("customerType", request.getCustomerType());
		args.put("name", request.getName());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}

		return createRequest("/register/register_two", "GET", args,
				null);
	}

	/**
	 * 再分期 登陆接口
	 *
	 * @param req
	 * @return
	 */
	public static HttpRequest createLoginRequest(LoginInitRequest req) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String idCard = req.getIdcard();
		if (!TextUtils.isEmpty(idCard)) {
			args.put("idcard", idCard);
		}
		String phonenum = req.getPhoneNum();
		if (!TextUtils.isEmpty(phonenum)) {
			args.put("phoneNum", phonenum);
		}
		args.put("password", req.getPassword());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(StringUtil.md5(sign))) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/loginNew/loginInit", "POST", args,
				null);

	}

	/**
	 * 再分期获取用户信息
	 *
	 * @return
	 */
	public static HttpRequest createRegisterUserInfo(IndependentPasswordRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("phoneNum", request.getPhoneNum());
		args.put("idCard", request.getIdCard());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/loginNew/independentPassword", "GET", args, null);
	}

	/**
	 * 再分期 注册查询一步
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createRegisterQueryOne(RegistQueryOneRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_query_one", "GET", args, null);

	}

	/**
	 * 再分期 修改密码
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createLoginNewUpdatePwdReq(UpdatePwdRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("password", request.getPassword());
		args.put("newPassword", request.getNewPassword());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/loginnew/updatePwd", "GET", args, null);

	}

	/**
	 * 再分期  忘记密码
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createLoginNewForgetPwdReq(ForgetPwdRequest request, boolean isLoginPass) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("password", request.getPassword());
		args.put("code", request.getCode());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest(isLoginPass ? "/loginNew/forgetPwd" : "/grsz/forgetPass", "GET", args, null);
	}


	/**
	 * 微店红包
	 *
	 * @param customerId
	 * @param appVersion
	 * @return
	 */
	public static HttpRequest createRedWalletRequest(String customerId,
													 Context appVersion) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", customerId);
		args.put("appVersion", DeviceUtil.getClientVersion(appVersion));
		String s = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(s)) {
			args.put("sign", StringUtil.md5(s));
		}
		return createRequest("/wallet/getWalletInfo", "GET", args,
				null);
	}

	/**
	 * 零钱包
	 *
	 * @param customerId
	 * @return
	 */
	public static HttpRequest createTakeOutWalletRequest(String customerId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", customerId);
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String s = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(s)) {
			args.put("sign", StringUtil.md5(s));
		}
		return createRequest("/takeOutWallet/index", "GET", args,
				null);
	}

	/**
	 * 零钱包提现请求
	 *
	 * @param request
	 * @return
	 */
	public static HttpRequest createExtractWalletRequest(TakeOutWalletFirstRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		String cardnumber = request.getCardNumber();
		if (!TextUtils.isEmpty(cardnumber)) {
			args.put("cardNumber", cardnumber);
		}
		String cardBank = request.getCardBank();
		if (!TextUtils.isEmpty(cardBank)) {
			args.put("cardBank", cardBank);
		}
		String cardCity = request.getCardCity();
		if (!TextUtils.isEmpty(cardCity)) {
			args.put("cardCity", cardCity);
		}
		String cardProvince = request.getCardProvince();
		if (!TextUtils.isEmpty(cardProvince)) {
			args.put("cardProvince", cardProvince);
		}
		String binkInfo = request.getBinkInfo();
		if (!TextUtils.isEmpty(binkInfo)) {
			args.put("binkInfo", binkInfo);
		}
		String bankid = request.getBankid();
		if (!TextUtils.isEmpty(bankid)) {
			args.put("bankid", bankid);
		}

		String cardPhone = request.getCardPhone();
		if (!TextUtils.isEmpty(cardPhone)) {
			args.put("cardPhone", cardPhone);
		}
		String code = request.getCode();
		if (!TextUtils.isEmpty(code)) {
			args.put("code", code);
		}
		String takeOutCash = request.getTakeOutCash();
		if (!TextUtils.isEmpty(takeOutCash)) {
			args.put("takeOutCash", takeOutCash);

		}
		String password = request.getPassword();
		if (!TextUtils.isEmpty(password)) {
			args.put("password", password);

		}
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/takeOutWallet/extractWallet", "GET",
				args, null);
	}

	/**
	 * 零钱包发送短信验证码
	 *
	 * @param tel
	 * @return
	 */
	public static HttpRequest createSendSmsCodeRequest(String tel) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("tel", tel);
		args.put("sourceFlag", 11);

		return createRequest("/grsz/sendSMSCode", "GET", args, null);
	}

	public static HttpRequest createGrszSendSMSCodeRequest(GrszSendSMSCodeRequest grszSendSMSCodeRequest) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("sourceFlag", grszSendSMSCodeRequest.getSourceFlag());
		args.put("tel", grszSendSMSCodeRequest.getTel());
		return createRequest("/grsz/sendVoiceCode", "GET", args, null);
	}

	/**
	 * 保存提额信息
	 *
	 * @param request
	 * @param _isFirst -- 首次提额或在完善过资料
	 * @return
	 */
	public static HttpRequest createQcashNewExtractSaveReq(
			QcashNewExtractSaveRequest request, boolean _isFirst) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		String cardNumber = request.getCardNumber();
		if (!TextUtils.isEmpty(cardNumber)) {
			args.put("cardNumber", cardNumber);
		}
		String cardBank = request.getCardBank();
		if (!TextUtils.isEmpty(cardBank)) {
			args.put("cardBank", cardBank);
		}
		String cardCity = request.getCardCity();
		if (!TextUtils.isEmpty(cardCity)) {
			args.put("cardCity", cardCity);
		}
		args.put("advanceCash", "" + request.getAdvanceCash());
		args.put("extractAmount", "" + request.getExtractAmount());
		args.put("periods", "" + request.getPeriods());
		String txPwd = request.getTxPwd();
		if (!TextUtils.isEmpty(txPwd)) {
			args.put("txPwd", txPwd);
		}
		args.put("monthRate", "" + request.getMonthRate());
		String code = request.getCode();
		if (!TextUtils.isEmpty(code)) {
			args.put("code", code);
		}
		args.put("isPsExtract", "" + request.getIsPsExtract());
		String spId = request.getSpId();
		if (!TextUtils.isEmpty(spId)) {
			args.put("spId", spId);
		}
		String deliverAddr = request.getDeliverAddr();
		if (!TextUtils.isEmpty(deliverAddr)) {
			args.put("deliverAddr", deliverAddr);
		}
		String isNo = request.getIsNo();
		if (!TextUtils.isEmpty(isNo)) {
			args.put("isNo", isNo);
		}
		String binkInfo = request.getBinkInfo();
		if (!TextUtils.isEmpty(binkInfo)) {
			args.put("binkInfo", binkInfo);
		}
		// cityCode只有首次提额时参数
		if (_isFirst) {
			String cityCode = request.getCityCode();
			if (!TextUtils.isEmpty(cityCode)) {
				args.put("cityCode", cityCode);
			}
		}
		String cardPhone = request.getCardPhone();
		if (!TextUtils.isEmpty(cardPhone)) {
			args.put("cardPhone", cardPhone);
		}
		String idCard = request.getIdCard();
		if (!TextUtils.isEmpty(idCard)) {
			args.put("idCard", idCard);
		}
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}

		File frontPic = request.getFrontPic();
		if (frontPic != null) {
			args.put("frontPic", frontPic);
		}
		File handPic = request.getHandPic();
		if (handPic != null) {
			args.put("handPic", handPic);
		}
		File recordFile = request.getRecordFile();
		if (recordFile != null) {
			args.put("recordFile", recordFile);
		}
		isFirst = _isFirst;

		return createRequest("/qcashNew/extractSave", "POST", args,
				null);
	}

	/**
	 * 校验验证码
	 *
	 * @return
	 */
	public static HttpRequest createQcashnewCheckCode(QcashnewCheckCodeReq locReq) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("code", locReq.getCode());
		args.put("cardPhone", locReq.getCardPhone());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}

		return createRequest("/qcashNew/checkCode", "GET", args, null);
	}

	/**
	 * 忘记登录密码
	 *
	 * @param password
	 * @param code
	 * @return
	 */
	public static HttpRequest createForgetLoginPwdReq(String password,
													  String code) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		if (!TextUtils.isEmpty(AccountManager.getCustomerId())) {
			args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		}
		args.put("password", password);
		args.put("code", code);
		return createRequest("loginNew/forgetPwd ", "GET", args,
				null);
	}

	public static HttpRequest createRegisterQueryOneRequest(RegistQueryOneRequest request) {

		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_query_one", "GET", args, null);
	}

	public static HttpRequest createLoginUpdatePwdReq(UpdatePwdRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", request.getCUSTOMER_ID());
		args.put("password", request.getPassword());
		args.put("newPassword", request.getNewPassword());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/loginnew/updatePwd", "GET", args, null);
	}

	/**
	 * 提额界面的忘记密码
	 *
	 * @param req
	 * @param isFindLoginPass
	 */
	public static HttpRequest createForgetPwdRequest(ForgetPwdRequest req, boolean isFindLoginPass) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", req.getCUSTOMER_ID());
		args.put("password", req.getPassword());
		args.put("code", req.getCode());
		if (isFindLoginPass) {
			args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
			String sign = StringUtil.getSignByHashTable(args);
			if (!TextUtils.isEmpty(sign)) {
				args.put("sign", StringUtil.md5(sign));
			}
		}
		return createRequest(isFindLoginPass ? "/loginNew/forgetPwd" : "/grsz/forgetPass", "GET", args, null);
	}

	public static HttpRequest createForgetPwdReq(ForgetPwdRequest req,
												 boolean isLoginPass, Context appVersion) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", req.getCUSTOMER_ID());
		args.put("password", req.getPassword());
		args.put("code", req.getCode());
		args.put("appVersion", DeviceUtil.getVersionNo(appVersion));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest(isLoginPass ? "/loginNew/forgetPwd" : "/grsz/forgetPass", "GET", args, null);
	}

	/**
	 * 获取提额信息
	 *
	 * @return
	 */
	public static HttpRequest createQcashNewIndexRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("appVersion", DeviceUtil.getClientVersion(AlrozoApp.getCurrentActivity()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/qcashNew/index", "GET", args, null);
	}

	/**
	 * 成长值
	 *
	 * @param taskWallId
	 * @param questionType
	 * @param answerContent
	 * @param fileStr
	 * @return
	 */

	public static HttpRequest createCountinueWEIntegralRequest(String taskWallId, String questionType, String answerContent, String fileStr) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("taskWallId", taskWallId);
		args.put("questionType", questionType);
		//信用成长答题操作
		if (!TextUtils.isEmpty(answerContent)) {
			args.put("answerContent", answerContent);
		}
		if (!TextUtils.isEmpty(fileStr)) {
			File file = new File(fileStr);
			args.put("file", file);
		}
		return createRequest("/wescore/answer", "POST", args, null);
	}

	/**
	 * 成长值首页数据请求
	 *
	 * @return
	 */
	public static HttpRequest createGetWEIntegralRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/wescore/index", "GET", args, null);
	}

	/**
	 * 判断是否为签到日
	 *
	 * @return
	 */
	public static HttpRequest createIsSignDaysRequest() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/wescore/signindate", "GET", args, null);
	}

	/**
	 * 上传通讯录
	 *
	 * @param data
	 * @return
	 */
	public static HttpRequest createuploadMailListRequest(String data) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("dt", data);
		return createRequest("/rc/receive", "GET", args, null);
	}

	/**
	 * 检查版本更新请求
	 *
	 * @param channel
	 * @return
	 */
	public static HttpRequest createVersionUpdateRequest(String channel) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("fromMarket", channel);
		return createRequest("/version/index", "GET", args, null);
	}

	/**
	 * 注册极光推送
	 *
	 * @param id
	 * @return
	 */
	public static HttpRequest createJPushRequest(String id) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("id", id);
		return createRequest("/sysnotify/regist", "POST", args, null);
	}

	/**
	 * 保存提额信息
	 *
	 * @param request
	 * @param context
	 * @return
	 */
	public static HttpRequest createExtractSaveRequest(QcashNewExtractSaveRequest request, Context context) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();

		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		String cardNumber = request.getCardNumber();
		if (!TextUtils.isEmpty(cardNumber)) {
			args.put("cardNumber", cardNumber);
		}
		String cardBank = request.getCardBank();
		if (!TextUtils.isEmpty(cardBank)) {
			args.put("cardBank", cardBank);
		}
		String cardCity = request.getCardCity();
		if (!TextUtils.isEmpty(cardCity)) {
			args.put("cardCity", cardCity);
		}
		if (request.getAdvanceCash() > 0) {
			args.put("advanceCash", request.getAdvanceCash());
		}
		if (request.getExtractAmount() >= 0) {
			args.put("extractAmount", "" + request.getExtractAmount());
		}
		String binkInfo = request.getBinkInfo();
		if (!TextUtils.isEmpty(binkInfo)) {
			args.put("binkInfo", binkInfo);
		}
		args.put("periods", request.getPeriods());
		String txPwd = request.getTxPwd();
		if (!TextUtils.isEmpty(txPwd)) {
			args.put("txPwd", txPwd);
		}
		args.put("monthRate", request.getMonthRate());
		if (!TextUtils.isEmpty(request.getCode())) {
			args.put("code", request.getCode());
		}
		args.put("isPsExtract", 0);
		String isNo = request.getIsNo();
		if (!TextUtils.isEmpty(isNo)) {
			args.put("isNo", isNo);
		}
		String cardPhone = request.getCardPhone();
		if (!TextUtils.isEmpty(cardPhone)) {
			args.put("cardPhone", cardPhone);
		}
		String appVersion = DeviceUtil.getClientVersion(context);
		if (!TextUtils.isEmpty(appVersion)) {
			args.put("appVersion", appVersion);
		}

		String sortStr = StringUtil.getSignByHashTable(args);
		String sign = StringUtil.md5(sortStr);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", sign);
		}

		System.out.println("sign result =" + sign);
		return createRequest("/qcashNew/extractSave", "POST", args, null);
	}

	/**
	 * 获取图片验证码服务
	 *
	 * @param sid
	 * @param resUrl
	 * @return
	 */
	public static HttpRequest createGetImageReq(String sid, String resUrl) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("sid", sid);
		return createRequest("/getImageCode", "GET", args, resUrl);

	}

	/**
	 * 获取已购股票
	 *
	 * @param idCard
	 * @return
	 */
	public static HttpRequest createGainStockReq(String idCard) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("idcard", idCard);
		return createRequest("/wallet/getOwnStock", "GET", args, null);
	}

	/**
	 * 判断是否可以购买股票
	 */
	public static HttpRequest createCheckInStockInfo() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		return createRequest("/wallet/checkInStock", "GET", args, null);
	}

	/**
	 * 消息中心
	 *
	 * @param page
	 * @param limit
	 * @return
	 */
	public static HttpRequest createMessageCenterReq(int page, int limit) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("page", page);
		args.put("limit", limit);
		return createRequest("/sysnotify/index", "GET", args, null);
	}

	/**
	 * 注册推送 ID
	 * @param registrationID
	 * @return
	 */
	public static HttpRequest createJPushRegistIdReq(String registrationID) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		boolean isDebug = ApiConfig.isDebug();

		if (isDebug) {
			Logger.e(String.format("test@%s", registrationID));
			args.put("id", String.format("test@%s", registrationID));
		} else {
			args.put("id", registrationID);
		}
		return createRequest("/sysnotify/regist", "POST", args, null);
	}


	/**
	 * banner
	 *
	 * @return
	 */
	public static HttpRequest createTurnsPicture() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", "34F90B90FD3A6369");
		return createRequest("/wallet/turnsPicture", "GET", args, null);

	}

	/**
	 * 扫描手机信息
	 *
	 * @return
	 */
	public static HttpRequest createAppUploadLogReq(LogRequest logRequest) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String custId = AccountManager.getCustomerId();
		if (TextUtils.isEmpty(custId)) {
			custId = "";
		}
		args.put("custId", custId);
		args.put("name", logRequest.getName());
		args.put("opName", logRequest.getOpName());
		args.put("opType", logRequest.getOpType());
		args.put("opValue", logRequest.getOpValue());
		return createRequest("/androidInfo/save", "POST", args, null);
	}

	/**
	 * 易付签约
	 *
	 * @param cashSignBean
	 * @return
	 */
	public static HttpRequest createEpaySignReq(CashSignBean cashSignBean) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		args.put("mobileNo", cashSignBean.getMobileNo());
		args.put("bankAbbr", cashSignBean.getBankAbbr());
		args.put("cardNo", cashSignBean.getCardNo());
		args.put("cardName", cashSignBean.getCardName());
		args.put("idNo", cashSignBean.getIdNo());
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", StringUtil.md5(sign));
		}
		Logger.e("createEpaySignReq param = " + args.keySet());
		return createRequest("/epay/sign", "POST", args, null);
	}
}
