/*
 * An Activity that shows a calendar picker with its start, end and selected dates all set to the
 * current moment, and plays the signin animation on imageView2.
 */
package com.rallevel.alrozo.module.integral;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.wescore.calendar.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

public class TrainCalendarPickerAct extends Activity {

	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiandao_calendar_picker);

		Calendar calendar = Calendar.getInstance();
		// Adding 0 days leaves the calendar at the current time.
		calendar.add(Calendar.DATE, 0);
		final CalendarPickerView calendarview = (CalendarPickerView) findViewById(R.id.calendar_view);
		// All three Date arguments are created here, so they differ by at most a few milliseconds.
		calendarview.init(new Date(), new Date(), new Date());
		animation = AnimationUtils.loadAnimation(this, R.anim.signin);
		findViewById(R.id.imageView2).startAnimation(animation);
	}

}
