/*
 * Fixed set of authorization kinds, each carrying a lowercase string key.
 */
package com.rallevel.alrozo.creditlimit.view;

public enum CommonView$ClickAuthType {
		Sina("sina"), Tencent("tencent"), Renren("renren"), Email("email"), Card("card"), Learn("learn"), Taobao(
				"taobao"), JingDong("jingdong"), YYS("yys"), YHZX("yhzx");

		String value;

		private CommonView$ClickAuthType(String value) {
			this.value = value;
		}

		/**
		 * Returns that key, e.g. JingDong gives "jingdong".
		 */
		public String getClickAuthType() {
			return value;
		}
	}
