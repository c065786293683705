package com.rallevel.alrozo.module.dao;

import com.rallevel.alrozo.module.dao.bean.QuestionBean;

import java.util.List;

/**
 * 反馈意见的dao
 */
public interface IQuestionDao {
	/**
	 * 获取所有聊天记录
	 * @return
	 */
	List<QuestionBean> getChatRecords();
	/**
	 * 添加每条记录
	 * @param bean
	 * @return
	 */
	boolean saveQuestion(QuestionBean bean);
	/**
	 * 删除所有记录
	 * @return
	 */
	boolean deleteAll();
	/**
	 * 更新数据
	 * @return
	 */
	boolean update(QuestionBean bean);
	
	/**
	 * 获取未阅读的答复数量
	 * @return
	 */
	int getUnreadAnswers();
}
