/*
 * Draws a count badge: setMessageNumber replaces the shown string and requests a redraw, and
 * onDraw paints the gray ring, the red dot and the centred text from that string on each pass. The
 * radii and the text size come from UIUtils dp and sp conversions rather than from the layout.
 */
package com.rallevel.alrozo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.rallevel.alrozo.service.common.utils.UIUtils;

/**
 * Draws a gray one-pixel ring around a filled red dot, with the number in white at its center.
 * The measured size is fixed and ignores the parent's measure specs.
 */
public class MessageNumbersView extends View {

    // Paint使用的变量
    private Paint mPanit;

    // 文本内容
    private String messageNumber = "0";

    // 外层circle 线条宽度
    private int outterArcWidth = 1;

    public MessageNumbersView(Context context) {
        super(context);
    }

    public MessageNumbersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRes();
    }

    private void initRes() {
        mPanit = new Paint();
        // 去除锯齿
        mPanit.setAntiAlias(true);
        mPanit.setColor(Color.RED);
    }

    /**
     * Any string is accepted and drawn unchanged; invalidate() only schedules a redraw and, like
     * other view calls, belongs on the UI thread.
     */
    public void setMessageNumber(String number) {
        this.messageNumber = number;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int radus = UIUtils.dip2px(10);
        // With outterArcWidth 1 and dip2px(10) returning 20, both sides are (4 + 20) * 2 = 48 px.
        setMeasuredDimension((4 * outterArcWidth + radus) * 2,
                (4 * outterArcWidth + radus) * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A fresh paint on each frame keeps drawing independent of initRes, which only the
        // two-argument constructor runs.
        mPanit = new Paint();
        // 去除锯齿
        mPanit.setAntiAlias(true);
        mPanit.setColor(Color.RED);

        int radusInner = UIUtils.dip2px(5);
        // 外层圆圈 - 画空心
        mPanit.setColor(Color.GRAY);
        mPanit.setStyle(Style.STROKE);
        mPanit.setStrokeWidth(1);
        // Ring and dot share the centre 2 + radusInner; if radusInner is 10, the centre is 12, the
        // dot radius is 10 and the 1 px ring radius is 11.
        canvas.drawCircle(2 * outterArcWidth + radusInner, 2 * outterArcWidth
                        + radusInner, outterArcWidth + radusInner,
                mPanit);

        // 内层圆圈 -- 画实心
        mPanit.setColor(Color.RED);
        mPanit.setStyle(Style.FILL);

        canvas.drawCircle(2 * outterArcWidth + radusInner, 2 * outterArcWidth
                + radusInner, radusInner, mPanit);

        // 文字画笔设置
        mPanit.setColor(Color.WHITE);
        mPanit.setTextSize(UIUtils.sp2px(12));
        mPanit.setTextAlign(Align.CENTER);
        // Subtracting half of descent + ascent moves the baseline so the glyphs are vertically
        // centred; for example, ascent -11 and descent 3 give +4 px.
        canvas.drawText(messageNumber, 2 * outterArcWidth + radusInner,
                2 * outterArcWidth + radusInner
                        - (mPanit.descent() + mPanit.ascent()) / 2, mPanit);
    }

}
