/*
 * Turns raw JSON response strings into typed response objects with fastjson, one static method per
 * response type. Every method follows the same steps: start with null, call JSON.parseObject with
 * the target class, and on any RuntimeException log the exception message under the tag
 * "HttpEngine" and return null. Callers therefore get either a parsed object or null, never an
 * exception from the parse, and must null-check the result before reading fields. The methods
 * share no state and can be called in any order from any thread.
 */
package com.rallevel.alrozo.model.common.msg;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.model.common.message.AnswerCustomerResponse;
import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionResponse;
import com.rallevel.alrozo.model.common.message.AnswerViewResponse;
import com.rallevel.alrozo.model.common.message.CustomAskResponse;
import com.rallevel.alrozo.model.common.message.HomePageIndexResponse;
import com.rallevel.alrozo.model.common.message.HomePagePromoteTimeoutResponse;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.message.LoginInitResponse;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveResponse;
import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeResp;
import com.rallevel.alrozo.model.common.message.SysNotifiyIndexResponse;
import com.rallevel.alrozo.model.common.message.SysNotifyRegistResponse;
import com.rallevel.alrozo.model.common.message.SysnotifyUnreadResponse;
import com.rallevel.alrozo.model.common.message.SystemQuestionsResponse;
import com.rallevel.alrozo.model.common.message.UploadPicResponse;

/**
 * 消息报文处理
 */
public class MsgUtils {

	/**
	 * 同步登录初始化的返回结果
	 */
	public static LoginInitResponse getResponseStringToObject(String responseString) {
		// Stays null if parsing throws, so a malformed body such as "{" makes this method return
		// null instead of propagating the error.
		LoginInitResponse response = null;
		// Only this method echoes the raw response text to standard output before parsing.
		System.out.println(responseString);
		// 响应码非正常返回及异常处理
		try {
			// fastjson fills the fields of LoginInitResponse from the JSON object's keys; keys
			// with no matching property are skipped.
			response = JSON.parseObject(responseString, LoginInitResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		// Returns either the parsed object or null when parsing failed.
		return response;
	}
	/**
	 * 提现文件保存申请接口
	 */
	public static QcashNewExtractSaveResponse getQcashNewExtractSaveResponseStringToObject(String responseString) {
		QcashNewExtractSaveResponse response = null;

		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern as the login initialisation method, targeting
			// QcashNewExtractSaveResponse.
			response = JSON.parseObject(responseString, QcashNewExtractSaveResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 同步提现获取系统问题返回结果
	 */
	public static SystemQuestionsResponse getSystemQuestionResponseStringToObject(String responseString) {
		SystemQuestionsResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			response = JSON.parseObject(responseString, SystemQuestionsResponse.class);
		} catch (RuntimeException e) {
			// This method alone also prints the full stack trace before logging the message, so
			// failures here leave more detail in the log.
			e.printStackTrace();
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 同步提现答案提交返回结果
	 */
	public static AnswerSystemQuestionResponse getAnswerSystemQuestionResponseStringToObject(String responseString) {
		AnswerSystemQuestionResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Parse failures fall through to the catch block and leave the result null.
			response = JSON.parseObject(responseString, AnswerSystemQuestionResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 同步客服提问获取提问结果
	 */
	public static CustomAskResponse getCustomAskResponseStringToObject(String responseString) {
		CustomAskResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Parsed into CustomAskResponse; callers must treat null as a failed or unreadable
			// reply.
			response = JSON.parseObject(responseString, CustomAskResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 同步客服问题提交返回
	 */
	public static AnswerCustomerResponse getAnswerCustomerResponseStringToObject(String responseInfo) {
		AnswerCustomerResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// The input parameter here is named responseInfo but is the same raw JSON text as in
			// the methods above.
			response = JSON.parseObject(responseInfo, AnswerCustomerResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 学信同步问题返回
	 */
	public static AnswerViewResponse getAnswerViewResponseStringToObject(String responseInfo) {
		AnswerViewResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern, targeting AnswerViewResponse.
			response = JSON.parseObject(responseInfo, AnswerViewResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 消息通知首页信息
	 */
	public static SysNotifiyIndexResponse getSysNotifiyIndexResponseStringToObject(String responseInfo){
		SysNotifiyIndexResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Builds the notification index response; a parse error leaves null.
			response = JSON.parseObject(responseInfo, SysNotifiyIndexResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 消息通知注册返回
	 */
	public static SysNotifyRegistResponse getSysNotifyRegistResponseStringToObject(String responseInfo){
		SysNotifyRegistResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern, targeting SysNotifyRegistResponse.
			response = JSON.parseObject(responseInfo, SysNotifyRegistResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 未读消息返回数
	 */
	public static SysnotifyUnreadResponse getSysnotifyUnreadResponseStringToObject(String responseInfo) {
		SysnotifyUnreadResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Parsed into SysnotifyUnreadResponse; any RuntimeException during parsing yields
			// null.
			response = JSON.parseObject(responseInfo, SysnotifyUnreadResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 上传图片返回
	 */
	public static UploadPicResponse getUploadPicResponseStringToObject(String responseInfo) {
		UploadPicResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern for the image upload reply.
			response = JSON.parseObject(responseInfo, UploadPicResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 获取推广首页相关信息
	 */
	public static HomePageIndexResponse getHomePageIndexResponseStringToObject(String responseInfo) {
		HomePageIndexResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern for the home page index reply.
			response = JSON.parseObject(responseInfo, HomePageIndexResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 保存登录日志
	 */
	public static LogResponse getLogResponseStringToObject(String responseInfo) {
		LogResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			// Same parse-or-null pattern for the log-saving reply.
			response = JSON.parseObject(responseInfo, LogResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	/**
	 * 获取推广到期倒数通知
	 */
	public static HomePagePromoteTimeoutResponse getHomePagePromoteTimeout(String responseInfo) {
		// Unlike its neighbours this method's name lacks the StringToObject suffix, but it follows
		// the same parse-or-null steps.
		HomePagePromoteTimeoutResponse response = null;
		// 响应码非正常返回及异常处理
		try {
			response = JSON.parseObject(responseInfo, HomePagePromoteTimeoutResponse.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return response;
	}
	
	
	/**
	 * 提现校验码检查返回
	 */
	public static QcashnewCheckCodeResp getQcashnewCheckCodeRespStringToObject(String responseInfo) {
		QcashnewCheckCodeResp resp = null;
		// 响应码非正常返回及异常处理
		try {
			// The result is held in resp rather than response; behaviour is otherwise identical,
			// returning null when parsing fails.
			resp = JSON.parseObject(responseInfo, QcashnewCheckCodeResp.class);
		} catch (RuntimeException e) {
			Log.e("HttpEngine", e.getMessage());
		}
		return resp;
	}
}
