package com.rallevel.alrozo.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.List;

/**
 * The home page's promotion pop-up: a two-part title (the right part in its own colour), a list of
 * points each with an icon, a picture and a confirm button. Taps on confirm (R.id.confirm) and
 * cancel (R.id.cancel) go to the action listener.
 */
public class PromoPopupWindow extends PopupWindow {

	private Context context;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * titleRightColor is a colour string such as "#ff6600"; descriptionIcon holds one picture URL
	 * per entry of descriptionTXT (missing ones leave the icon empty).
	 */
	public PromoPopupWindow(Context context, String titleLeftTXT, String titleRightTXT,
			String titleRightColor, List<String> descriptionTXT, List<String> descriptionIcon,
			String imgUrl, String buttonTXT) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.promo_popup_window, null);

		TextView titleLeft = (TextView) view.findViewById(R.id.promo_title_left);
		TextView titleRight = (TextView) view.findViewById(R.id.promo_title_right);
		titleLeft.setText(titleLeftTXT);
		titleRight.setText(titleRightTXT);
		if (!TextUtils.isEmpty(titleRightColor)) {
			try {
				titleRight.setTextColor(Color.parseColor(titleRightColor));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		LinearLayout descriptionLayout = (LinearLayout) view.findViewById(R.id.promo_description_layout);
		if (descriptionTXT != null) {
			for (int i = 0; i < descriptionTXT.size(); i++) {
				LinearLayout row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setGravity(Gravity.CENTER_VERTICAL);
				int iconSize = CommonUtils.dip2px(context, 20);
				ImageView icon = new ImageView(context);
				row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
				if (descriptionIcon != null && i < descriptionIcon.size()) {
					ImageLoader.getInstance().displayImage(descriptionIcon.get(i), icon,
							CommonUtils.getDefaultDisplayOptions());
				}
				TextView text = new TextView(context);
				text.setText(descriptionTXT.get(i));
				text.setPadding(CommonUtils.dip2px(context, 8), 0, 0, 0);
				row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				descriptionLayout.addView(row);
			}
		}

		ImageView image = (ImageView) view.findViewById(R.id.promo_image);
		if (!TextUtils.isEmpty(imgUrl)) {
			ImageLoader.getInstance().displayImage(imgUrl, image, CommonUtils.getDefaultDisplayOptions());
		} else {
			image.setVisibility(View.GONE);
		}

		confirmButton = (Button) view.findViewById(R.id.confirm);
		cancelButton = (Button) view.findViewById(R.id.cancel);
		if (!TextUtils.isEmpty(buttonTXT)) {
			confirmButton.setText(buttonTXT);
		}
		cancelButton.setText("关闭");

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// A background is needed for the back key and outside touches to close the window.
		setBackgroundDrawable(new ColorDrawable(0xbb000000));
	}

	public void setActionListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
	}

	/**
	 * The activity the pop-up was made for (its context).
	 */
	public Activity getActivity() {
		return (Activity) context;
	}
}
