package com.rallevel.alrozo.other.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a picture from a file at a size fit for upload, and writes it back as JPEG.
 */
public class ImageUtil {

	/**
	 * JPEG quality of saved pictures.
	 */
	private static final int JPEG_QUALITY = 80;

	/**
	 * What a background save tells its caller, on the main thread.
	 */
	public interface SaveJPEGListener {
		void handleSuccess();

		void handleFail(String msg);
	}

	/**
	 * Decodes the picture at path, halving its size until its longer side is no more than
	 * maxSize pixels, e.g. a 4000x3000 photo with maxSize 2160 comes out 2000x1500. Null when the
	 * file cannot be decoded.
	 */
	public static Bitmap decodeBitmap(String path, int maxSize) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longer = Math.max(options.outWidth, options.outHeight);
		int sampleSize = 1;
		while (maxSize > 0 && longer / sampleSize > maxSize) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes bitmap to path as JPEG and remembers the file as FileUtils.getFile(). False when
	 * bitmap is null or the file cannot be written.
	 */
	public static boolean saveJPGE_After(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) {
			return false;
		}
		File file = new File(path);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
			out.flush();
			if (saved) {
				FileUtils.setFile(file);
			}
			return saved;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Saves on a background thread, then calls listener on the main thread: handleSuccess once
	 * the file is written, handleFail with a message otherwise.
	 */
	public static void saveJPGE_After(final Bitmap bitmap, final String path,
			final SaveJPEGListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				final boolean saved = saveJPGE_After(bitmap, path);
				handler.post(new Runnable() {

					@Override
					public void run() {
						if (saved) {
							listener.handleSuccess();
						} else {
							listener.handleFail("图片处理失败，请重新选择");
						}
					}
				});
			}
		}).start();
	}
}
