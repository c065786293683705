/*
 * Builds a banner header from three children made in code: a title TextView, a date-period
 * TextView and a LinearLayout container. The texts start from the title and datePeriod defaults
 * and are replaced through setTitle and setDatePeriod, which update both the field and the
 * TextView. onMeasure sizes the view from the display width alone, and onLayout places the two
 * TextViews in overlapping horizontal bands.
 */
package com.rallevel.alrozo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.utils.UIUtils;

/**
 * function:自定义广告展示头部view
 *
 */
@SuppressWarnings("deprecation")
public class PointsView extends ViewGroup {

    // 标题
    private TextView tv_title;

    // 时间段
    private TextView tv_datePeriod;

    // 圆点容器
    private LinearLayout lLay_points_container;

    private int index;

    private int count;

    /**
     * Defaults that initRes copies into the TextViews; they stay shown until the setters replace
     * them.
     */
    private String title = "大家都来抢";
    private String datePeriod = "2014 03 -2014 09";

    public PointsView(Context context) {
        super(context);
        initRes();
    }

    /**
     * Every constructor creates and adds the child views. onLayout needs tv_title and
     * tv_datePeriod to exist.
     */
    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRes();
    }

    public PointsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRes();
    }

    private void initRes() {
        tv_title = new TextView(getContext());
        // The ids come from R, so other code can find these children with findViewById.
        tv_title.setId(R.id.tv_ad_title);
        tv_title.setTextSize(16);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setGravity(Gravity.CENTER);

        tv_datePeriod = new TextView(getContext());
        tv_datePeriod.setId(R.id.tv_ad_period);
        tv_datePeriod.setTextColor(Color.WHITE);

        lLay_points_container = new LinearLayout(getContext());
        FrameLayout.LayoutParams parmas = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lLay_points_container.setLayoutParams(parmas);

        // 将初始数据来更新控件
        tv_title.setText(title);
        tv_datePeriod.setText(datePeriod);
        tv_datePeriod.setGravity(Gravity.CENTER);

        // 绑定视图
        addView(tv_title);
        addView(tv_datePeriod);
        addView(lLay_points_container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);

        // The measure specs are ignored: the view takes the full default display width and a fifth
        // of it as height, so 1080 px wide gives 216 px.
        int width = wm.getDefaultDisplay().getWidth();
        int height = width / 5;
        setMeasuredDimension(width, height);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the value and shows it in the title TextView.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    public String getDatePeriod() {
        return datePeriod;
    }

    public void setDatePeriod(String datePeriod) {
        this.datePeriod = datePeriod;
        tv_datePeriod.setText(datePeriod);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bands are fractions of the measured height; with 216 the title spans 27 to 144 (216
        // / 3 * 2 in integer steps) and the period spans 54 to 216.
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // widthMeasureSpec,heightMeasureSpec必须被设置，否则后面的高度和宽度将无法获得
        tv_title.layout(0, height / 8, width, height / 3 * 2);

        tv_datePeriod.layout(0, height / 4, width, height);
    }
}
