/*
 * Lays out one calendar row as cells placed side by side, each a seventh of the row width.
 * onMeasure skips its work when the measure specs match the last pair. A header row lets its cells
 * choose a height up to one cell width, while other rows get square cells. The row is as tall as
 * its tallest cell plus vertical padding, and every added child gets this view as its click
 * listener.
 */
package com.rallevel.alrozo.wescore.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CalendarRowView extends ViewGroup implements View.OnClickListener {
    private CalendarListener listener;
    /**
     * Computed in onMeasure and reused by onLayout, so layout depends on an earlier measure pass.
     */
    private int cellWidth;
    /**
     * Set by CalendarGridView for its first row and read only in onMeasure. Because the cache keys
     * only on specs, a change takes effect only when new specs arrive.
     */
    private boolean isHeaderRow;
    /**
     * These hold the raw MeasureSpec ints, not pixel sizes, and start at 0.
     */
    private int lastMeasuredWidth;
    private int lastMeasuredHeight;

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void addView(View child, int index, LayoutParams params) {
        child.setOnClickListener(this);
        super.addView(child, index, params);
    }

    @Override public void onClick(View view) {
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long start = System.currentTimeMillis();
        // Cells fill the full row height, and x positions ignore l and padding; for example, a
        // cellWidth of 100 places cell 2 from 200 to 300.
        int cellHeight = b - t;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).layout(cellWidth * i, 0, cellWidth * (i + 1), cellHeight);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lastMeasuredWidth == widthMeasureSpec && lastMeasuredHeight == heightMeasureSpec) {
            // Don't do any work if the width & height are the same, just re-use the last values.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }

        long start = System.currentTimeMillis();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Padding is not subtracted, so a width of 700 gives a cellWidth of 100 whatever the
        // padding is.
        cellWidth = widthSize / 7; // 7 is the number of days in a week

        // Re-use measure specs.
        int cellHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        // Width and height share one EXACTLY spec, which makes the cells square; only the header
        // row relaxes the height to AT_MOST.
        int cellWidthMeasureSpec = cellHeightMeasureSpec;

        if (isHeaderRow) {
            // This is the header row. let the cells decide their height from the day header.
            cellHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        }

        int maxCellHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(cellWidthMeasureSpec, cellHeightMeasureSpec);
            int cellHeight = child.getMeasuredHeight();
            // The row takes the height of its tallest cell, which matters for the header, where
            // cell heights may differ.
            if (cellHeight > maxCellHeight) {
                maxCellHeight = cellHeight;
            }
        }

        // The measured width is the full spec size plus horizontal padding, so padding widens the
        // row beyond its spec.
        setMeasuredDimension(
                getPaddingLeft() + widthSize + getPaddingRight(),
                getPaddingTop() + maxCellHeight + getPaddingBottom());
        // The specs are stored only after a full measure, so the shortcut above reuses dimensions
        // that were actually computed.
        lastMeasuredWidth = widthMeasureSpec;
        lastMeasuredHeight = heightMeasureSpec;
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.isHeaderRow = isHeaderRow;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }
}
