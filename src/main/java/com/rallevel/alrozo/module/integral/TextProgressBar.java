/*
 * A ProgressBar that, after drawing its normal bar, paints two fixed white labels over it: "1000"
 * near the right end and "100" near the left. Every constructor calls initText, so the shared
 * Paint exists before the first draw. onDraw sets the text size from the screen width on each
 * pass, then resets the paint back to white anti-aliased text.
 */
package com.rallevel.alrozo.module.integral;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.rallevel.alrozo.service.common.utils.UIUtils;

public class TextProgressBar extends ProgressBar {
	private Paint mPaint;
	private String text;
	private String textToukui;
	private String textFuli;
	private int index = 0;

	public TextProgressBar(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		initText();
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initText();
	}

	public TextProgressBar(Context context) {
		super(context);
		initText();
	}

	@Override
	public void setProgress(int progress) {
		super.setProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		// The text size is one thirtieth of the value from UIUtils.getScreenWidht(). For example,
		// 1080 gives 36.
		float sizetext = UIUtils.getScreenWidht() / 30;
		mPaint.setTextSize(sizetext);
		textToukui = "1000";
		mPaint.getTextBounds(textToukui, 0, textToukui.length(), rect);
		// The right label starts two text sizes in from the right edge, shifted left by its
		// bounds' centerX. For example, width 600, size 36 and centerX 30 give x = 600 - 72 - 30 =
		// 498.
		int xtoukui = (int) (getWidth() - sizetext * 2 - rect.centerX());
		// Text bounds are measured from the baseline, so centerY is negative; subtracting it
		// lowers the baseline so the glyphs sit vertically centred.
		int ytoukui = getHeight() / 2 - rect.centerY();
		canvas.drawText(textToukui, xtoukui, ytoukui, this.mPaint);

		textToukui = "100";
		mPaint.getTextBounds(textToukui, 0, textToukui.length(), rect);
		int xFuli = getWidth() / 10 - rect.centerX();
		int yFuli = getHeight() / 2 - rect.centerY();
		canvas.drawText(textToukui, xFuli, yFuli, this.mPaint);
		// reset also clears the text size, but the next onDraw sets it again before measuring.
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
	}

	private void initText() {
		this.mPaint = new Paint();
		this.mPaint.setAntiAlias(true);
		this.mPaint.setColor(Color.WHITE);
	}

	private void setText(int progress) {
		text = progress + "";
	}
}
