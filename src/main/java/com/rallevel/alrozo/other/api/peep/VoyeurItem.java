package com.rallevel.alrozo.other.api.peep;

import java.io.Serializable;
import java.util.List;

/**
 * One friend in the voyeur history: name, time, labels, credit amount and the medals (authorized
 * accounts) the friend holds.
 */
public class VoyeurItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amount;
	private List<String> lable;
	private List<Medal> medals;
	private String name;
	private String time;

	public String getAmount() {
		return amount;
	}

	public List<String> getLable() {
		return lable;
	}

	public List<Medal> getMedals() {
		return medals;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	@Override
	public String toString() {
		return "VoyeurItem [name=" + name + ", time=" + time + ", lable=" + lable
				+ ", amount=" + amount + ", medals=" + medals + "]";
	}

	/**
	 * A medal is named after an account (taobao, sina, renren, xuexin, creditcard, tencent, card);
	 * value "1" means it is authorized.
	 */
	public static class Medal implements Serializable {

		private static final long serialVersionUID = 1L;
		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return "Medal [name=" + name + ", value=" + value + "]";
		}
	}

}
