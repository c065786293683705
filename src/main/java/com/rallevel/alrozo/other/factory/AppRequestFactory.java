package com.rallevel.alrozo.other.factory;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.api.bi.BIRegisterBean;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.eliteloan.BankBean;
import com.rallevel.alrozo.other.api.feedback.FeedBack;
import com.rallevel.alrozo.other.api.gps.GpsRequestParam;
import com.rallevel.alrozo.other.api.location.AppLocationInfo;
import com.rallevel.alrozo.other.api.location.LocationRequest;
import com.rallevel.alrozo.other.api.peep.VoyeurHistoryRequest;
import com.rallevel.alrozo.other.api.wescore.SignBean;
import com.rallevel.alrozo.other.api.login.LoginInitRequest;
import com.rallevel.alrozo.other.api.pay.WPayReqParam;
import com.rallevel.alrozo.other.api.register.RegistThreeRequest;
import com.rallevel.alrozo.other.api.register.RegisterRequestBean;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.api.sina.SinaAuthRuqestParam;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.IdentityAuthUploadEntryType;
import com.rallevel.alrozo.other.network.BaseRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.recharge.FlowModel;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;

import java.io.File;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 接口请求工厂
 */
public class AppRequestFactory extends BaseRequestFactory {

	/**
	 * Hashtable 不接受 null：值为 null 的参数不发送
	 */
	private static void put(Hashtable<String, Object> args, String key, Object value) {
		if (value != null) {
			args.put(key, value);
		}
	}

