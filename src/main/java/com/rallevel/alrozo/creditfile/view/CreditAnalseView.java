/*
 * Draws a five-axis radar chart: a pentagon outline with spokes, a filled polygon whose vertices
 * sit along each spoke in proportion to five scores, and the overall score as text in the middle.
 * Size is fixed at construction from the screen width rather than from layout measurement, and all
 * drawing happens around the chart centre after onDraw translates the canvas. Callers supply the
 * values through setScore, which stores them and asks for a redraw.
 */
package com.rallevel.alrozo.creditfile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.rallevel.alrozo.other.utils.DeviceUtil;

/**
 * 自定义的view，内容是显示一个五边形雷达图
 * 
 */
public class CreditAnalseView extends View {

	
	/**
	 * Kept so init can read the screen width.
	 */
	private Context context;

	/** View的宽度，单位px(像素) */
	private float viewWidth = 0;
	/** View的高度 */
	private float viewHeight = 0;
	/**
	 * Ratio of the screen width to a 1080-pixel reference; it sets the outline stroke width.
	 */
	private float scale = 1;

	// ++++++++++以下是蜘蛛球的属性++++++++++++
	//每个点到原点的距离
	private float radius = 1;
	/** 节点 */
	private RadarPoint[] points;
	private Paint linePaint;
	
	/***面积**/
	private Paint areaPaint;

	/** 分数 **/
	private String scoreText = "0";
	/**
	 * Fraction of the radius reached along each axis, matched by index to points; 0 puts the
	 * vertex at the centre and 1 on the outline.
	 */
	private float score0 = 0;
	private float score1 = 0;
	private float score2 = 0;
	private float score3 = 0;
	private float score4 = 0;

	private Paint textPaint;

	public CreditAnalseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public CreditAnalseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public CreditAnalseView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		// 五个顶点在单位圆上的坐标
		points = new RadarPoint[5];
		// Unit-circle coordinates with y pointing down, so index 0 is the top vertex and the rest
		// follow clockwise in 72-degree steps.
		RadarPoint first = new RadarPoint(this);
		first.normalizedX = 0;
		first.normalizedY = -1;
		points[0] = first;
		RadarPoint second = new RadarPoint(this);
		second.normalizedX = 0.95106f;
		second.normalizedY = -0.30902f;
		points[1] = second;
		RadarPoint third = new RadarPoint(this);
		third.normalizedX = 0.58779f;
		third.normalizedY = 0.80902f;
		points[2] = third;
		RadarPoint fourth = new RadarPoint(this);
		fourth.normalizedX = -0.58779f;
		fourth.normalizedY = 0.80902f;
		points[3] = fourth;
		RadarPoint fifth = new RadarPoint(this);
		fifth.normalizedX = -0.95106f;
		fifth.normalizedY = -0.30902f;
		points[4] = fifth;
		
		viewWidth = DeviceUtil.getScreenWidth(context);
		// Float division because viewWidth is a float; a 1080-pixel screen gives 1.
		scale = viewWidth/1080;
		
		// For a 1080-pixel screen the radius is about 140.9 and the height about 333.4, so the
		// half box of about 166.7 leaves room around the outline.
		radius = viewWidth * 60/460;
		viewHeight = viewWidth * 142/460;
		// Must come after radius and scale, which both need the screen width still held here;
		// copying the height makes the drawing box square.
		viewWidth = viewHeight;

	}

	// 画蜘蛛球
	private void drawOutline(Canvas canvas) {
		linePaint = new Paint();
		linePaint.setColor(Color.parseColor("#97EEf7"));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2*scale);
		// Coordinates are relative to the centre set in onDraw, so the outline is the unit
		// pentagon scaled by radius.
		canvas.drawLine(radius*points[0].normalizedX, radius*points[0].normalizedY, 
				radius*points[1].normalizedX, radius*points[1].normalizedY, linePaint);
		canvas.drawLine(radius*points[1].normalizedX, radius*points[1].normalizedY, 
				radius*points[2].normalizedX, radius*points[2].normalizedY, linePaint);
		canvas.drawLine(radius*points[2].normalizedX, radius*points[2].normalizedY, 
				radius*points[3].normalizedX, radius*points[3].normalizedY, linePaint);
		canvas.drawLine(radius*points[3].normalizedX, radius*points[3].normalizedY, 
				radius*points[4].normalizedX, radius*points[4].normalizedY, linePaint);
		canvas.drawLine(radius*points[4].normalizedX, radius*points[4].normalizedY, 
				radius*points[0].normalizedX, radius*points[0].normalizedY, linePaint);

		// 从中心向周围画的线
		canvas.drawLine(0, 0, radius*points[1].normalizedX, radius*points[1].normalizedY, linePaint);
		canvas.drawLine(0, 0, radius*points[2].normalizedX, radius*points[2].normalizedY, linePaint);
		canvas.drawLine(0, 0, radius*points[3].normalizedX, radius*points[3].normalizedY, linePaint);
		canvas.drawLine(0, 0, radius*points[4].normalizedX, radius*points[4].normalizedY, linePaint);
		canvas.drawLine(0, 0, radius*points[0].normalizedX, radius*points[0].normalizedY, linePaint);
	}
	
	private void drawArea(Canvas canvas){
		areaPaint = new Paint();
		areaPaint.setColor(Color.parseColor("#00BBED"));
		areaPaint.setStyle(Paint.Style.FILL);
		Path path = new Path();
		// Each vertex is its unit point scaled by radius and its score; with radius about 140.9, a
		// score1 of 0.5 gives roughly (67.0, -21.8).
		path.moveTo(score0*radius*points[0].normalizedX, score0*radius*points[0].normalizedY);
		path.lineTo(score1*radius*points[1].normalizedX, score1*radius*points[1].normalizedY);
		path.lineTo(score2*radius*points[2].normalizedX, score2*radius*points[2].normalizedY);
		path.lineTo(score3*radius*points[3].normalizedX, score3*radius*points[3].normalizedY);
		path.lineTo(score4*radius*points[4].normalizedX, score4*radius*points[4].normalizedY);
		path.lineTo(score0*radius*points[0].normalizedX, score0*radius*points[0].normalizedY);
		path.close();
		canvas.drawPath(path, areaPaint);
	}
	
	private void drawScoreText(Canvas canvas){
		textPaint = new Paint();
		textPaint.setColor(Color.parseColor("#FFFFFF"));
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setTextSize(viewWidth/6);
		// Shifts left by an amount that grows with the digit count to roughly centre the number;
		// in the 333.4 box a three-digit score starts about 45.5 px left of centre, with its
		// baseline about 22.2 px below it.
		canvas.drawText(scoreText, -viewWidth*scoreText.length()/22, viewWidth/15, textPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 移动到圆心
		canvas.translate(viewWidth/2, viewHeight/2);
		// The area is drawn before the outline so the lines stay visible on top of the fill, and
		// the text last so it sits above both.
		drawArea(canvas);
		drawOutline(canvas);
		drawScoreText(canvas);
	}

	public void setScore(float score0,float score1,float score2,float score3,float score4,int score){
		this.score0 = score0;
		this.score1 = score1;
		this.score2 = score2;
		this.score3 = score3;
		this.score4 = score4;
		this.scoreText = new StringBuilder(String.valueOf(score)).toString();
		// postInvalidate queues a redraw and may be called off the UI thread.
		postInvalidate();
	}
}
