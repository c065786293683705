/*
 * Serializable payload of three int values: avgAmount, failtype and score. An unset value reads 0,
 * so a 0 cannot be told apart from a value that was never sent.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

/**
  * @Description:    注册流程第一步
 */
public class RegistionFristInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int avgAmount;
	/**
	 * An int here, while RegistOneResponseData and RegistionThreeInfoData hold the failure type as
	 * a String.
	 */
	private int failtype; // 失败类型
	private int score; //初试分数
	
	public int getAvgAmount() {
		return avgAmount;
	}
	
	public int getFailtype() {
		return failtype;
	}

	public int getScore() {
		return score;
	}

	public void setAvgAmount(int avgAmount) {
		this.avgAmount = avgAmount;
	}

	public void setFailtype(int failtype) {
		this.failtype = failtype;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
