package net.alrozo.sdk.taobao.bean;

/**
 * Result handed back by AlrozoTaobaoActivity as JSON in the extra
 * AlrozoManager.ALROZO_EXTRA_RESULT: successful "1" with the bound Taobao
 * account in data, or "0" with errorDescription.
 */
public class AlrozoTaobaoResult {
	private String successful;
	private String errorDescription;
	private Data data;

	public String getSuccessful() {
		return successful;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public Data getData() {
		return data;
	}

	/**
	 * The Taobao account that signed in.
	 */
	public static class Data {
		private String taobaoNickName;
		private String taobaoid;

		public String getTaobaoNickName() {
			return taobaoNickName;
		}

		public String getTaobaoid() {
			return taobaoid;
		}
	}
}
