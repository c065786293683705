package com.rallevel.alrozo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.api.turnpicture.TurnPicture;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.util.List;

/**
 * A banner of turning pictures: it moves on to the next picture every few seconds, round and
 * round, and a row of dots shows which picture is in front. A tap reports the picture's position.
 */
@SuppressWarnings("deprecation")
public class FlowGallery extends Gallery {

	/**
	 * Hears which picture was tapped, by its position in the list given to start.
	 */
	public interface MyOnItemClickListener {
		void onItemClick(int postion);
	}

	private static final int DOT_DP = 8;

	private final Handler handler = new Handler();
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (getCount() > 1) {
				setSelection((getSelectedItemPosition() + 1) % getCount(), true);
			}
			handler.postDelayed(this, switchTime);
		}
	};

	private List<TurnPicture> pictures;
	private LinearLayout ovalLayout;
	private int switchTime;
	private MyOnItemClickListener myOnItemClickListener;

	public FlowGallery(Context context) {
		super(context);
	}

	public FlowGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		myOnItemClickListener = listener;
	}

	/**
	 * Shows pictures, one dot each in ovalLayout, and turns to the next every switchTime
	 * milliseconds.
	 */
	public void start(Context context, int switchTime, LinearLayout ovalLayout, List<TurnPicture> pictures) {
		this.pictures = pictures;
		this.ovalLayout = ovalLayout;
		this.switchTime = switchTime;
		setAdapter(new PictureAdapter(context));

		int size = (int) (DOT_DP * context.getResources().getDisplayMetrics().density);
		ovalLayout.removeAllViews();
		for (int i = 0; i < pictures.size(); i++) {
			View dot = new View(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			ovalLayout.addView(dot, lp);
		}
		showDot(0);

		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showDot(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (myOnItemClickListener != null) {
					myOnItemClickListener.onItemClick(position);
				}
			}
		});

		handler.removeCallbacks(turn);
		handler.postDelayed(turn, switchTime);
	}

	private void showDot(int position) {
		for (int i = 0; i < ovalLayout.getChildCount(); i++) {
			GradientDrawable oval = new GradientDrawable();
			oval.setShape(GradientDrawable.OVAL);
			oval.setColor(i == position ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
			ovalLayout.getChildAt(i).setBackgroundDrawable(oval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	private class PictureAdapter extends BaseAdapter {

		private final Context context;

		PictureAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return pictures.size();
		}

		@Override
		public Object getItem(int position) {
			return pictures.get(position);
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
				imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			String url = StringUtil.getPictueUrl(pictures.get(position).getAddress());
			ImageLoader.getInstance().displayImage(ApiConfig.rewriteUrl(url), imageView);
			return imageView;
		}
	}
}
