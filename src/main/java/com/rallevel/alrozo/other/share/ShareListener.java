/*
 * Share callback: onStart, and onResult with a code such as OK.
 */
package com.rallevel.alrozo.other.share;

/**
 * 分享的回调
 */
public interface ShareListener {
	public static final int OK = 0;
	public static final int ERR = 1;
	
	public void onStart();
	public void onResult(int code, String msg);
}
