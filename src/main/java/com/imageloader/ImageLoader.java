package com.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rallevel.alrozo.other.config.ApiConfig;

/**
 * The left menu's photo loader. Universal Image Loader, which the app sets up at its start, loads
 * and caches the pictures; the host of a picture's address is replaced by the app's backend host.
 */
public class ImageLoader {

	/**
	 * Corner radius that rounds a photo of the menu's size into a circle.
	 */
	private static final int ROUND_RADIUS = 180;

	private final DisplayImageOptions roundOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(ROUND_RADIUS))
			.build();

	public ImageLoader(Context context) {
	}

	/**
	 * Loads the picture at url into imageView, rounded.
	 */
	public void DisplayImageRound(String url, ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.displayImage(ApiConfig.rewriteUrl(url), imageView, roundOptions);
	}
}
