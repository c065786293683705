/*
 * Draws a circular progress ring: a filled inner disc, a gray track, a colored arc and an outer
 * white ring, with optional text and an optional icon. setProgress records a target fraction, a
 * start value and a start time, and each onDraw calls drawArc, which interpolates toward the
 * target and keeps invalidating until it is reached. The geometry derives from radiusLength:
 * strokes are radiusLength / 15 wide, and circleX, circleY and mRingRect are computed in the
 * two-argument constructor and updated by setRadiusLength, setCircleX and setCircleY.
 */
package com.rallevel.alrozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.service.common.utils.UIUtils;

/**
 * function:progressring
 * 
 */
public class RingView extends View {

    private Paint mPaint = new Paint();// 绘图画笔
    private long mStartTime;// 开始时间
    private float mProgress;// 当前进度

    private RectF mRingRect = new RectF();// 进度圆弧的外接矩形
    private int circleX;// 园心X坐标
    private int circleY;// 园心Y坐标
    private Context mContext;

    // 进度动画
    private long mEndTime;// 动画时长，用于计算百分比
    private float mStartProgress;
    private float mCurrentProgress;
    /**
     * Multiplier from progress to degrees, so progress 1 maps to a full 360° sweep.
     */
    private final static float RATION = 360;
    private final static int START_PROGRESS = -90;// 开头默认为-90，即12点钟方向
    /**
     * Animation length in ms, used when setProgress is called with smooth true.
     */
    private final static int SET_PROGRESS_END_TIEM = 2000;

    private float mSweep;// 经过百分比换算后的当前进度

