package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Decodes a drawable resource in RGB_565, half the memory of the default, for the large guide
	 * and instruction pictures.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	/**
	 * A copy scaled to half width and half height (a quarter of the pixels), small enough for
	 * share thumbnails; null stays null.
	 */
	public static Bitmap setBigSmall(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(0.5f, 0.5f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
