/*
 * Wraps the answer to a code check in a nested holder whose only field is the string isTrueCode.
 */
package com.rallevel.alrozo.model.common.message;

public class QcashnewCheckCodeResp extends Response{ 	
	private QcashnewCheckCodeRespData data;

	public QcashnewCheckCodeRespData getData() {
		return data;
	}

	public void setData(QcashnewCheckCodeRespData data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "QcashnewCheckCodeResp [data=" + data + "]";
	}

	/**
	 * Overrides no toString, so the wrapper's toString shows data as class name and hash rather
	 * than isTrueCode.
	 */
	public static class QcashnewCheckCodeRespData {
        private String isTrueCode;
        public String getIsTrueCode() {
			return isTrueCode;
		}

		public void setIsTrueCode(String isTrueCode) {
			this.isTrueCode = isTrueCode;
		}
	}
	

}
