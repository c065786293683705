/*
 * Wraps a title-less dialog with a transparent background that holds a CalendarPickerView, kept as
 * one shared instance. getInstance builds it and inflates its layout once. showCalendar sets the
 * picker's range to the current month, marks the given dates, wires the close button and shows the
 * dialog. dismissInstance, DismissClickListener and DismissHandler on message 1 each dismiss and
 * clear the instance.
 */
package com.rallevel.alrozo.wescore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.wescore.calendar.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * @description 显示日历的对话框
 */
public class CalendarDialog extends Dialog {
	/**
	 * Package-visible so DismissClickListener can dismiss and clear it directly.
	 */
	static CalendarDialog instance;

	/**
	 * 用于关闭对话框的Handler
	 */
	static Handler handler = new DismissHandler();
	private View view;

	private CalendarDialog(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 
	 * @return 单例模式获取此对话框
	 */
	public static CalendarDialog getInstance(Context context) {
		synchronized (CalendarDialog.class) {
			if (instance == null) {
				instance = new CalendarDialog(context);
			}
		}
		return instance;
	}

	/**
	 * 关闭此对话框并且销毁
	 */
	public static void dismissInstance() {
		if (instance != null) {
			instance.dismiss();
			instance = null;
		}
	}


	/**
	 * 给对话框的view染色，并且加载到Dialog中
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.calendar_dialog_layout, null);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	/**
	 * @param type
	 *            提示信息的显示方式
	 * @param selectedDates
	 *            选中的日期列表
	 * @param today
	 *            当天的日期
	 */
	public void showCalendar(int type, Calendar[] selectedDates, Date today) {
		// Type 1 shows a selection hint toast and animates the message out; type 2 shows the
		// message; other types leave it as laid out.
		if (type == 1) {
			Context context = AlrozoApp.getCurrentActivity();
			ToastUtils.showToast(context,
					context.getString(R.string.sign_selection_msg),
					Gravity.CENTER);
		}
		try {
			// Range start is the first day of the current month; adding zero months leaves the
			// month unchanged.
			Calendar defaultDate = Calendar.getInstance();
			defaultDate.add(Calendar.MONTH, 0);
			defaultDate.set(Calendar.DATE, 1);
			CalendarPickerView dialogView = (CalendarPickerView) view
					.findViewById(R.id.calendar_view);
			// Range end is the last day of the current month, for example the 30th in a 30-day
			// month.
			Calendar maxDate = Calendar.getInstance();
			maxDate.set(Calendar.DATE, maxDate.getActualMaximum(Calendar.DATE));
			dialogView.init(today, defaultDate.getTime(),
					maxDate.getTime(), selectedDates);
			Animation anim = AnimationUtils.loadAnimation(AlrozoApp
					.getCurrentActivity(), R.anim.slide_out_down);
			view.findViewById(R.id.close).setOnClickListener(
					new DismissClickListener(this));
			// Shows through the static instance field, not through this.
			instance.show();
			if (type == 1) {
				// 提示信息播放消失动画
				view.findViewById(R.id.msg).startAnimation(anim);
			} else if (type == 2) {
				// 直接显示提示信息
				view.findViewById(R.id.msg).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// Any failure, from view lookup to the picker's init, is only printed, so the dialog
			// may not appear.
			e.printStackTrace();
		}

	}

}
