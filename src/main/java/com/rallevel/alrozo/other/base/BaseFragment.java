/*
 * Base fragment that holds a LoadingUtils progress helper, created when the view is made and
 * re-created on demand. It offers show and close calls for a loading dialog. Exceptions from the
 * helper are caught and printed, so a dialog failure never reaches the caller.
 */
package com.rallevel.alrozo.other.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.utils.LoadingUtils;

public abstract class BaseFragment extends Fragment {

	private LoadingUtils loadingUtils;

	protected Fragment currentFragment;
	private ImageView butnNavigationBack;
	protected FrameLayout flContent;
	private FrameLayout flNavigationBar;
	private Button butnNavigationRight;
	private TextView tvTitle;

	public void closeLoading() {
		try {
			if (loadingUtils != null) {
				loadingUtils.closeProgress();
				// Dropping the helper after closing makes the next showLoading build a fresh one
				// for the current activity.
				loadingUtils = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loadingUtils = new LoadingUtils(getActivity());

		// Only prepares the loading helper; the view itself comes from the superclass, so
		// subclasses provide their own layout.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected void showLoading(int titleResId) {

		try {
			if (loadingUtils == null) {
				loadingUtils = new LoadingUtils(getActivity());
			}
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
			// The false flag is passed through to showProgress unchanged.
			loadingUtils.showProgress(string, false);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
