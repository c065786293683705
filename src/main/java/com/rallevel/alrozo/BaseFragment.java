package com.rallevel.alrozo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.rallevel.alrozo.utils.LoadingUtils;

/**
 * Base of the older generation's pages shown inside the main screen. As with BaseActivity, a page
 * names its layout (getLayoutResID), its title (getTitleStr) and sets up its views (initViews),
 * with its @ViewInject fields filled before; the layout holds the title bar, whose left and right
 * buttons stay hidden until the page shows them.
 */
public abstract class BaseFragment extends Fragment {

	private View contentView;
	private ImageView leftIV;
	private TextView rightTV;

	/**
	 * The loading dialog of showLoading; a page may also use it directly.
	 */
	protected LoadingUtils loadingUtils;

	protected abstract int getLayoutResID();

	protected abstract void initViews();

	protected abstract String getTitleStr();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(getLayoutResID(), container, false);
		ViewUtils.inject(this, contentView);
		TextView titleTV = (TextView) findViewById(R.id.public_title_tv);
		leftIV = (ImageView) findViewById(R.id.public_title_left_iv);
		rightTV = (TextView) findViewById(R.id.public_title_right_tv);
		titleTV.setText(getTitleStr());
		leftIV.setVisibility(View.GONE);
		rightTV.setVisibility(View.GONE);
		initViews();
		return contentView;
	}

	/**
	 * A view of the page's layout.
	 */
	protected View findViewById(int id) {
		return contentView.findViewById(id);
	}

	/**
	 * Shows the left button of the title bar with the image resId.
	 */
	protected void showLeftBtn(int resId, View.OnClickListener listener) {
		leftIV.setImageResource(resId);
		leftIV.setOnClickListener(listener);
		leftIV.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the right button of the title bar with the text text.
	 */
	protected void showRightBtn(String text, View.OnClickListener listener) {
		rightTV.setText(text);
		rightTV.setOnClickListener(listener);
		rightTV.setVisibility(View.VISIBLE);
	}

	/**
	 * The loading dialog with text over the page's screen; neither the back key nor a touch
	 * outside closes it.
	 */
	public void showLoading(String text) {
		if (loadingUtils == null) {
			loadingUtils = new LoadingUtils(getActivity());
		}
		loadingUtils.showProgress(text, false);
	}

	public void closeLoading() {
		if (loadingUtils != null) {
			loadingUtils.closeProgress();
		}
	}

	@Override
	public void onDestroyView() {
		closeLoading();
		super.onDestroyView();
	}
}
