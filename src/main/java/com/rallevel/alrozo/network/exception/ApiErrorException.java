/*
 * Represents API errors reported by the server as a checked exception that carries a numeric code
 * and a message. The nested enum pairs each known code with a display text. A shared
 * code-to-constant map is built lazily, and getMessage uses it to prefer the enum text, then the
 * message given at construction, then a fixed fallback. Instances are built either from an enum
 * constant or from a raw code and message, as parsed from a response's error object.
 */
package com.rallevel.alrozo.network.exception;

import com.rallevel.alrozo.network.util.ApiErrorCodeTable;

import java.util.Hashtable;

public class ApiErrorException extends RequestException {

	/**
	 * 后台错误列表
	 *
	 */
	public enum ApiErrorType {
		NetworkError(400,"网络请求发生错误"),
		ServerError(500,"服务器拥堵,请稍候再试"),
		LocateFail(-100,"定位失败"),
		
		USER_LOGIN_ERROR(1000,"用户登陆错误"),
		TICKET_MAKE_ERROR(1001,"TICKET生成失败"),
		TICKET_BAD_ERROR(1002,"TICKET检验数据非法"),
		
		AUTHCODE_MAKE_ERROR(1101,"手机或邮箱校验码生成错误"),
		AUTHCODE_VALID_ERROR(1102,"验证码错误"),
		AUTHCODE_INVALID_CT(1103,"验证码失效,请重新获取"),
		AUTHCODE_INVALID_NOTFOUND(1104,"无效验证码,请重新获取!"),
		
		USER_LOGIN_INVALID_UP(1105,"用户名密码错误,请重新输入"),
		
		USER_ERROR(2000,"用户异常，包含无法预知的异常"),
		USER_MAKE_ERROR(2100,"根据手机号或第三方用户生成蚂蚁用户时发生错误"),
		USER_UP_ERROR(2200,"修改用户信息保存时发生错误"),
		
		USER_UPPASS_OLDERROR_ERROR(2201,"修改密码时，原密码错误"),
		MOBILE_NOSET_ERROR(2202,"未设置手机!需要手机验证码的功能过程中，发现用户未绑定手机"),
		USER_UPMOBILE_ERROR(2203,"用户解除手机绑定失败"),
		USER_NOPASSWORD_ERROR(2204,"您未设置用户密码!用户修改某些绑定资料需要密码认证是未设置密码"),
		
		BANGDINGMOBILE_USED_ERROR(2205,"用户修改绑定手机时，修改的手机号已被绑定"),
		BANGDINGEMAIL_USED_ERROR(2206,"该邮箱已被绑定"),
		
		SETPASSWORD_ERROR(2207,"用户设置密码保存失败"),
		USER_NOTFOUND(2300,"查找用户发现用户不存在"),
		
		THIRD_BANGDING_ERROR_BANGDING(2400,"绑定第三方用户失败"),
		
		USER_TICKET_LOSE(2600,"登录信息失效，请重新登录"),
		
		ORDER_SAVE_ERROR(3001,"保存订单失败"),
		ORDER_STOCK_LACK(3002,"该房源库存不足,请更改入住日期"),
		ORDER_COUPON_UNVALID(3005,"优惠劵使用未验证通过"),
		ORDER_SHOWTOTALPRICE_ERROR(3006,"订单价格计算错误"),
		ORDER_NOTWAITPAY_ERROR(3007,"抱歉,订单已失效,不能支付"),
		ORDER_ROOMOFFLINE_ERROR(3008,"抱歉,此房源已下线"),
		ORDER_ROOMMINDAY_ERROR(3009,"订单日期不满足房源要求的最小入住天数"),
		ORDER_CANCEL_CANCELED(3010,"订单已经是取消状态"),
		
		COORDINATE_NOT_FOUND(6001,"所在位置的未找到房源"),
		;

		private int code;
		private String message;

		ApiErrorType(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	private int errorCode;
	private String errorMessage;
	/**
	 * Built on the first call to getErrorMessageOfCode and read only through that synchronized
	 * method. All enum codes are distinct, so the map holds one entry per constant; if a code were
	 * repeated, the later constant would win.
	 */
	private static Hashtable<Integer, ApiErrorType> errorMap;

	/**
	 * Synchronized so that concurrent first calls build the map only once. For example, code 3002
	 * returns the stock-shortage text, and an unlisted code such as 9999 returns null.
	 */
	public synchronized static String getErrorMessageOfCode(int code) {
		if (errorMap == null) {
			errorMap = new Hashtable<Integer, ApiErrorType>();

			for (ApiErrorType aType : ApiErrorType.values()) {
				errorMap.put(aType.getCode(), aType);
			}
		}

		ApiErrorType theError = errorMap.get(code);

		return (theError != null) ? theError.getMessage() : null;
	}

	public ApiErrorException(int errorCode,String message) {
		// The text passed to super comes from ApiErrorCodeTable, but getMessage below never reads
		// it.
		super(ApiErrorCodeTable.getErrorMessage(errorCode));
		this.errorCode = errorCode;
		this.errorMessage = message;
	}

	public ApiErrorException(ApiErrorType type) {
		super(type.getMessage());
		this.errorCode = type.getCode();
		this.errorMessage = type.getMessage();
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Code 1102 with server message "x" returns the enum text, not "x". An unlisted code returns
	 * the server message, or the fixed fallback text when that message is null.
	 */
	@Override
	public String getMessage() {
		String result = getErrorMessageOfCode(errorCode);
		if (result == null) {
			result = (errorMessage == null) ? "未知错误" : errorMessage;
		}
		return result;
	}
}
