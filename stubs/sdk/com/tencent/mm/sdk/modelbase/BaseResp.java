// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (not served by any
// repository): the common part of WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public static class ErrCode {
		public static final int ERR_OK = 0;
		public static final int ERR_COMM = -1;
	}

	public int errCode;
}
