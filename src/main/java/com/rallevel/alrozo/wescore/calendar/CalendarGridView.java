/*
 * Stacks calendar rows vertically at full width and draws grid lines over them. The first row
 * added is flagged as the header through setIsHeaderRow. onMeasure allows that header at most one
 * cell of height, while every later row is exactly one cell high, with cells square at a seventh
 * of the width. dispatchDraw draws vertical lines from the first week row down to the bottom, and
 * drawChild draws a line under each row.
 */
package com.rallevel.alrozo.wescore.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.R;

public class CalendarGridView extends ViewGroup {
    private final Paint linePaint = new Paint();

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(getResources().getColor(R.color.calendar_grid_line));
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Only the first child is cast, and the cast fails unless that child is a CalendarRowView.
        if (getChildCount() == 0) {
            CalendarRowView row = (CalendarRowView) child;
            row.setIsHeaderRow(true);
        }
        super.addView(child, index, params);
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Needs a header and at least one week row with seven cells, because the first week's cell
        // edges set where every vertical line falls.
        ViewGroup week1 = (ViewGroup) getChildAt(1); // 0 is the header row. 1 is the first week.
        int bottom = getBottom();
        int top = week1.getTop();
        // start adds the grid's own left offset to the first cell's left edge, and each right edge
        // below is shifted by start as well.
        int start = week1.getChildAt(0).getLeft() + getLeft();
        canvas.drawLine(start, top, start, bottom, linePaint);
        for (int c = 0; c < 7; c++) { // 7 is the number of days in a week.
            // With a cell width of 100 and start at 0, the lines fall at 99, 199 and so on up to
            // 699, one pixel inside each cell's right edge.
            int end = week1.getChildAt(c).getRight() - 1 + start;
            canvas.drawLine(end, top, end, bottom, linePaint); // right
        }
    }

    @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        // The line sits one pixel above the row's bottom, so it stays within the row's bounds.
        int bottom = child.getBottom() - 1;
        canvas.drawLine(child.getLeft(), bottom, child.getRight(), bottom, linePaint); // bottom
        return more;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long start = System.currentTimeMillis();
        final int count = getChildCount();
        int cellTop = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            final int childHeight = child.getMeasuredHeight();
            // Rows are stacked from a running top that starts at 0, with each row placed directly
            // under the previous one at its measured height.
            child.layout(l, cellTop, r, cellTop + childHeight);
            cellTop += childHeight;
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long start = System.currentTimeMillis();
        // Example: a width of 703 gives cellWidth 100 and width 700, so the 3 leftover pixels are
        // dropped.
        int cellWidth = MeasureSpec.getSize(widthMeasureSpec) / 7; // 7 is the number of days in a week.
        int width = 7 * cellWidth; // Recalculate width to get rid of pixels lost to rounding.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);

        // Grid height is the sum of the measured row heights; for example, a header of 40 plus six
        // weeks of 100 gives 640.
        int gridHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Rows that are not VISIBLE are not measured and add no height.
            if (child.getVisibility() != View.VISIBLE) continue;

            if (i == 0) {
                // The header row may be at most one cell high.
                int measureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
                measureChild(child, widthSpec, measureSpec);
            } else {
                measureChild(child, widthSpec, cellHeightSpec);
            }

            gridHeight += child.getMeasuredHeight();
        }

        setMeasuredDimension(width + 2, gridHeight); // 1 for left and 1 for right
    }
}
