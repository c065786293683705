package com.rallevel.alrozo.creditlimit;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 左右滑动附加效果
 * 
 */

@SuppressLint("NewApi")
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

	private static float minScale = 0.9F;

	private static float middleRatio = 0.5F;

	@SuppressLint("NewApi")
	private void applyPageTransform(View page, float position, int width, int height, float scaleFactor) {
		float vMargin = height * (1 - scaleFactor) / 2;
		float hMargin = width * (1 - scaleFactor) / 2;

		if (position < 0) {
			page.setTranslationX(hMargin - vMargin / 4);
		} else {
			page.setTranslationX(-hMargin + vMargin / 4);
		}

		page.setScaleX(scaleFactor);
		page.setScaleY(scaleFactor);
	}

	// 进行缩放和透明度
	@SuppressLint("NewApi")
	@Override
	public void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		int pageHeight = page.getHeight();
		// Scale falls with distance but never goes below 0.9: position 0.05 gives 0.95, and 0.5 or
		// beyond gives 0.9.
		float scaleFactor = Math.max(minScale, 1 - Math.abs(position));

		// All three ranges apply the same transform and keep full opacity.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			applyPageTransform(page, position, pageWidth, pageHeight, scaleFactor);
			page.setAlpha(1);

		} else if (position <= 1) { // [-1,1]
			// Modify the default slide transition to shrink the page as well
			applyPageTransform(page, position, pageWidth, pageHeight, scaleFactor);
			page.setAlpha(1);

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			applyPageTransform(page, position, pageWidth, pageHeight, scaleFactor);
			page.setAlpha(1);
		}

	}
}
