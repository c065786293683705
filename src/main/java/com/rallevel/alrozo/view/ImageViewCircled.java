package com.rallevel.alrozo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture cut to the largest circle that fits in it, for user
 * photos.
 */
public class ImageViewCircled extends ImageView {

	private final Path clip = new Path();

	public ImageViewCircled(Context context) {
		super(context);
	}

	public ImageViewCircled(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewCircled(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
