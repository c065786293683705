/*
 * Takes a SystemQuestionsRequest and returns nothing. The SystemQuestionsResponse comes back only
 * through the supplied ServiceCallback.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.SystemQuestionsRequest;
import com.rallevel.alrozo.model.common.message.SystemQuestionsResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface SystemQuestionService {
	public void systemQuestionService(
			SystemQuestionsRequest respSystemQuestionState,
			ServiceCallback<SystemQuestionsResponse> callback);
}
