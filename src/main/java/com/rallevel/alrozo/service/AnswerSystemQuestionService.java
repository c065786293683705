/*
 * Takes an AnswerSystemQuestionRequest and returns nothing. The caller gets the
 * AnswerSystemQuestionResponse only through the ServiceCallback it passes in.
 */
package com.rallevel.alrozo.service;

import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionRequest;
import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionResponse;
import com.rallevel.alrozo.service.common.ServiceCallback;

public interface AnswerSystemQuestionService {
	public void answerSystemQuestinService(
			AnswerSystemQuestionRequest answerSystemRequest,
			ServiceCallback<AnswerSystemQuestionResponse> callback);
}
