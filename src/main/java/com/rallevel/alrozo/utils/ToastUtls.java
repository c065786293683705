/*
 * Shows long or short toasts by handing each one to UIUtils.runInMainThread as a Runnable. The
 * context, text and resource id are captured as final parameters, so the toast is built later,
 * when the Runnable runs, from those same values.
 */
package com.rallevel.alrozo.utils;

import android.content.Context;
import android.widget.Toast;

import com.rallevel.alrozo.service.common.utils.UIUtils;

public class ToastUtls {
	
	/**
	 * 展示长时信息  包在主线程中运行
	 * @param context
	 * @param content
	 */
	public static void tipLong(final Context context,final String content)
	{
		UIUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, content, Toast.LENGTH_LONG).show();
			}
		});
		
	}
	/**
	 * 展示长时信息  包在主线程中运行
	 * @param context
	 * @param resId
	 */
	public static void tipLong(final Context context,final int resId)
	{
		UIUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				// The int overload of makeText looks up resId itself, so an unknown id throws
				// inside the Runnable rather than at the tipLong call.
				Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	
	/**
	 * 展示短信息  包在主线程中运行
	 * @param context
	 * @param conten
	 */
	public static void tipShort(final Context context,final  String conten)
	{
		 UIUtils.runInMainThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, conten, Toast.LENGTH_SHORT).show();
				}
			});
		
	}
	/**
	 * 展示短信息  包在主线程中运行
	 * @param context
	 * @param resId
	 */
	public static void tipShort(final Context context,final int resId)
	{
		UIUtils.runInMainThread(new Runnable() {
			@Override
			public void run() {
				// As with tipLong, a bad resId fails only when the Runnable runs, not at the
				// tipShort call.
				Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
			}
		});
	}
		
}
