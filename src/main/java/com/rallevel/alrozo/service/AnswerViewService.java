/*
 * One request-in, callback-out operation: the AnswerViewResponse is handed to the callback rather
 * than returned.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.AnswerViewRequest;
import com.rallevel.alrozo.model.common.message.AnswerViewResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface AnswerViewService {
	public void answerViewService(AnswerViewRequest respState,
			ServiceCallback<AnswerViewResponse> callback);
}
