/*
 * Draws a 240-degree gauge for a score from 0 to 1000: a thick background track with a thinner
 * inner arc, a lighter arc covering the score's share, tick marks every 200 points, and rotated
 * labels for the numbers and for the letter bands between them, with the score or a waiting
 * message in the centre. All geometry is laid out for a 1080-pixel-wide screen and multiplied by
 * scale, which setSize derives from the device width when the view is built. setScore and
 * setRefresh change what is shown and request a redraw.
 */
package com.rallevel.alrozo.creditfile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.rallevel.alrozo.other.utils.DeviceUtil;

/**
 * 自定义的view，内容是显示一个进度弧
 * 
 */
public class CreditLevelView extends View {

	private Context context;
	//<!-- 设备的宽度-->
	private int screenWidth = 0;
	
	//屏幕宽度的一半
	private int halfWidth = 0;
	/**
	 * Screen width over 1080; every coordinate, stroke width and text size below is multiplied by
	 * it.
	 */
	private float scale = 1;
	private int score = 0;
	/**
	 * When true the centre shows a fixed waiting message instead of the score.
	 */
	private boolean refresh = false;
	
	//小的圆弧对象
	private RectF innerRect;
	//大的圆弧对象
	private RectF outerRect;
	//进度条描边Paint
	private Paint baseArcPaint;
	//内部circle描边Paint
	private Paint innerArcPaint;
	private Paint tickPaint;