	/**
	 * 只带用户号的参数表
	 */
	private static Hashtable<String, Object> customerArgs() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", AccountManager.getCustomerId());
		return args;
	}

	/**
	 * 加上 appVersion 和签名
	 */
	private static void sign(Hashtable<String, Object> args) {
		put(args, "appVersion", DeviceUtil.getVersionName(AlrozoApp.getContext()));
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(StringUtil.md5(sign))) {
			args.put("sign", StringUtil.md5(sign));
		}
	}

	// ---------------------------------------------------------------- 启动 / 注册 / 验证码

	/**
	 * 服务器维护状态
	 */
	public static HttpRequest createServerMaintenanceReq() {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "version", DeviceUtil.getVersionName(AlrozoApp.getContext()));
		return createRequest("/serverMaintenance", "GET", args, null);
	}

	/**
	 * 检查版本更新请求
	 */
	public static HttpRequest createVersionUpdateRequest(String channel) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "fromMarket", channel);
		return createRequest("/version/index", "GET", args, null);
	}

	/**
	 * 验证码参数；图片验证码按设备号发放，所以带上设备号
	 */
	private static Hashtable<String, Object> smsCodeArgs(GrszSendSMSCodeRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", request.getCUSTOMER_ID());
		put(args, "tel", request.getTel());
		put(args, "sourceFlag", request.getSourceFlag());
		put(args, "validateCode", request.getValidateCode());
		put(args, "deviceId", DeviceUtil.getDeviceId(AlrozoApp.getContext()));
		return args;
	}

	/**
	 * 发送短信验证码
	 */
	public static HttpRequest createSendSmsCodeRequest(GrszSendSMSCodeRequest request) {
		return createRequest("/grsz/sendSMSCode", "GET", smsCodeArgs(request), null);
	}

	/**
	 * 发送语音验证码
	 */
	public static HttpRequest createGrszSendSMSCodeRequest(GrszSendSMSCodeRequest request) {
		return createRequest("/grsz/sendVoiceCode", "GET", smsCodeArgs(request), null);
	}

	/**
	 * 注册（手机号 + 短信验证码 + 密码）
	 */
	public static HttpRequest createRegisterRequest(RegisterRequestBean bean) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "phone", bean.getPhone());
		put(args, "code", bean.getCode());
		put(args, "independentPassword", bean.getIndependentPassword());
		put(args, "inviteCode", bean.getInviteCode());
		put(args, "iostoken", bean.getIostoken());
		put(args, "versionIos", bean.getVersionIos());
		put(args, "mac", bean.getMac());
		put(args, "iosAndroidId", bean.getIosAndroidId());
		put(args, "talkingDeviceId", bean.getTalkingDeviceId());
		put(args, "deviceId", bean.getDeviceId());
		put(args, "iosAndroidIp", bean.getIosAndroidIp());
		put(args, "adpromoteFrom", bean.getAdpromoteFrom());
		put(args, "sourceMark", bean.getSourceMark());
		put(args, "appVersion", bean.getAppVersion());
		String sign = StringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign) && !TextUtils.isEmpty(StringUtil.md5(sign))) {
			args.put("sign", StringUtil.md5(sign));
		}
		return createRequest("/register/register_one", "POST", args, null);
	}

	// ---------------------------------------------------------------- BI / 定位 / 通讯录

	/**
	 * BI 数据以 JSON 请求体发往数据点服务器（地址含 data.do）
	 */
	private static HttpRequest createBIRequest(String action, Object bean) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("method", action);
		args.put("json", new Gson().toJson(bean));
		return createRequest(action + "/data.do", "POST", args, null);
	}

	/**
	 * BI 建立会话，返回 BI token
	 */
	public static HttpRequest createBIConnectReq(BIEntity entity) {
		return createBIRequest("connect", entity);
	}

	/**
	 * BI 用户行为
	 */
	public static HttpRequest createBIBehaviorReq(BIEntity entity) {
		return createBIRequest("behavior", entity);
	}

	/**
	 * BI 注册结果
	 */
	public static HttpRequest createBIRegisterReq(BIRegisterBean bean) {
		return createBIRequest("register", bean);
	}

	/**
	 * 各业务步骤的定位记录
	 */
	public static HttpRequest createGpsStoreLocationReq(GpsRequestParam param) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "customer_id", param.getCustomer_id());
		put(args, "longitue", param.getLongitue());
		put(args, "latitude", param.getLatitude());
		put(args, "location", param.getLocation());
		put(args, "business_code", param.getBusiness_code());
		put(args, "create_time", param.getCreate_time());
		put(args, "city", param.getCity());
		put(args, "province", param.getProvince());
		put(args, "os", param.getOs());
		put(args, "app", param.getApp());
		put(args, "md5", param.getMd5());
		return createRequest("/loc/store_location", "POST", args, null);
	}

	/**
	 * 上传当前位置
	 */
	public static HttpRequest createUploadLocationInfoReq(LocationRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", request.getCUSTOMER_ID());
		put(args, "city", request.getCity());
		put(args, "latitude", request.getLatitude());
		put(args, "locaiton", request.getLocaiton());
		put(args, "longitude", request.getLongitude());
		put(args, "province", request.getProvince());
		put(args, "source", request.getSource());
		return createRequest("/location", "GET", args, null);
	}

	/**
	 * 上传通讯录（JSON 数组）
	 */
	public static HttpRequest createUploadContactsReq(String contactsJson) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "contacts", contactsJson);
		return createRequest("/phoneBook/v2/receiveExternalInfo", "POST", args, null);
	}

	/**
	 * 淘宝授权代理配置
	 */
	public static HttpRequest createTaobaoProxyReq() {
		return createRequest("taobao.json", "GET", customerArgs(), null);
	}

	/**
	 * 邀请好友信息
	 */
	public static HttpRequest createGetInviteInfoReq() {
		return createRequest("/inviteInfo", "GET", customerArgs(), null);
	}

	// ---------------------------------------------------------------- 分享到社交网站

	/**
	 * 发新浪微博
	 */
	public static HttpRequest createShareSinaReq(String token, String status) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "access_token", token);
		put(args, "status", status);
		return createRequest("shareSinaAction", "POST", args, null);
	}

	/**
	 * 发腾讯微博
	 */
	public static HttpRequest createShareTencentReq(String token, String openId, String content) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "access_token", token);
		put(args, "openid", openId);
		put(args, "content", content);
		args.put("format", "json");
		return createRequest("/shareTencentAction", "POST", args, null);
	}

	/**
	 * 发人人网状态
	 */
	public static HttpRequest createShareRenrenReq(String token, String content) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "access_token", token);
		put(args, "content", content);
		return createRequest("/shareRenrenAction", "POST", args, null);
	}

	// ---------------------------------------------------------------- 登录 / 用户

	/**
	 * 登录（手机号或身份证号 + 密码）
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
		put(args, "password", req.getPassword());
		sign(args);
		return createRequest("/loginNew/loginInit", "POST", args, null);
	}

	/**
	 * 用户信息请求
	 */
	public static HttpRequest createUserInfoRequest(String custId) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		put(params, "CUSTOMER_ID", custId);
		return createRequest("/userCenter/index", "GET", params, null);
	}

	/**
	 * 用户信息请求（H5 页面用）
	 */
	public static HttpRequest getUserInfoRequest(String custId) {
		return createUserInfoRequest(custId);
	}

	/**
	 * 注册第三步：身份资料
	 */
	public static HttpRequest createRegisterThreeRequest(RegistThreeRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = request.getCUSTOMER_ID();
		if (TextUtils.isEmpty(customerId)) {
			customerId = AccountManager.getCustomerId();
		}
		put(args, "CUSTOMER_ID", customerId);
		put(args, "name", request.getName());
		put(args, "idcard", request.getIdCard());
		put(args, "customerType", request.getCustomerType());
		put(args, "schoolName", request.getSchoolName());
		put(args, "majorName", request.getMajorName());
		put(args, "companyName", request.getCompanyName());
		put(args, "vocation", request.getVocation());
		put(args, "enteroriseName", request.getEnteroriseName());
		put(args, "regeditNum", request.getRegeditNum());
		put(args, "onlineStoreName", request.getOnlineStoreName());
		put(args, "electricPlatform", request.getElectricPlatform());
		put(args, "email", request.getEmail());
		put(args, "longitude", request.getLongitude());
		put(args, "latiude", request.getLatiude());
		put(args, "IosToken", request.getIosToken());
		put(args, "versionIos", request.getVersionIos());
		put(args, "idfaIos", request.getIdfaIos());
		put(args, "macIos", request.getMacIos());
		put(args, "address", request.getAddress());
		put(args, "androidMac", request.getAndroidMac());
		put(args, "adpromoteFrom", request.getAdpromoteFrom());
		put(args, "androidIp", request.getAndroidIp());
		put(args, "deviceId", request.getDeviceId());
		put(args, "version", request.getVersion());
		put(args, "resolution", request.getResolution());
		put(args, "androidID", request.getAndroidID());
		put(args, "talkingDeviceId", request.getTalkingDeviceId());
		put(args, "appVersion_AN", request.getAppVersion_AN());
		sign(args);
		return createRequest("/register/register_three", "GET", args, null);
	}

	/**
	 * 开启额度：提交基本资料
	 */
	public static HttpRequest creditstartline(StartLineRequest request, UserStatus status) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "customerType", status != null ? status.getUserStatus() : request.getCustomerType());
		put(args, "name", request.getName());
		put(args, "idcard", request.getIdcard());
		put(args, "address", request.getAddress());
		put(args, "email", request.getEmail());
		put(args, "schoolName", request.getSchoolName());
		put(args, "majorName", request.getMajorName());
		put(args, "companyName", request.getCompanyName());
		put(args, "vocation", request.getVocation());
		put(args, "enterpriseName", request.getEnterpriseName());
		put(args, "regeditNum", request.getRegeditNum());
		return createRequest("/creditstartline", "POST", args, null);
	}

	/**
	 * 绑定身份证请求
	 */
	public static HttpRequest createUserIdCardRequest(String idCardNo) {
		Hashtable<String, Object> params = customerArgs();
		put(params, "idCardNo", idCardNo);
		return createRequest("/promote/bindIdCard", "GET", params, null);
	}

	/**
	 * 检测是否已绑定身份证
	 */
	public static HttpRequest createCheckIdCard() {
		return createRequest("/checkIdCard", "GET", customerArgs(), null);
	}

	/**
	 * 注册推送 ID
	 */
	public static HttpRequest createJPushRegistIdReq(String registrationID) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "id", registrationID);
		return createRequest("/sysnotify/regist", "POST", args, null);
	}

	/**
	 * 意见反馈（图片可选）
	 */
	public static HttpRequest ceateFeedbackReq(FeedBack feedBack, Context context) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = feedBack.getCUSTOMER_ID();
		put(args, "CUSTOMER_ID", TextUtils.isEmpty(customerId) ? AccountManager.getCustomerId() : customerId);
		put(args, "content", feedBack.getContent());
		put(args, "version", DeviceUtil.getVersionName(context));
		File picture = feedBack.getPicture();
		if (picture != null && picture.exists()) {
			args.put("picture", picture);
		}
		return createRequest("/feedback", "POST", args, null);
	}

	/**
	 * 消息中心
	 */
	public static HttpRequest createMessageReq() {
		return createRequest("/message", "GET", customerArgs(), null);
	}

	/**
	 * 账户余额
	 */
	public static HttpRequest createMoneyReq() {
		return createRequest("/money", "GET", customerArgs(), null);
	}

	/**
	 * 首页待还款笔数
	 */
	public static HttpRequest createRepaymentNum() {
		return createRequest("/repaymentNum", "GET", customerArgs(), null);
	}

	/**
	 * 首页数据
	 */
	public static HttpRequest createIndexQuery(Context context, String regId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "regId", regId);
		put(args, "version", DeviceUtil.getVersionName(context));
		return createRequest("/indexQuery", "GET", args, null);
	}

	// ---------------------------------------------------------------- 额度 / 授权

	/**
	 * 提升信用历史请求
	 */
	public static HttpRequest createQuotaInfo(String customerId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", customerId);
		return createRequest("/promote/getPromoteHistory", "GET", args, null);
	}

	/**
	 * 授权列表
	 */
	public static HttpRequest creategetApplyauthRequest(Context context) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "version", DeviceUtil.getVersionName(context));
		return createRequest("/platform/grantauth/customer", "GET", args, null);
	}

	/**
	 * 绑定淘宝帐号
	 */
	public static HttpRequest createTaobaoBindRequest(String taobaoAccount, String taobaoPwd) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "taobaoAccount", taobaoAccount);
		put(args, "taobaoPwd", taobaoPwd);
		return createRequest("/promote/bindTaobao", "GET", args, null);
	}

	/**
	 * 用户的额度资料
	 */
	public static HttpRequest createGetCreditLineInformation() {
		return createRequest("/creditLineInformation", "GET", customerArgs(), null);
	}

	/**
	 * 信用特权数
	 */
	public static HttpRequest createGetPrivilegeCount() {
		return createRequest("/privilegeCount", "GET", customerArgs(), null);
	}

	/**
	 * 信用特权分
	 */
	public static HttpRequest createGetPrivilegeScore() {
		return createRequest("/privilegeScore", "GET", customerArgs(), null);
	}

	/**
	 * 用户任务
	 */
	public static HttpRequest createGetUserTask() {
		return createRequest("/userTask", "GET", customerArgs(), null);
	}

	/**
	 * 刷新信用分
	 */
	public static HttpRequest createRefreshCreditScore() {
		return createRequest("/refreshCreditScore", "POST", customerArgs(), null);
	}

	/**
	 * 消费入口
	 */
	public static HttpRequest createConsumeEnterRequest() {
		return createRequest("/consumeEnter", "GET", customerArgs(), null);
	}

	// ---------------------------------------------------------------- 身份认证 / 上传

	/**
	 * 是否已做身份认证（返回已传的证件照）
	 */
	public static HttpRequest createIsIdentityAuth() {
		return createRequest("/isIdentityAuth", "GET", customerArgs(), null);
	}

	/**
	 * 提交身份认证
	 */
	public static HttpRequest createSaveAuthIdentity() {
		return createRequest("/saveAuthIdentity", "POST", customerArgs(), null);
	}

	/**
	 * 身份认证状态
	 */
	public static HttpRequest createSaveAuthFindState() {
		return createRequest("/saveAuthFindState", "GET", customerArgs(), null);
	}

	/**
	 * 上传图片（头像等）
	 */
	public static HttpRequest createUploadPicRequest(UploadPicRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = request.getCUSTOMER_ID();
		put(args, "CUSTOMER_ID", TextUtils.isEmpty(customerId) ? AccountManager.getCustomerId() : customerId);
		put(args, "picture", request.getPicture());
		put(args, "leftFile", request.getLeftFile());
		put(args, "middleFile", request.getMiddleFile());
		put(args, "rightFile", request.getRightFile());
		return createRequest("/grsz/uploadPic", "POST", args, null);
	}

	/**
	 * 证件照以 Base64 上传
	 */
	public static HttpRequest createBase64_upload(Context context, UploadPicRequest request,
			IdentityAuthUploadEntryType type) {
		return createBase64_upload(context, request, type, null);
	}

	/**
	 * 证件照以 Base64 上传；isFromPic "1" 为相册选图，"0" 为拍照
	 */
	public static HttpRequest createBase64_upload(Context context, UploadPicRequest request,
			IdentityAuthUploadEntryType type, String isFromPic) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		String customerId = request.getCUSTOMER_ID();
		put(args, "CUSTOMER_ID", TextUtils.isEmpty(customerId) ? AccountManager.getCustomerId() : customerId);
		put(args, "type", type.name());
		put(args, "isFromPic", isFromPic);
		File picture = request.getPicture();
		if (picture != null) {
			put(args, "image", StringUtil.getBase64Str(picture));
		}
		return createRequest("/base64Upload", "POST", args, null);
	}

	/**
	 * 信用成长答题（文字或图片）
	 */
	public static HttpRequest createTaskPicUploadRequest(String taskWallId, String questionType, File file,
			String answerContent) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "taskWallId", taskWallId);
		put(args, "questionType", questionType);
		if (!TextUtils.isEmpty(answerContent)) {
			args.put("answerContent", answerContent);
		}
		if (file != null) {
			args.put("file", file);
		}
		return createRequest("/wescore/answer", "POST", args, null);
	}

	/**
	 * 加载成长值图片（完整地址）
	 */
	public static HttpRequest createLoadWeScoreImageReq(String url) {
		return createRequest("/wescore/image", "GET", null, url);
	}

	/**
	 * 好友帮忙的图片
	 */
	public static HttpRequest createFriendBoundPicReq(String picId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "picId", picId);
		return createRequest("/getFriendPic", "GET", args,
				AlrozoApp.getApiConfig().getApiBaseUrl() + "/getFriendPic");
	}

	/**
	 * 上传好友帮忙图片
	 */
	public static HttpRequest createUploadFriendHelp(File file) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "picture", file);
		return createRequest("/uploadFriendHelp", "POST", args, null);
	}

	/**
	 * 上传中国邮政资料图片
	 */
	public static HttpRequest createChinaPostUploadReq(File picture) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "picture", picture);
		return createRequest("/chinaPost/uploadPic", "POST", args, null);
	}

	/**
	 * 上传云分期资料图片；name 为 H5 页面的字段名
	 */
	public static HttpRequest createYunFenQiUploadReq(String name, File picture) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "name", name);
		put(args, "picture", picture);
		return createRequest("/yunfenqi/uploadPic", "POST", args, null);
	}

	/**
	 * 上传巨信资料图片；type 20 银行卡，21 头像
	 */
	public static HttpRequest createWapUploadJueXinReq(int type, String path, String bankId) {
		Hashtable<String, Object> args = customerArgs();
		args.put("type", String.valueOf(type));
		put(args, "bankId", bankId);
		if (!TextUtils.isEmpty(path)) {
			args.put("picture", new File(path));
		}
		return createRequest("/wapUploadJueXin", "POST", args, null);
	}

	/**
	 * 上传收入证明；type 22
	 */
	public static HttpRequest createProofOfEarn(int type, String path) {
		Hashtable<String, Object> args = customerArgs();
		args.put("type", String.valueOf(type));
		if (!TextUtils.isEmpty(path)) {
			args.put("picture", new File(path));
		}
		return createRequest("/proofOfEarn", "POST", args, null);
	}

	// ---------------------------------------------------------------- 悬赏 / 红包 / 分享

	/**
	 * 悬赏详情
	 */
	public static HttpRequest createDebitDetail(int debId) {
		Hashtable<String, Object> args = customerArgs();
		args.put("debId", String.valueOf(debId));
		return createRequest("/debitDetail", "GET", args, null);
	}

	/**
	 * 红包分享链接
	 */
	public static HttpRequest createReqRedLink() {
		return createRequest("/redLink", "GET", customerArgs(), null);
	}

	/**
	 * 添加积分接口
	 */
	public static HttpRequest createAddScoreRequest(Context context) {
		Hashtable<String, Object> args = customerArgs();
		String token = DeviceUtil.getDeviceId(context);
		put(args, "token", token);
		String time = AlrozoApp.getSharedPreference().getString("time", "");
		args.put("sign", StringUtil.md5("token=" + token + "&time=" + time + "YOUR_INVITE_SIGN_KEY"));
		return createRequest("/wescore/invite", "POST", args, null);
	}

	/**
	 * 新浪授权换取 token
	 */
	public static HttpRequest createSinaAuthToken(SinaAuthRuqestParam sinaAuthRuqestParam) {
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		put(params, "client_id", sinaAuthRuqestParam.getClient_id());
		put(params, "client_secret", sinaAuthRuqestParam.getClient_secret());
		put(params, "grant_type", sinaAuthRuqestParam.getGrant_type());
		put(params, "code", sinaAuthRuqestParam.getCode());
		put(params, "redirect_uri", sinaAuthRuqestParam.getRedirect_uri());
		return createRequest("sinaAuth", "POST", params, null);
	}

	// ---------------------------------------------------------------- 精英贷

	/**
	 * 资方信审配置
	 */
	public static HttpRequest createInvestorInfoV2Req(String investorCode) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorCode", investorCode);
		return createRequest("/investorInfoV2", "GET", args, null);
	}

	/**
	 * 提交资料（JSON 请求体）
	 */
	public static HttpRequest createPerformCommitProfileInfoReq(JSONObject commitJson) {
		Hashtable<String, Object> args = customerArgs();
		args.put("method", "performCommitProfileInfo");
		args.put("json", commitJson.toString());
		return createRequest("/performCommitProfileInfo", "POST", args, null);
	}

	/**
	 * 借款利息试算
	 */
	public static HttpRequest createLoanInterestReq(Context context, String loanSum, String investorId,
			String periods) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "loanSum", loanSum);
		put(args, "investorId", investorId);
		put(args, "periods", periods);
		return createRequest("/loanInterest", "GET", args, null);
	}

	/**
	 * 借款申请
	 */
	public static HttpRequest createLoanApplicationReq(Context context, String loanMoney, String loanPeriods,
			String loanUse, String money, String investorId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "loanMoney", loanMoney);
		put(args, "loanPeriods", loanPeriods);
		put(args, "loanUse", loanUse);
		put(args, "money", money);
		put(args, "investorId", investorId);
		return createRequest("/loanApplication", "POST", args, null);
	}

	/**
	 * 资方开户查询
	 */
	public static HttpRequest createMasterenterConsumeQuery(String investorId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorId", investorId);
		return createRequest("/masterenterConsumeQuery", "GET", args, null);
	}

	/**
	 * 校验短信验证码
	 */
	public static HttpRequest createCheck(String investorId, String code) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorId", investorId);
		put(args, "code", code);
		return createRequest("/check", "POST", args, null);
	}

	/**
	 * 确认申请
	 */
	public static HttpRequest createConfrimApply(Context context, String investorId, String bankCardId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorId", investorId);
		put(args, "bankCardId", bankCardId);
		return createRequest("/confrimApply", "POST", args, null);
	}

	/**
	 * 用户已绑定的银行卡
	 */
	public static HttpRequest createbankReq(String investorId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorId", investorId);
		return createRequest("/bank", "GET", args, null);
	}

	/**
	 * 支持的银行列表
	 */
	public static HttpRequest createBankListReq(String investorCode, String investorId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorCode", investorCode);
		put(args, "investorId", investorId);
		return createRequest("/bankList", "GET", args, null);
	}

	/**
	 * 添加银行卡
	 */
	public static HttpRequest createAddCustomerBankCardReq(BankBean bank, String bankAccountCode,
			String bankBranceProvince, String bankBranceCity, String bankBranceName) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "bankCode", bank.getBankCode());
		put(args, "bankName", bank.getBankName());
		put(args, "bankAccountCode", bankAccountCode);
		put(args, "bankBranceProvince", bankBranceProvince);
		put(args, "bankBranceCity", bankBranceCity);
		put(args, "bankBranceName", bankBranceName);
		return createRequest("/addCustomerBankCard", "POST", args, null);
	}

	/**
	 * 微信签约授权
	 */
	public static HttpRequest createAuthByPic(String investorId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "investorId", investorId);
		return createRequest("/authByPic", "GET", args, null);
	}

	/**
	 * 资方申请单查询
	 */
	public static HttpRequest createMasterQuery(String masterId) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "masterId", masterId);
		return createRequest("/masterQuery", "GET", args, null);
	}

	// ---------------------------------------------------------------- 分期支付

	public static HttpRequest consumeIndexRequest(String custId, String investorId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", custId);
		put(args, "investorId", investorId);
		return createRequest("/consumeIndex", "GET", args, null);
	}

	public static HttpRequest getOrderDetailRequest(String custId, String productId) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", custId);
		put(args, "productId", productId);
		return createRequest("/orderDetail", "GET", args, null);
	}

	public static HttpRequest getCardListBycidRequest(String custId, String investorId, String provider) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", custId);
		put(args, "investorId", investorId);
		put(args, "provider", provider);
		return createRequest("/cardListBycid", "GET", args, null);
	}

	public static HttpRequest getProductPayRequest(String cardId, String code, String productId, String password) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "cardId", cardId);
		put(args, "code", code);
		put(args, "productId", productId);
		put(args, "password", password);
		return createRequest("/productPay", "POST", args, null);
	}

	/**
	 * 找回支付密码
	 */
	public static HttpRequest getFindPayPasswordRequest(String certId, String phone) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "certId", certId);
		put(args, "phone", phone);
		return createRequest("/findPayPassword", "POST", args, null);
	}

	// ---------------------------------------------------------------- 充值 / 支付

	/**
	 * 充值流量：查询号码可选的流量包
	 */
	public static HttpRequest createCheckNumberForRechargeFlow(String phoneNumber) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "mobile", phoneNumber);
		return createRequest("/checkNumberForRechargeFlow", "GET", args, null);
	}

	/**
	 * 充值流量：下单
	 */
	public static HttpRequest createRechargeFlowPay(String mobile, FlowModel model) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "mobile", mobile);
		args.put("id", String.valueOf(model.getId()));
		args.put("yysid", String.valueOf(model.getYysid()));
		args.put("normal", String.valueOf(model.getNormal()));
		put(args, "salePrice", model.getSalePrice());
		return createRequest("/rechargeFlowPay", "POST", args, null);
	}

	/**
	 * 微信支付预下单
	 */
	public static HttpRequest createPrepayIdReq(WPayReqParam param) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "orderno", param.getOrderno());
		put(args, "code", param.getCode());
		put(args, "tradeType", param.getTradeType());
		return createRequest("paymentKuaijie/payment/weixin/repay", "POST", args, null);
	}

	// ---------------------------------------------------------------- 广告

	public static HttpRequest checkHomeIsHasAd() {
		return createRequest("/homeIsHasAd", "GET", customerArgs(), null);
	}

	public static HttpRequest getAdsInfo() {
		return createRequest("/ads/ads/getAds", "GET", customerArgs(), null);
	}

	public static HttpRequest getAdsQuota() {
		return createRequest("/adsQuota", "GET", customerArgs(), null);
	}

	public static HttpRequest getAdRefreshRequest(int type) {
		Hashtable<String, Object> args = customerArgs();
		args.put("type", String.valueOf(type));
		return createRequest("/adRefresh", "GET", args, null);
	}

	public static HttpRequest getAdQQRequest() {
		return createRequest("/adQQ", "GET", customerArgs(), null);
	}

	public static HttpRequest getAdLocalRequest() {
		return createRequest("/adLocal", "GET", customerArgs(), null);
	}

	public static HttpRequest getProductFindRequest(String categoryCode) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "categoryCode", categoryCode);
		return createRequest("/productFind", "GET", args, null);
	}

	public static HttpRequest getAdProductRequest(String categoryCode, int productId, int type) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "categoryCode", categoryCode);
		args.put("productId", String.valueOf(productId));
		args.put("type", String.valueOf(type));
		return createRequest("/adProduct", "POST", args, null);
	}

	public static HttpRequest getNextAdsRequest(int sequence, String position) {
		Hashtable<String, Object> args = customerArgs();
		args.put("sequence", String.valueOf(sequence));
		put(args, "position", position);
		return createRequest("/ads/ads/getNextAds", "GET", args, null);
	}

	public static HttpRequest getAdsTouchRequest(String adsConfigsId, String adsCode, String content) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "adsConfigsId", adsConfigsId);
		put(args, "adsCode", adsCode);
		put(args, "content", content);
		return createRequest("/adsTouch", "POST", args, null);
	}

	public static HttpRequest getAdsCloseRequest(String adsCode, String position) {
		Hashtable<String, Object> args = customerArgs();
		put(args, "adsCode", adsCode);
		put(args, "position", position);
		return createRequest("/adsClose", "POST", args, null);
	}

	/**
	 * 广告配置里给出的接口地址（完整地址）
	 */
	public static HttpRequest getAdMoubleRequest(String apiUrl) {
		return createRequest(apiUrl, "GET", customerArgs(), null);
	}
	// ---------------------------------------------------------------- We积分 / 偷窥

	/**
	 * We积分首页：分数、今天的日期（yyyyMMdd）和当天的任务
	 */
	public static HttpRequest createWeScoreIndexReq() {
		return createRequest("/wescore/index", "GET", customerArgs(), null);
	}

	/**
	 * 已签到的日期（yyyy-MM-dd）
	 */
	public static HttpRequest createSignInDateReq() {
		return createRequest("/wescore/signindate", "GET", customerArgs(), null);
	}

	/**
	 * 签到
	 */
	public static HttpRequest createSignInReq(SignBean bean) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", bean.getCUSTOMER_ID());
		put(args, "item", bean.getItem());
		put(args, "itemNum", bean.getItemNum());
		put(args, "weScoreStatus", bean.getWeScoreStatus());
		put(args, "wescoreValue", bean.getWescoreValue());
		return createRequest("/wescore/signin", "POST", args, null);
	}

	/**
	 * 逆向地址解析（BaseRequestFactory 换成百度地图的地址）
	 */
	public static HttpRequest createLoadLocationInfoReq(AppLocationInfo location) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("latitude", String.valueOf(location.getLatitude()));
		args.put("longitude", String.valueOf(location.getLongitude()));
		return createRequest("/loadLocationInfo", "GET", args, null);
	}

	/**
	 * 偷窥历史
	 */
	public static HttpRequest createVoyeurHistoryReq(VoyeurHistoryRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", request.getCUSTOMER_ID());
		return createRequest("/voyeur/history", "POST", args, null);
	}

	/**
	 * 偷窥好友额度：jsonData 为通讯录（JSON 数组）
	 */
	public static HttpRequest createTouKuiRequest(VoyeurHistoryRequest request) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		put(args, "CUSTOMER_ID", request.getCUSTOMER_ID());
		put(args, "jsonData", request.getJsonData());
		return createRequest("/voyeur/calcn", "POST", args, null);
	}
}
