/*
 * Returns the result of saving an extraction: a user id plus a nested Serializable holder with a
 * count, a prompt number, a code, the extract amount as text, two boolean flags, a source flag and
 * an exId. toString prints userId and data but none of the fields inherited from Response.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class QcashNewExtractSaveResponse extends Response{
	private String userId;

	public String getUserId() {
		return userId;
	}
	@Override
	public String toString() {
		return "QcashNewExtractSaveResponse [userId=" + userId + ", data="
				+ data + "]";
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	public QcashNewExtractSaveData getData() {
		return data;
	}

	public void setData(QcashNewExtractSaveData data) {
		this.data = data;
	}

	/**
	 * Declared after the methods that use it; where a field sits in a Java class does not affect
	 * their access to it.
	 */
	private QcashNewExtractSaveData data;
	
	/**
	 * Static, so it can be created without an outer instance; it declares no serialVersionUID, so
	 * the JVM computes one from the class shape and any field change alters it.
	 */
	public static class QcashNewExtractSaveData implements Serializable{
		private int count;
		private int prompt;
		private String code;
		private String extractAmount;
		
		private String txPwd;
		
		private boolean isNo;
		private boolean isPsExtract;
	    
	    private String sourceFlag;
	    
	    private int exId;

		public int getCount() {
			return count;
		}
		
		public void setCount(int count) {
			this.count = count;
		}
		public int getPrompt() {
			return prompt;
		}
		
		public void setPrompt(int prompt) {
			this.prompt = prompt;
		}
		
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}

		public String getExtractAmount() {
			return extractAmount;
		}

		public void setExtractAmount(String extractAmount) {
			this.extractAmount = extractAmount;
		}

		public String getTxPwd() {
			return txPwd;
		}

		public void setTxPwd(String txPwd) {
			this.txPwd = txPwd;
		}

		/**
		 * JavaBeans introspection reads isNo() and setNo() as a boolean property named no, not
		 * isNo; psExtract below follows the same rule.
		 */
		public boolean isNo() {
			return isNo;
		}

		public void setNo(boolean isNo) {
			this.isNo = isNo;
		}

		public boolean isPsExtract() {
			return isPsExtract;
		}

		public void setPsExtract(boolean isPsExtract) {
			this.isPsExtract = isPsExtract;
		}

		public String getSourceFlag() {
			return sourceFlag;
		}

		public void setSourceFlag(String sourceFlag) {
			this.sourceFlag = sourceFlag;
		}

		public int getExId() {
			return exId;
		}

		public void setExId(int exId) {
			this.exId = exId;
		}

		@Override
		public String toString() {
			// Prints all nine fields of the holder as stored.
			return "QcashNewExtractSaveData [count=" + count + ", prompt="
					+ prompt + ", code=" + code + ", extractAmount="
					+ extractAmount + ", txPwd=" + txPwd + ", isNo=" + isNo
					+ ", isPsExtract=" + isPsExtract + ", sourceFlag="
					+ sourceFlag + ", exId=" + exId + "]";
		}
		
		
	}
}
