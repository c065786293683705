/*
 * Declares one operation that takes a reply request and returns nothing directly. The
 * AnswerCustomerResponse is handed to the supplied ServiceCallback instead.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.AnswerCustomerRequest;
import com.rallevel.alrozo.model.common.message.AnswerCustomerResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

/**
 * 问题回复
 */
public interface AnswerCustomerService {
	public void answerCustomerService(
			AnswerCustomerRequest answerCustomerRequest,
			ServiceCallback<AnswerCustomerResponse> callback);
}
