package com.rallevel.alrozo.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows (measured with an unbounded AT_MOST height), for a list
 * inside a scrolling page.
 */
public class FixedHeightListView extends ListView
{

    public FixedHeightListView(Context context)
    {
        super(context);
    }

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public FixedHeightListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FixedHeightListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int expandHeight = android.view.View.MeasureSpec.makeMeasureSpec(0x1fffffff, -2147483648);
        super.onMeasure(widthMeasureSpec, expandHeight);
    }
}
