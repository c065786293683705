package com.rallevel.alrozo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures of the older generation's screens.
 */
public class BitmapUtils {

	/**
	 * The picture file at path, scaled down to fit within width x height with its proportions
	 * kept (a smaller picture is not enlarged); null when the file cannot be decoded.
	 */
	public static Bitmap convertToBitmap(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		// Decode at the largest power-of-two reduction that still covers the target size.
		int sample = 1;
		while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null) {
			return null;
		}
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		if (scale >= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}

	/**
	 * A copy at half width and half height, for share thumbnails; the live generation's
	 * BitmapUtils does the work.
	 */
	public static Bitmap setBigSmall(Bitmap bitmap) {
		return com.rallevel.alrozo.other.utils.BitmapUtils.setBigSmall(bitmap);
	}
}
