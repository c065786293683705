package com.rallevel.alrozo.other.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal download progress bar (0 to 100) with the percentage written on it.
 */
public class ProgressBarView extends View {

	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public ProgressBarView(Context context) {
		super(context);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Values are clamped to 0..100.
	 */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int minHeight = (int) (getResources().getDisplayMetrics().density * 20);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(minHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		rect.set(0, 0, width, height);
		paint.setColor(Color.parseColor("#dddddd"));
		canvas.drawRoundRect(rect, radius, radius, paint);
		rect.set(0, 0, width * progress / 100f, height);
		paint.setColor(Color.parseColor("#f87b77"));
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(height * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		float baseline = height / 2 - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(progress + "%", width / 2, baseline, paint);
	}
}