	public CreditLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setSize();
	}

	public CreditLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setSize();
	}

	public CreditLevelView(Context context) {
		super(context);
		this.context = context;
		setSize();
	}
	
	private void initRects(){
		// Both rectangles share the centre (540, 345) of the 1080 layout; the outer arc has radius
		// 280 and the inner one 230.
		outerRect = new RectF(260*scale, 65*scale, 820*scale, 625*scale);
		innerRect = new RectF(310*scale, 115*scale, 770*scale, 575*scale);
	}

	/**
	 * 通过计算得出进度条弧度
	 * 
	 * @param canvas
	 */
	private void drawScoreArc(Canvas canvas) {
		// Integer arithmetic: 750 gives 180 degrees, 1000 fills the 240-degree track, and
		// fractions are dropped, so 999 gives 239.
		int angle = score*240/1000;
		baseArcPaint.setColor(Color.parseColor("#A5E4F8"));
		// Reuses baseArcPaint, so drawBaseArcs must run first to create it and set its stroke.
		canvas.drawArc(outerRect,150, angle, false, baseArcPaint);
	}

	/****画背景圆弧***/
	private void drawBaseArcs(Canvas canvas) {
		baseArcPaint = new Paint();
		baseArcPaint.setColor(Color.parseColor("#4DBDEE"));
		//设置性质为边框
		baseArcPaint.setStyle(Paint.Style.STROKE);
		baseArcPaint.setStrokeWidth(30*scale);
		// Android measures angles clockwise from the positive x axis, so the track runs from lower
		// left over the top to lower right, leaving a 120-degree gap at the bottom.
		canvas.drawArc(outerRect, 150, 240, false,baseArcPaint);
		
		innerArcPaint = new Paint();
		innerArcPaint.setColor(Color.parseColor("#4DBDEE"));
		innerArcPaint.setStyle(Paint.Style.STROKE);
		innerArcPaint.setStrokeWidth(5*scale);
		canvas.drawArc(innerRect, 150, 240, false,innerArcPaint);
		
	}
	
	private void drawLabels(Canvas canvas){
		// Moves the origin to the gauge centre; this and the rotations below are not undone, so
		// anything drawn after this method in onDraw would inherit them.
		canvas.translate(540*scale, 345*scale);
		// The paint made by drawBaseArcs is switched to fill for text; drawBaseArcs builds a new
		// one on each draw.
		innerArcPaint.setStyle(Paint.Style.FILL);
		innerArcPaint.setTypeface(Typeface.DEFAULT);
		innerArcPaint.setTextSize(100*scale);
		innerArcPaint.setColor(Color.parseColor("#FFFFFF"));
		if(!refresh){
			String scoreStr = new StringBuilder(String.valueOf(score)).toString();
			// The x offset grows with the digit count to roughly centre the number at the 100-unit
			// text size.
			canvas.drawText(new StringBuilder(String.valueOf(score)).toString(), -26*scoreStr.length()*scale, 25*scale, innerArcPaint);
			innerArcPaint.setTextSize(60*scale);
			canvas.drawText("信用分", -80*scale, 120*scale, innerArcPaint);
		}else{
			innerArcPaint.setTextSize(60*scale);
			canvas.drawText("预计1分钟", -130*scale, 30*scale, innerArcPaint);
		}
		
		innerArcPaint.setTextSize(25*scale);
		innerArcPaint.setColor(Color.parseColor("#4DBDEE"));
		// Rotating by -120 turns the upward axis to the 150-degree start of the arc; each
		// 48-degree step, a fifth of 240, reaches the next 200 points, ending with 1000 at the
		// arc's end.
		canvas.rotate(-120);
		
		canvas.drawText("0", 0*scale, -238*scale, innerArcPaint);
		canvas.rotate(48);
		canvas.drawText("200", -20*scale, -238*scale, innerArcPaint);
		canvas.rotate(48);
		canvas.drawText("400", -20*scale, -238*scale, innerArcPaint);
		canvas.rotate(48);
		canvas.drawText("600", -20*scale, -238*scale, innerArcPaint);
		canvas.rotate(48);
		canvas.drawText("800", -20*scale, -238*scale, innerArcPaint);
		canvas.rotate(48);
		canvas.drawText("1000", -30*scale, -238*scale, innerArcPaint);
		
		// Stepping back 24 and then 48 degrees at a time puts each letter midway between two
		// numbers, from A+ in the 800 to 1000 band down to D in 0 to 200, at radius 200 inside the
		// inner arc.
		canvas.rotate(-24);
		canvas.drawText("A+", -20*scale, -200*scale, innerArcPaint);
		canvas.rotate(-48);
		canvas.drawText("A", -20*scale, -200*scale, innerArcPaint);
		canvas.rotate(-48);
		canvas.drawText("B", -20*scale, -200*scale, innerArcPaint);
		canvas.rotate(-48);
		canvas.drawText("C", -20*scale, -200*scale, innerArcPaint);
		canvas.rotate(-48);
		canvas.drawText("D", -20*scale, -200*scale, innerArcPaint);
		
	}
	
	private void drawTicks(Canvas canvas){
		tickPaint = new Paint();
		tickPaint.setColor(Color.parseColor("#009DE5"));
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeWidth(30*scale);
		// Start angles are 150 plus 48, 96, 144 and 192, marking 200, 400, 600 and 800 on the
		// track.
		canvas.drawArc(outerRect, 198, 0.5f, false,tickPaint);
		canvas.drawArc(outerRect, 246, 0.5f, false,tickPaint);
		canvas.drawArc(outerRect, 294, 0.5f, false,tickPaint);
		canvas.drawArc(outerRect, 342, 0.5f, false,tickPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: drawBaseArcs creates the paints the later calls reuse, and drawLabels
		// changes the canvas transform, so it goes last.
		drawBaseArcs(canvas);
		drawScoreArc(canvas);
		drawTicks(canvas);
		drawLabels(canvas);
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
		postInvalidate();
	}

	public void setScore(int score){
		this.score = score;
		postInvalidate();
	}
	
	public void setSize(){
		//<!-- 设备的宽度-->
		screenWidth = DeviceUtil.getScreenWidth(context);
		halfWidth = screenWidth / 2;
		//圆盘放大的比率
		scale = screenWidth/1080f;
		// The rectangles depend on scale, so they are rebuilt here after scale is set.
		initRects();
	}
}
