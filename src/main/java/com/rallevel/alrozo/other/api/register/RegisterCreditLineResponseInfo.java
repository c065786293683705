/*
 * Serializable holder for a registration result. It keeps a numeric success value, a message, an
 * error description, and existence data for email and ID card.
 */
package com.rallevel.alrozo.other.api.register;

import java.io.Serializable;

/**
  * @Description:    注册额度测评信息的响应类
 */
public class RegisterCreditLineResponseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int here, while RegistionTwoInfo holds successful as a String, so code comparing results
	 * across these classes has to convert.
	 */
	private int successful;
	private String message;
	
	/**
	 * The existence values are ints and the flags are booleans. An unset int reads 0 and an unset
	 * boolean reads false, so a missing value cannot be told from an explicit 0 or false.
	 */
	private int emailExist;//邮箱是否已经注册过
	private boolean emailFlag;
	private int idcardExist;
	private boolean idcardFlag;
	
	private String errorDescription;//错误信息说明
	
	public int getEmailExist() {
		return emailExist;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public int getIdcardExist() {
		return idcardExist;
	}
	public String getMessage() {
		return message;
	}
	public int getSuccessful() {
		return successful;
	}
	public boolean isEmailFlag() {
		return emailFlag;
	}
	public boolean isIdcardFlag() {
		return idcardFlag;
	}
	public void setEmailExist(int emailExist) {
		this.emailExist = emailExist;
	}
	public void setEmailFlag(boolean emailFlag) {
		this.emailFlag = emailFlag;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setIdcardExist(int idcardExist) {
		this.idcardExist = idcardExist;
	}
	public void setIdcardFlag(boolean idcardFlag) {
		this.idcardFlag = idcardFlag;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setSuccessful(int successful) {
		this.successful = successful;
	}
	
}
