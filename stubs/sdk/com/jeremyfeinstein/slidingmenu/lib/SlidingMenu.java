// Stand-in for the SlidingMenu library's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (not
// served by any repository): a menu panel behind the content, on its left. Showing the menu slides
// the content to the right until only the behind offset of it stays in sight; showing the content
// slides it back. The content can be dragged open and shut as the touch mode allows.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/**
	 * The menu is on the left of the content.
	 */
	public static final int LEFT = 0;

	/**
	 * Touch modes of the content: a drag from its left edge, a drag from anywhere on it, or none.
	 */
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private static final long DURATION = 250;
	/**
	 * Width of the edge a margin-mode drag starts in, in dp.
	 */
	private static final int MARGIN_DP = 48;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean menuShowing;

	private final int touchSlop;
	private float downX;
	private float downY;
	private float downTranslation;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Which side the menu is on; the menu here is always on the left (LEFT).
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/**
	 * How much of the content stays in sight while the menu shows.
	 */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	/**
	 * How much the menu fades while the content covers it: 0 not at all, 1 fully.
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu(boolean animate) {
		menuShowing = true;
		slideTo(menuWidth(), animate);
	}

	public void showContent() {
		menuShowing = false;
		slideTo(0, true);
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu(true);
		}
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void slideTo(float x, boolean animate) {
		if (x > 0) {
			behind.setVisibility(View.VISIBLE);
		}
		above.animate().cancel();
		if (animate) {
			above.animate().translationX(x).setDuration(DURATION).setUpdateListener(
					new android.animation.ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(android.animation.ValueAnimator animation) {
							onSlide();
						}
					}).withEndAction(new Runnable() {
						@Override
						public void run() {
							onSlide();
						}
					});
		} else {
			above.setTranslationX(x);
			onSlide();
		}
	}

	/**
	 * The menu fades with how much of it the content still covers, and hides once covered.
	 */
	private void onSlide() {
		float open = menuWidth() == 0 ? 0 : above.getTranslationX() / menuWidth();
		behind.setAlpha(1 - fadeDegree * (1 - open));
		behind.setVisibility(above.getTranslationX() > 0 ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow lies along the content's left edge while the menu is out.
		if (shadowDrawable != null && shadowWidth > 0 && above.getTranslationX() > 0) {
			int left = (int) above.getTranslationX();
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downTranslation = above.getTranslationX();
			dragging = false;
			// A tap on the content in sight beside the open menu closes the menu.
			return menuShowing && ev.getX() >= downTranslation;
		case MotionEvent.ACTION_MOVE:
			if (canDrag() && Math.abs(ev.getX() - downX) > touchSlop
					&& Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	private boolean canDrag() {
		if (menuShowing) {
			return downX >= downTranslation;
		}
		switch (touchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			return downX <= MARGIN_DP * getResources().getDisplayMetrics().density;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && canDrag() && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				float x = Math.max(0, Math.min(menuWidth(), downTranslation + ev.getX() - downX));
				above.animate().cancel();
				above.setTranslationX(x);
				onSlide();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				if (above.getTranslationX() > menuWidth() / 2f) {
					showMenu(true);
				} else {
					showContent();
				}
			} else if (menuShowing) {
				showContent();
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				slideTo(menuShowing ? menuWidth() : 0, true);
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
