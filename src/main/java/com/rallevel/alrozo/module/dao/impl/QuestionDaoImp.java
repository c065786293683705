/*
 * Stores feedback question records in a local xUtils DbUtils database behind a single shared
 * instance. getInstance builds that instance once and opens the database with the first Context it
 * receives. Saving first looks up a row with the same text, so each text is stored once, and a new
 * row triggers an observer notification before the write. Every method catches DbException, prints
 * it and falls back to false, null or 0 instead of throwing.
 */
package com.rallevel.alrozo.module.dao.impl;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.rallevel.alrozo.module.dao.IQuestionDao;
import com.rallevel.alrozo.module.dao.bean.QuestionBean;
import com.rallevel.alrozo.observer.AlrozoAgent;

import java.util.List;

public class QuestionDaoImp implements IQuestionDao{

	public static  IQuestionDao dao;
	public  DbUtils db;
	
	private  QuestionDaoImp(Context context) {
		db = GetDB.getDb(context);
	}
	
	/**
	 * Synchronized so two first callers cannot both build an instance; once dao is set, later
	 * context arguments have no effect.
	 */
	public static synchronized IQuestionDao getInstance(Context context) {
		if (dao == null) {
			dao = new QuestionDaoImp(context);
		}
		return dao;
	}

	@Override
	public List<QuestionBean> getChatRecords() {
		List<QuestionBean> questionBeans= null;
		try {
			questionBeans = db.findAll(QuestionBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return questionBeans;
	}
	/**
	 * Matches on the text column only, returning the first matching row, or null when there is
	 * none or on error.
	 */
	public QuestionBean getQuestBeanByText(QuestionBean bean) {
		Selector sel = Selector.from(QuestionBean.class).where("text", "=", bean.getText());
		QuestionBean questionBean = null;
		try {
			questionBean = db.findFirst(sel);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return questionBean;
	}
	@Override
	public boolean saveQuestion(QuestionBean bean) {
		boolean isSaveSuccess=false;
		try {
			QuestionBean questionBean = getQuestBeanByText(bean);
			// When the text already exists, nothing is notified or written, yet the method still
			// returns true.
			if (null == questionBean) {
				//新记录，通知反馈观察者后保存
				AlrozoAgent.getAlrozoAgent().notifyHelpFankuiObserves(2);	
				db.save(bean);
			}
			isSaveSuccess= true;
		} catch (DbException e) {
			e.printStackTrace();
			isSaveSuccess= false;
		}
		return isSaveSuccess;
	}

	@Override
	public boolean deleteAll() {
		boolean b=false;
		try {
			// Drops the whole table rather than deleting rows; true means only that the drop did
			// not throw.
			db.dropTable(QuestionBean.class);
			b = true;
		} catch (DbException e) {
			e.printStackTrace();
			b = false;
		}
		return b;
	}
	@Override
	public boolean update(QuestionBean bean) {
		boolean isSuccess=false;
		try {
			// Writes only the isRead column of the matching row, so other changed fields on the
			// bean are not saved.
			db.update(bean, "isRead");
			isSuccess= true;
		} catch (DbException e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}

	@Override
	public int getUnreadAnswers() {
		int counts=0;
		// Counts rows whose isRead is false; a null list or a DbException leaves the count at 0.
		Selector sel = Selector.from(QuestionBean.class).where("isRead", "=", false);
			try {
				List<QuestionBean> bean = db.findAll(sel);
				if (null!=bean) {
					counts= bean.size();
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		return counts;
	}

	
}
