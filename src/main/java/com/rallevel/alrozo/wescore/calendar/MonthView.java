/*
 * Renders one month as a title and a grid. The grid's first child row holds weekday headers and
 * the next six rows hold weeks. inflate builds the view once, fills the headers and keeps the
 * listener; bindMonth is then called per month to fill day cells and hide unused week rows.
 * onFinishInflate must have found the title and grid before either method uses them.
 */
package com.rallevel.alrozo.wescore.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Renders a single month.
 */
public class MonthView extends LinearLayout {
	private CalendarListener listener;

	private TextView titleView;
	private CalendarGridView gridView;

	public MonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static MonthView inflate(ViewGroup parent, LayoutInflater inflater,
			DateFormat dateFormat, CalendarListener listener, Calendar today) {
		final MonthView view = (MonthView) inflater.inflate(
				R.layout.calendar_month, parent, false);

		// The shared today calendar is moved inside the loop, so its weekday is saved here and set
		// back afterwards, returning it to its original date.
		final int originalDayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		final CalendarRowView headerRow = (CalendarRowView) view.gridView.getChildAt(0);
		for (int offset = 0; offset < 7; offset++) {
			// Walks Sunday to Saturday; for example, offset 3 gives Wednesday, whose formatted
			// name goes in header column 3.
			today.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + offset);
			final TextView textView = (TextView) headerRow.getChildAt(offset);
			textView.setText(dateFormat.format(today.getTime()));
		}
		today.set(Calendar.DAY_OF_WEEK, originalDayOfWeek);
		view.listener = listener;
		return view;
	}

	public void bindMonth(MonthDescriptor month,
			List<List<MonthCellDescriptor>> cells) {
		System.currentTimeMillis();
		titleView.setText(month.getLabel());

		final int numRows = cells.size();
		// Always visits six week rows and skips child 0, the header; rows past the month's week
		// count are hidden, so a five-week month hides the sixth row.
		for (int i = 0; i < 6; i++) {
			CalendarRowView weekRow = (CalendarRowView) gridView
					.getChildAt(i + 1);
			weekRow.setListener(listener);
			if (i < numRows) {
				weekRow.setVisibility(VISIBLE);
				List<MonthCellDescriptor> week = cells.get(i);
				for (int c = 0; c < week.size(); c++) {
					final MonthCellDescriptor cell = week.get(c);
					final CheckedTextView cellView = (CheckedTextView) weekRow
							.getChildAt(c);
					cellView.setText(Integer.toString(cell.getValue()));
					cellView.setEnabled(cell.isToday());
					cellView.setChecked(!cell.isToday());
					cellView.setSelected(cell.isSelected());
					if (cell.isSelectable()) {
						cellView.setTextColor(getResources().getColorStateList(
								R.drawable.calendar_bg_selector));
					} else {
						cellView.setTextColor(getResources().getColor(
								R.color.calendar_text_active));
					}
					if (cell.isCurrentMonth()) {
						cellView.setTextColor(getContext().getResources()
								.getColor(android.R.color.white));
					} else {
						cellView.setTextColor(getContext().getResources()
								.getColor(R.color.calendar_text_unselectable));
					}
					// Stores the descriptor on the view, linking each cell view back to its day.
					cellView.setTag(cell);
				}
			} else {
				weekRow.setVisibility(GONE);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.calendar_month_title);
		gridView = (CalendarGridView) findViewById(R.id.calendar_month_grid);
	}
}
