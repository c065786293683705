/*
 * Carries an API error code and resolves its display text in three steps: the message of the
 * ApiErrorType constant with that code, else the message given to the constructor, else a fixed
 * unknown-error text. The code-to-type map is built once, lazily, from the enum under a class-wide
 * lock and then shared by every instance.
 */
package com.rallevel.alrozo.other.network.exception;

import com.rallevel.alrozo.network.exception.RequestException;
import com.rallevel.alrozo.other.network.util.ApiErrorCodeTable;

import java.util.Hashtable;

/**
 * @ClassName: ApiErrorException
 * @Description: ApiErrorException
 */
public class ApiErrorException extends RequestException {
	/**
	 * Both fields are set once in a constructor; getMessage reads them instead of the superclass
	 * message.
	 */
	private int errorCode;
	private String errorMessage;
	/**
	 * Null until the first getErrorMessageOfCode call fills it.
	 */
	private static Hashtable<Integer, ApiErrorType> errorMap;

	public ApiErrorException(int errorcode, String errorMessage) {
		// Whatever ApiErrorCodeTable returns here is not what getMessage reports; the override
		// below decides the text.
		super(ApiErrorCodeTable.getErrorMessage(errorcode));
		this.errorCode = errorcode;
		this.errorMessage = errorMessage;
	}

	public ApiErrorException(ApiErrorType errorType) {
		super(errorType.getMessage());
		// Built from a constant, the code and the stored message come from the same enum entry, so
		// getMessage returns that entry's text.
		this.errorCode = errorType.getCode();
		this.errorMessage = errorType.getMessage();
	}

	/**
	 * Being static and synchronized, the method locks on the class, so only one thread builds the
	 * map. It returns null for codes not in the enum, which getMessage treats as a miss.
	 */
	public synchronized static String getErrorMessageOfCode(int errorCode) {
		if (errorMap == null) {
			errorMap = new Hashtable<Integer, ApiErrorException.ApiErrorType>();
			for (ApiErrorType t : ApiErrorType.values()) {
				errorMap.put(t.getCode(), t);
			}
		}
		ApiErrorType type = errorMap.get(errorCode);
		if (type != null) {
			return type.getMessage();
		}
		return null;
	}

	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getMessage() {
        // Example: new ApiErrorException(3001, "x") reports the enum text for 3001, not "x"; with
        // code 9999 it reports "x"; with code 9999 and a null message it reports the unknown-error
        // text.
        String error = getErrorMessageOfCode(errorCode);
        if (error == null) {
            if (errorMessage == null) {
                error = "未知错误";
            } else {
                error = errorMessage;
            }
        } 
		return error;
	}

