package com.rallevel.alrozo.home.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.other.api.home.HomePageBanner;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.List;
import java.util.Timer;

/**
 * Home banner that pages through the banner images on its own. A Timer fires every switch time,
 * and AutoBannerTimerTask hands the tick to scrollHandler on the UI thread, which moves one page
 * to the right. The adapter is endless, so the pages wrap around. A touch stops the timer until
 * the finger is lifted. The indicator dots go into the given layout, one per banner.
 */
@SuppressWarnings("deprecation")
public class AutoBannerView extends Gallery implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener, View.OnTouchListener {

	/**
	 * Receives the timer ticks on the UI thread. AutoBannerTimerTask posts to it.
	 */
	final Handler scrollHandler = new AutoBannerHandler(this);

	private Context context;
	private List<HomePageBanner> banners;
	/**
	 * Milliseconds between two pages.
	 */
	private int switchTime;
	private LinearLayout indicatorLayout;
	private int focusedId;
	private int normalId;
	private ImageView[] indicatorImages;
	private Timer timer;
	private BannerItemClickListener myOnItemClickListener;

	public AutoBannerView(Context context) {
		super(context);
		this.context = context;
	}

	public AutoBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AutoBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Shows the banners and starts paging. focusedId and normalId are the drawables of the current
	 * and the other indicator dots. The list must not be empty.
	 */
	public void startAutoScroll(Context context, int switchTime, LinearLayout indicatorLayout,
			int focusedId, int normalId, List<HomePageBanner> banners) {
		this.context = context;
		this.switchTime = switchTime;
		this.indicatorLayout = indicatorLayout;
		this.focusedId = focusedId;
		this.normalId = normalId;
		this.banners = banners;

		setAdapter(new BannerAdapter());
		setOnItemClickListener(this);
		setOnItemSelectedListener(this);
		setOnTouchListener(this);
		setSpacing(0);
		setSoundEffectsEnabled(false);
		setFocusableInTouchMode(true);

		initIndicators();

		// Start in the middle of the endless adapter, on the first banner, so that both
		// directions can be scrolled.
		int middle = Integer.MAX_VALUE / 2;
		setSelection(middle - middle % banners.size());

		startTimer();
	}

	public void stopAutoScroll() {
		stopTimer();
	}

	public void setMyOnItemClickListener(BannerItemClickListener listener) {
		this.myOnItemClickListener = listener;
	}

	private void initIndicators() {
		if (indicatorLayout == null) {
			return;
		}
		indicatorLayout.removeAllViews();
		indicatorImages = new ImageView[banners.size()];
		for (int i = 0; i < banners.size(); i++) {
			ImageView dot = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 0, 5, 0);
			dot.setLayoutParams(params);
			dot.setBackgroundResource(i == 0 ? focusedId : normalId);
			indicatorImages[i] = dot;
			indicatorLayout.addView(dot);
		}
	}

	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new AutoBannerTimerTask(this), switchTime, switchTime);
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A fling moves exactly one page, to the left or the right by its direction.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int keyCode = velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return true;
	}

	/**
	 * Paging pauses while the finger is down and starts again when it is lifted.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			startTimer();
		} else {
			stopTimer();
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (myOnItemClickListener != null) {
			myOnItemClickListener.onItemClick(position % banners.size());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (indicatorImages == null) {
			return;
		}
		int current = position % banners.size();
		for (int i = 0; i < indicatorImages.length; i++) {
			indicatorImages[i].setBackgroundResource(i == current ? focusedId : normalId);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Endless adapter: position p shows banner p modulo the banner count.
	 */
	private class BannerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return banners.get(position % banners.size());
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new Gallery.LayoutParams(
						Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			}
			HomePageBanner banner = banners.get(position % banners.size());
			ImageLoader.getInstance().displayImage(banner.getBannerUrl(), imageView,
					CommonUtils.getDefaultDisplayOptions());
			return imageView;
		}
	}
}
