/*
 * Holds a user's borrowing figures as three Strings: money, payMoney and qxian. Nothing is
 * computed, and each getter returns null until its setter runs.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 用户借款信息
 */
public class UserBorrowInfo implements Serializable {
   private String money;
   private String payMoney;
   private String qxian;
public String getMoney() {
	return money;
}
public String getPayMoney() {
	return payMoney;
}
public String getQxian() {
	return qxian;
}
public void setMoney(String money) {
	this.money = money;
}
public void setPayMoney(String payMoney) {
	this.payMoney = payMoney;
}
public void setQxian(String qxian) {
	this.qxian = qxian;
}

}
