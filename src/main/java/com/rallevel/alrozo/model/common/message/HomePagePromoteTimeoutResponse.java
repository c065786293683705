/*
 * Reply telling whether a home page promotion has expired. Its nested payload carries the user's
 * avatar path and an isTimeout flag that is 1 when expired and 0 otherwise.
 */
package com.rallevel.alrozo.model.common.message;

public class HomePagePromoteTimeoutResponse extends Response{

	private HomePagePromoteTimeoutResponseData data;
	
	@Override
	public String toString() {
		// Prints only the payload and leaves out the inherited Response fields.
		return "HomePagePromoteTimeoutResponse [data=" + data + "]";
	}

	public HomePagePromoteTimeoutResponseData getData() {
		return data;
	}

	public void setData(HomePagePromoteTimeoutResponseData data) {
		this.data = data;
	}


	/**
	 * Static, so it can be created without an enclosing response instance.
	 */
	public static class HomePagePromoteTimeoutResponseData {
		/** 用户头像地址**/
		private String headPicPath;

		/** isTimeout: 1-已过期 0-未过期, **/
		private int isTimeout;

		public String getHeadPicPath() {
			return headPicPath;
		}

		public void setHeadPicPath(String headPicPath) {
			this.headPicPath = headPicPath;
		}

		public int getIsTimeout() {
			return isTimeout;
		}

		public void setIsTimeout(int isTimeout) {
			this.isTimeout = isTimeout;
		}

		@Override
		public String toString() {
			return "HomePagePromoteTimeoutResponseData [headPicPath="
					+ headPicPath + ", isTimeout=" + isTimeout + "]";
		}
		
	}
	
}
