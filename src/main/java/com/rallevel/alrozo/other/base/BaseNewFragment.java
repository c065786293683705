/*
 * Base fragment that builds every screen from the shared base_fragment layout, which has a
 * navigation bar frame and a content frame. onCreateView finds both frames and then calls the
 * subclass hooks setNavigationBarView, setContentView and initContentView, in that order. The bar
 * hook normally calls setNavigationBar, which fills the bar and wires its back icon and back area
 * to onBackAction. The setters for title, back and right buttons act only on views found in that
 * bar. The fragment also wraps a LoadingUtils progress helper.
 */
package com.rallevel.alrozo.other.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.utils.LoadingUtils;

public abstract class BaseNewFragment extends Fragment {

	private LoadingUtils loadingUtils;

	protected View commonBaseView;
	private ImageView butnNavigationBack;
	private View layoutNavigationBack;
	protected FrameLayout flContent;
	private FrameLayout flNavigationBar;
	protected Button butnNavigationRight;

	private TextView tvTitle;

	public void closeLoading() {
		try {
			if (loadingUtils != null) {
				loadingUtils.closeProgress();
				loadingUtils = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View getCommonBaseView() {
		return commonBaseView;
	}

	/**
	 * Runs after both the bar and the content have been attached, so subclasses can look up their
	 * content views here.
	 */
	public abstract void initContentView();

	/**
	 * Each view is optional and is looked up by id in the bar just added; listeners are attached
	 * only to views that exist, so a bar without a back control gets no back handling.
	 */
	private void initNavigationBarView() {
		butnNavigationBack = (ImageView) flNavigationBar
				.findViewById(R.id.iv_back);
		layoutNavigationBack = flNavigationBar.findViewById(R.id.back);
		butnNavigationRight = (Button) flNavigationBar
				.findViewById(R.id.butn_right);
		tvTitle = (TextView) flNavigationBar.findViewById(R.id.tv_title);
		if (butnNavigationBack != null) {
			butnNavigationBack.setOnClickListener(new BackIconListener(this));
		}
		if (layoutNavigationBack != null) {
			layoutNavigationBack
					.setOnClickListener(new BackLayoutListener(this));
		}
	}

	/**
	 * Empty by default; subclasses override it to react to both back controls.
	 */
	public void onBackAction() {
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingUtils = new LoadingUtils(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		commonBaseView = LayoutInflater.from(getActivity()).inflate(
				R.layout.base_fragment, null);
		flContent = (FrameLayout) commonBaseView
				.findViewById(R.id.fl_base_content);
		flNavigationBar = (FrameLayout) commonBaseView
				.findViewById(R.id.fl_navigation_bar);
		// The bar must be set first, because content setup may call setNavigationTitle, which
		// needs tvTitle.
		setNavigationBarView();
		setContentView();
		initContentView();
		return commonBaseView;
	}

	protected abstract void setContentView();

	protected void setContentView(int layoutResID) {
		View view = LayoutInflater.from(getActivity()).inflate(layoutResID,
				null);
		if (flContent != null) {
			flContent.addView(view);
		}
	}

	protected void setContentView(View view) {
		// Unlike the layout-id overload, this has no null check, so it must only be called once
		// onCreateView has found flContent.
		flContent.addView(view);
	}

	public void setNavigationBackButtonImageIcon(int imageIconResourceId) {
		if (butnNavigationBack != null) {
			butnNavigationBack.setImageResource(imageIconResourceId);
		}
	}

	public void setNavigationBackButtonVisible(Boolean isVisible) {
		if (butnNavigationBack != null) {
			// isVisible must not be null, since comparing it with true unboxes it; false gives
			// INVISIBLE, which keeps the button's space.
			butnNavigationBack.setVisibility(isVisible == true ? View.VISIBLE
					: View.INVISIBLE);
		}
	}

	protected void setNavigationBar(int layoutResID) {
		View view = LayoutInflater.from(getActivity()).inflate(layoutResID,
				null);
		if (flNavigationBar != null) {
			flNavigationBar.addView(view);
		}
		// Runs even when flNavigationBar is null; in that case the view was never added.
		initNavigationBarView();
	}

	protected void setNavigationBar(View view) {
		if (view != null) {
			if (flNavigationBar != null) {
				flNavigationBar.addView(view);
			}
			initNavigationBarView();
		}
	}

	/**
	 * Only clears the content frame's margins; the cast requires flContent's parent in
	 * base_fragment to be a RelativeLayout.
	 */
	protected void setNavigationBarGone() {
		if (flContent != null) {
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) flContent
					.getLayoutParams();
			param.setMargins(0, 0, 0, 0);
			flContent.setLayoutParams(param);
		}
	}

	public abstract void setNavigationBarView();

	public void setNavigationDoneButtonImageIcon(int imageIconResourceId) {
		if (butnNavigationRight != null) {
			// Sets the background, not an image, so the icon fills the whole button.
			butnNavigationRight.setBackgroundResource(imageIconResourceId);
		}
	}

	public void setNavigationDoneButtonTitle(int titleResourceId) {
		setNavigationDoneButtonTitle(getString(titleResourceId));
	}

	public void setNavigationDoneButtonTitle(String title) {
		if (butnNavigationRight != null) {
			butnNavigationRight.setText(title);
		}
	}

	public void setNavigationDoneButtonTitle(String title,
			View.OnClickListener listener) {
		if (butnNavigationRight != null) {
			butnNavigationRight.setText(title);
			// Replaces any click listener set before.
			butnNavigationRight.setOnClickListener(listener);
		}
	}

	public void setNavigationDoneButtonVisible(Boolean isVisible) {
		if (butnNavigationRight != null) {
			butnNavigationRight.setVisibility(isVisible == true ? View.VISIBLE
					: View.INVISIBLE);
		}
	}

	protected void setNavigationTitle(int titleResourceId) {
		setNavigationTitle(getString(titleResourceId));
	}

	protected void setNavigationTitle(String title) {
		if (tvTitle == null) {
			// Thrown when no bar containing tv_title has been set, for example when this is called
			// before setNavigationBarView.
			throw new IllegalStateException("未设置标题栏文本控件，不能设置标题");
		}
		// A null or empty title leaves the text already shown.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
	}

	protected void showLoading(int titleResId) {

		try {
			if (loadingUtils == null) {
				loadingUtils = new LoadingUtils(getActivity());
			}
			// Created on demand because closeLoading drops the helper after each close.
			loadingUtils.showProgress(titleResId);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLoading(String string) {
		try {
			if (loadingUtils == null) {
				loadingUtils = new LoadingUtils(getActivity());
			}
			loadingUtils.showProgress(string, false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
