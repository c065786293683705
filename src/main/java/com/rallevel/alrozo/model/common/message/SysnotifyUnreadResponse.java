package com.rallevel.alrozo.model.common.message;

public class SysnotifyUnreadResponse extends Response {
	
	private SysnotifyUnreadResponseData data;
	
	private String userId;
	
	public String toString() {
		return "SysnotifyUnreadResponse [userId=" + userId + ", data=" + data
				+ "]";
	}

	public SysnotifyUnreadResponseData getData() {
		return data;
	}

	public void setData(SysnotifyUnreadResponseData data) {
		this.data = data;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Inner, not static, class: creating one needs an enclosing SysnotifyUnreadResponse instance.
	 */
	public class SysnotifyUnreadResponseData {
		
		private int count;

		/**
		 * The bean property name follows these accessors, coutn, not the field name count.
		 */
		public int getCoutn() {
			return count;
		}

		public void setCoutn(int coutn) {
			this.count = coutn;
		}

		public String toString() {
			return "SysnotifyUnreadResponseData [coutn=" + count + "]";
		}		
	}
}