	/**
	 * Each constant pairs a server error code with its display text; no two constants share a
	 * code, so every code keys exactly one entry in errorMap.
	 */
	public static enum ApiErrorType {
		/**
		 * 网络请求发生异常
		 */
		NetworkError(400, "网络请求发生错误"),
		/**
		 * 服务器异常
		 */
		ServerError(500, "\u670d\u52a1\u5668\u62e5\ufffd?,\u8bf7\u7a0d\u5019\u518d\ufffd?"),
		/**
		 * 定位失败
		 */
		LocateFail(-100,"定位失败"),
		/**
		 * 用户登录错误
		 */
		USER_LOGIN_ERROR(1000, "用户登陆错误"),
		/**
		 * 生成TICKET失败
		 */
		TICKET_MAKE_ERROR(1001, "TICKET生成失败"),
		/**
		 * TICKET非法
		 */
		TICKET_BAD_ERROR(1002, "TICKET\ufffd?\u9a8c\u6570\u636e\u975e\ufffd?"),
		/**
		 * 获取校验码失败
		 */
		AUTHCODE_MAKE_ERROR(1101, "手机或邮箱校验码生成错误"),
		/**
		 * 验证码错误
		 */
		AUTHCODE_VALID_ERROR(1102, "\u9a8c\u8bc1\u7801\u9519\ufffd?"),
		/**
		 * 验证码失效
		 */
		AUTHCODE_INVALID_CT(1103, "\u9a8c\u8bc1\u7801\u5931\ufffd?,\u8bf7\u91cd\u65b0\u83b7\ufffd?"),
		/**
		 * 验证码不存在
		 */
		AUTHCODE_INVALID_NOTFOUND(1104, "\u65e0\u6548\u9a8c\u8bc1\ufffd?,\u8bf7\u91cd\u65b0\u83b7\ufffd?!"),
		/**
		 * 用户名密码错误
		 */
		USER_LOGIN_INVALID_UP(1105, "\u7528\u6237\u540d\u5bc6\u7801\u9519\ufffd?,\u8bf7\u91cd\u65b0\u8f93\ufffd?"),
		/**
		 * 用户异常，包含无法预知的异常
		 */
		USER_ERROR(2000, "用户异常，包含无法预知的异常"),
		/**
		 * 根据手机号或第三方用户生成蚂蚁用户时发生错误
		 */
		USER_MAKE_ERROR(2100, "根据手机号或第三方用户生成蚂蚁用户时发生错误"),
		/**
		 * 修改用户信息保存时发生错误
		 */
		USER_UP_ERROR(2200, "\u4fee\u6539\u7528\u6237\u4fe1\u606f\u4fdd\u5b58\u65f6\u53d1\u751f\u9519\ufffd?"),
		/**
		 * 修改密码时，原密码错误
		 */
		USER_UPPASS_OLDERROR_ERROR(2201, "\u4fee\u6539\u5bc6\u7801\u65f6\uff0c\u539f\u5bc6\u7801\u9519\ufffd?"),
		/**
		 * 用户没有绑定手机号码
		 */
		MOBILE_NOSET_ERROR(2202, "\u672a\u8bbe\u7f6e\u624b\ufffd?!\ufffd?\u8981\u624b\u673a\u9a8c\u8bc1\u7801\u7684\u529f\u80fd\u8fc7\u7a0b\u4e2d\uff0c\u53d1\u73b0\u7528\u6237\u672a\u7ed1\u5b9a\u624b\u673a"),
		/**
		 * 用户修改手机绑定失败
		 */
		USER_UPMOBILE_ERROR(2203, "用户解除手机绑定失败"),
		/**
		 * 用户未设置密码，
		 */
		USER_NOPASSWORD_ERROR(2204, "\u60a8\u672a\u8bbe\u7f6e\u7528\u6237\u5bc6\u7801!\u7528\u6237\u4fee\u6539\u67d0\u4e9b\u7ed1\u5b9a\u8d44\u6599\ufffd?\u8981\u5bc6\u7801\u8ba4\u8bc1\u662f\u672a\u8bbe\u7f6e\u5bc6\ufffd?"),
		/**
		 * 用户修改绑定手机号码时，手机号已被使用
		 */
		BANGDINGMOBILE_USED_ERROR(2205, "用户修改绑定手机时，修改的手机号已被绑定"),
		/**
		 * 用户修改绑定邮箱时，邮箱已被使用
		 */
		BANGDINGEMAIL_USED_ERROR(2206, "\u8be5\u90ae\u7bb1\u5df2\u88ab\u7ed1\ufffd?"),
		/**
		 * 用户设置密码保存失败
		 */
		SETPASSWORD_ERROR(2207, "用户设置密码保存失败"),
		/**
		 * 查询用户返回时找不到用户
		 */
		USER_NOTFOUND(2300, "\u67e5\u627e\u7528\u6237\u53d1\u73b0\u7528\u6237\u4e0d\u5b58\ufffd?"),
		/**
		 * 第三方账号绑定蚂蚁用户失败
		 */
		THIRD_BANGDING_ERROR_BANGDING(2400, "\u7ed1\u5b9a\u7b2c\u4e09\u65b9\u7528\u6237\u5931\ufffd?"),
		/**
		 * 登录信息过期
		 */
		USER_TICKET_LOSE(2600, "登录信息失效，请重新登录"),
		/**
		 * 保存订单失败
		 */
		ORDER_SAVE_ERROR(3001, "保存订单失败"),
		/**
		 * ：库存不足   请更改入住日期
		 */
		ORDER_STOCK_LACK(3002, "\u8be5\u623f\u6e90\u5e93\u5b58\u4e0d\ufffd?,\u8bf7\u66f4\u6539\u5165\u4f4f\u65e5\ufffd?"),
		/**
		 * ：优惠劵使用验证没通过
		 */
		ORDER_COUPON_UNVALID(3005, "优惠劵使用未验证通过"),
		/**
		 * 订单总价计算错误
		 */
		ORDER_SHOWTOTALPRICE_ERROR(3006, "订单价格计算错误"),
		/**
		 * 订单不在待支付状态
		 */
		ORDER_NOTWAITPAY_ERROR(3007, "\u62b1\u6b49,\u8ba2\u5355\u5df2\u5931\ufffd?,\u4e0d\u80fd\u652f\u4ed8"),
		/**
		 * 此房源已下线
		 */
		ORDER_ROOMOFFLINE_ERROR(3008, "抱歉,此房源已下线"),

		/**
		 * 订单日期不满足房源要求的最小入住天数
		 */
		ORDER_ROOMMINDAY_ERROR(3009, "\u8ba2\u5355\u65e5\u671f\u4e0d\u6ee1\u8db3\u623f\u6e90\u8981\u6c42\u7684\ufffd?\u5c0f\u5165\u4f4f\u5929\ufffd?"),
		/**
		 * 订单已经是取消状态
		 */
		ORDER_CANCEL_CANCELED(3010, "\u8ba2\u5355\u5df2\u7ecf\u662f\u53d6\u6d88\u72b6\ufffd?"),
		/**
		 * 当前位置的未找到房
		 */
		COORDINATE_NOT_FOUND(6001, "\ufffd?\u5728\u4f4d\u7f6e\u7684\u672a\u627e\u5230\u623f\ufffd?");

		/**
		 * Set once by the constructor; there are no setters.
		 */
		private int code;
		private String message;

		private ApiErrorType(int code, String message) {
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
}
