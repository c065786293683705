package com.rallevel.alrozo.other.share;

import com.loopj.android.http.RequestParams;

/**
 * 分享请求参数
 */
@SuppressWarnings("serial")
public class ShareParams extends RequestParams  {
}
