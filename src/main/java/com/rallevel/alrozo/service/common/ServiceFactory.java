/*
 * Hands out service implementations through static getters. Each getter except the login one
 * creates its implementation on first call and then returns that same instance. Every getter is
 * static synchronized, so they all lock on the ServiceFactory class, and two threads can never
 * create an instance at the same time. Callers get a service here and then call its single method
 * with a request and a callback.
 */
package com.rallevel.alrozo.service.common;

import com.rallevel.alrozo.service.AnswerCustomerService;
import com.rallevel.alrozo.service.AnswerSystemQuestionService;
import com.rallevel.alrozo.service.AnswerViewService;
import com.rallevel.alrozo.service.CustomAskService;
import com.rallevel.alrozo.service.GrszUploadPicService;
import com.rallevel.alrozo.service.LogService;
import com.rallevel.alrozo.service.LoginInitService;
import com.rallevel.alrozo.service.QcashNewExtractSaveService;
import com.rallevel.alrozo.service.SysnotifyUnreadService;
import com.rallevel.alrozo.service.SystemQuestionService;
import com.rallevel.alrozo.service.impl.AnswerCustomerServiceImpl;
import com.rallevel.alrozo.service.impl.AnswerSystemQuetionsServiceImpl;
import com.rallevel.alrozo.service.impl.AnswerViewServiceImpl;
import com.rallevel.alrozo.service.impl.CustomServiceImpl;
import com.rallevel.alrozo.service.impl.GrszUploadPicServiceImp;
import com.rallevel.alrozo.service.impl.LogServiceImpl;
import com.rallevel.alrozo.service.impl.LoginInitServiceImpl;
import com.rallevel.alrozo.service.impl.QcashNewExtractSaveServiceImpl;
import com.rallevel.alrozo.service.impl.SysnotifyUnreadServiceImpl;
import com.rallevel.alrozo.service.impl.SystemQuestionServiceImpl;

/**
 * Service获取
 */
public class ServiceFactory {
    /** 建立连接 */
    private static LoginInitService loginInitService;

    /** 常见问题请求设备 */
    private static SystemQuestionService systemQuestionService;

    /** 常见问题回答 */
    private static AnswerSystemQuestionService answerSystemQuestionService;

    /** 自定义问题 */
    private static CustomAskService customAskService;

    /** 自定义问题回答 */
    private static AnswerCustomerService answerCustomerService;

    /** 系统公告界面 */
    private static AnswerViewService answerViewService;

    /** 系统公告未读 */
    public static SysnotifyUnreadService sysnotifyUnreadService;

    /** 用来执行贷款 */
    private static QcashNewExtractSaveService qcashNewExtractSaveService;

    /** 上传身份证照片，收入证明 */
    public static GrszUploadPicService grszUploadPicService;

    /** 系统记录 */
    private static LogService logService;

    /**
     * The first call sees null and stores a new QcashNewExtractSaveServiceImpl, and every later
     * call returns that stored object. Holding the lock keeps two first calls from building two
     * instances. The getters below follow the same pattern.
     */
    public static synchronized QcashNewExtractSaveService getQcashNewExtractSaveService() {
	if (qcashNewExtractSaveService == null) {
	    qcashNewExtractSaveService = new QcashNewExtractSaveServiceImpl();
	}
	return qcashNewExtractSaveService;
    }

    public static synchronized LoginInitService getLoginInitService() {
	// The field is never assigned, so it stays null and every call builds a new
	// LoginInitServiceImpl. Two calls therefore return two different objects.
	return loginInitService == null ? new LoginInitServiceImpl() : loginInitService;
    }

    public static synchronized SystemQuestionService getSystemQuestionService() {
	if (systemQuestionService == null) {
	    systemQuestionService = new SystemQuestionServiceImpl();
	}
	return systemQuestionService;
    }

    public static synchronized AnswerSystemQuestionService getAnswerSystemQuestionService() {
	if (answerSystemQuestionService == null) {
	    answerSystemQuestionService = new AnswerSystemQuetionsServiceImpl();
	}
	return answerSystemQuestionService;
    }

    public static synchronized CustomAskService getCustomAskService() {
	if (customAskService == null) {
	    customAskService = new CustomServiceImpl();
	}
	return customAskService;
    }

    public static synchronized AnswerCustomerService getAnswerCustomerService() {
	if (answerCustomerService == null) {
	    answerCustomerService = new AnswerCustomerServiceImpl();
	}
	return answerCustomerService;
    }

    public static synchronized AnswerViewService getAnswerViewService() {
	if (answerViewService == null) {
	    answerViewService = new AnswerViewServiceImpl();
	}
	return answerViewService;
    }

    public static synchronized SysnotifyUnreadService getSysnotifyUnreadService() {
	// The field is public, so code can read it directly, but it stays null until this getter has
	// run once.
	if (sysnotifyUnreadService == null) {
	    sysnotifyUnreadService = new SysnotifyUnreadServiceImpl();
	}
	return sysnotifyUnreadService;
    }

    public static synchronized GrszUploadPicService getGrszUploadPicService() {
	// This field is also public and is null until the first call here creates the
	// GrszUploadPicServiceImp.
	if (grszUploadPicService == null) {
	    grszUploadPicService = new GrszUploadPicServiceImp();
	}
	return grszUploadPicService;
    }

    /** 获取系统log service */
    public static synchronized LogService getLogService() {
	if (logService == null) {
	    logService = new LogServiceImpl();
	}
	return logService;
    }
}
