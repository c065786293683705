package com.rallevel.alrozo.model.common.message;

/**
 * (注释)系统问题显示
 * 
 * @ClassName: SystemQuestionsRequest
 * 
 */
public class SystemQuestionsRequest extends Request {

	
}