    private int circleIcon;
    private int innerCircleFillColor;
    private int ringFillColor;
    /**
     * 半径
     */
    private float radiusLength;
    private int fontSize;
    private String text;
    private int circleContentWidth;

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // mPaint is created with the field, so it exists for every constructor.
        mPaint.setTextSize(fontSize);
    }

    /**
     * No invalidate here, so new text shows on the next redraw.
     */
    public void setText(String text) {
        this.text = text;
        mPaint.setTextSize(24);
        mPaint.setTextAlign(Align.CENTER);
    }

    public int getRingFillColor() {
        return ringFillColor;
    }

    public void setRingFillColor(int fillColor) {
        this.ringFillColor = fillColor;
    }

    /**
     * The arc animates from the current drawn value (mStartProgress) to progress over 2000 ms when
     * smooth, or without animation otherwise; progress 0 clears mCurrentProgress so the next call
     * starts from empty.
     */
    public void setProgress(float progress, boolean smooth) {
        mProgress = progress;
        if (mProgress == 0) {
            mCurrentProgress = 0;
        }
        mStartProgress = mCurrentProgress;
        mStartTime = System.currentTimeMillis();
        if (smooth) {
            mEndTime = SET_PROGRESS_END_TIEM;
        } else {
            mEndTime = 0;
        }

        invalidateSafe();
    }

    /**
     * invalidate() is only for the UI thread, while postInvalidate() queues the redraw from other
     * threads, so setProgress may be called from any thread.
     */
    private void invalidateSafe() {
        if (UIUtils.isRunInMainThread()) {
            invalidate();
        } else {
            postInvalidate();
        }

    }

    /**
     * This constructor and the one-argument one read no attributes, so radiusLength stays 0 and
     * onMeasure reports 0 x 0 until setRadiusLength runs.
     */
    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute indexes 0 to 7 are positions in the R.styleable.RingView array and must follow
        // its order; the TypedArray is recycled once it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RingView);

        int widthPixels = UIUtils.getScreenWidht();
        // The default radius is an eighth of the screen width, so 1080 px gives 135.
        int density = widthPixels / 8;
        radiusLength = array.getDimensionPixelOffset(0, density);

        innerCircleFillColor = array.getColor(1, Color.BLACK);
        String colorString = Integer.toHexString(innerCircleFillColor);
        Log.i("hex", colorString);

        ringFillColor = array.getColor(2, Color.GREEN);
        fontSize = array.getDimensionPixelSize(6, 0);
        circleIcon = array.getResourceId(7, 0);
        text = array.getString(5);

        array.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Style.STROKE);
        mPaint.setTextSize(fontSize);
        mRingRect = new RectF();

        // Before layout, getLeft() and getTop() are 0, so with radius 150 the centre lands at 30 +
        // 150 = 180, the middle of the 360 px box from onMeasure.
        circleX = (int) (getLeft() + ((radiusLength / 15.0f) * 3) + radiusLength);
        circleY = (int) (getTop() + ((radiusLength / 15.0f) * 3) + radiusLength);

        mStartTime = System.currentTimeMillis();// 获取开始时间

        // The arc's rectangle is one stroke larger than the radius, so the progress arc runs along
        // the gray track drawn at radiusLength + radiusLength / 15.
        mRingRect.left = circleX - radiusLength - (radiusLength / 15.0f);
        mRingRect.top = circleY - radiusLength - (radiusLength / 15.0f);
        mRingRect.bottom = circleY + radiusLength + (radiusLength / 15.0f);
        mRingRect.right = circleX + radiusLength + (radiusLength / 15.0f);

        layout((int) (circleX - radiusLength),
                (int) (circleY - radiusLength),
                (int) (circleX + radiusLength),
                (int) (circleY + radiusLength));
    }

    public int getCircleX() {
        return circleX;
    }

    public void setCircleX(int circleX) {
        this.circleX = circleX;

        // Only the horizontal edges of mRingRect follow a new centre, and no redraw is requested.
        mRingRect.left = circleX - radiusLength - (radiusLength / 15.0f);
        mRingRect.right = circleX + radiusLength + (radiusLength / 15.0f);
    }

    public int getCircleY() {
        return circleY;
    }

    public void setCircleY(int circleY) {
        this.circleY = circleY;
        mRingRect.top = circleY - radiusLength - (radiusLength / 15.0f);
        mRingRect.bottom = circleY + radiusLength + (radiusLength / 15.0f);
    }

    public RingView(Context context) {
        super(context);
    }

    /**
     * Drawing order sets the layering: fill, white edge, gray track, progress arc over the track,
     * outer white ring, then text and icon on top. text and circleIcon are drawn only when they
     * are set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 内圆填充
        mPaint.setColor(innerCircleFillColor);
        mPaint.setStyle(Style.FILL);
        canvas.drawCircle(circleX, circleY, radiusLength, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth((float) (radiusLength / (15.0f)));// 笔刷宽度
        mPaint.setStyle(Style.STROKE);
        canvas.drawCircle(circleX, circleY, radiusLength, mPaint);

        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth((float) (radiusLength / (15.0f)));
        canvas.drawCircle(circleX, circleY, radiusLength
                + (radiusLength / (15.0f)), mPaint);

        drawArc(canvas);

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth((float) (radiusLength / (15.0f)));
        // The outer white ring sits one stroke outside the track, at radiusLength plus two
        // strokes.
        canvas.drawCircle(circleX, circleY, radiusLength + ((radiusLength / 15.0f) * 2), mPaint);
        // Stroke 1 and FILL set up the paint for the text and the bitmap after the ring strokes.
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Style.FILL);
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setTextSize(fontSize);
        if (text != null) {
            canvas.drawText(text, circleX, circleY + fontSize, mPaint);
        }

        Bitmap b = BitmapFactory.decodeResource(this.getResources(), circleIcon);
        if (b != null) {
            // The icon is centred horizontally with its bottom edge on circleY, above the text,
            // whose baseline is fontSize below the centre.
            canvas.drawBitmap(b, circleX - b.getWidth() / 2 , circleY - b.getHeight() , mPaint);
        }
    }

    private void drawArc(Canvas canvas) {

        long currentTime = System.currentTimeMillis();

        // Example: smooth, 500 ms elapsed of 2000 gives percent 0.25; moving from 0.2 toward 0.6,
        // the current value is 0.2 + 0.4 * 0.25 = 0.3, a 108° sweep.
        float percent = 0;
        if (mProgress == 100) {
            percent = 1;
        } else {
            // Elapsed time below zero, as when the clock moves back, holds the arc at its start
            // value.
            if (currentTime - mStartTime < 0) {
                percent = 0;
            } else if (currentTime - mStartTime > mEndTime) {
                percent = 1;
            } else {
                percent = (float) (currentTime - mStartTime) / mEndTime;
            }
        }
        mPaint.setColor(ringFillColor);
        mCurrentProgress = mStartProgress
                + (mProgress - mStartProgress) * percent;

        mSweep = mCurrentProgress * RATION;

        // 传递圆弧的外接矩形、起始角度（所能看见的角度）、扇形角度（进度）、是否连接到圆心
        canvas.drawArc(mRingRect, START_PROGRESS, -mSweep, false, mPaint);

        // Frames keep being requested until percent reaches 1. When mProgress is 100, the full
        // progress is drawn at once.
        if (percent != 1) {
            // 绘制下一帧进度
            invalidate();
        }
    }

    public int getCircleContentWidth() {
        return circleContentWidth;
    }

    public void setCircleContentWidth(int circleContentWidth) {
        this.circleContentWidth = circleContentWidth;
    }

    public float getRadiusLength() {
        return radiusLength;
    }

    public void setRadiusLength(float radiusLength) {
        this.radiusLength = radiusLength;

        // Here the centre sits radiusLength from the view's left and top, and mStartTime is reset,
        // so a running progress animation restarts its timing from the current start value.
        circleX = (int) (getLeft() + radiusLength );
        circleY = (int) (getTop() + radiusLength );
        mStartTime = System.currentTimeMillis();// 获取开始时间

        mRingRect.left = circleX - radiusLength
                - (radiusLength / 15.0f);
        mRingRect.top = circleY - radiusLength
                - (radiusLength / 15.0f);
        mRingRect.bottom = circleY + radiusLength
                + (radiusLength / 15.0f);
        mRingRect.right = circleX + radiusLength
                + (radiusLength / 15.0f);
        layout((int) (circleX - radiusLength),
                (int) (circleY - radiusLength),
                (int) (circleX + radiusLength),
                (int) (circleY + radiusLength));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each side is the radius plus three strokes, doubled: radius 150 gives (150 + 30) * 2 =
        // 360 px, regardless of the specs.
        setMeasuredDimension(
                (int) (radiusLength + ((radiusLength / 15.0f) * 3)) * 2,
                (int) (radiusLength + ((radiusLength / 15.0f) * 3)) * 2);

    }
}
