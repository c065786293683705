/*
 * Displays two scores passed in the intent and picks tip texts and a portrait image from the
 * ranges they fall into. The "we" score selects one of three tips. If AccountManager reports an ID
 * card, the credit score selects a tip and, together with the sex value IDCardUtils.isSex derives
 * from that ID number, one of six portraits.
 */
package com.rallevel.alrozo.module.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.other.logger.Logger;

public class PortrayActivity extends BaseActivity implements OnClickListener {
	private TextView creditValueTV, weValueTV; // 信用值和微值
	private TextView creditTipsTV, weTipsTV; // 信用值和微值的文字描述
	private ImageView portrayIV; // 画像图

	private int credit = 0;
	private int we = 0;

	/**
	 * The SEX extra is read into this field, but the portrait uses the value derived from the ID
	 * card instead.
	 */
	private int sex = 1; // 性别 默认是男
	private final int MANSEX = 1;
	private final int WOMANSEX = 2;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_portray;
	}

	@Override
	protected void initViews() {
		credit = getIntent().getIntExtra("CREDIT", 0);
		we = getIntent().getIntExtra("WE", 0);
		sex = getIntent().getIntExtra("SEX", 1);

		showLeftBtn(R.drawable.back, this);
		portrayIV = (ImageView) findViewById(R.id.portray_img);

		creditValueTV = (TextView) findViewById(R.id.portray_credit_value);
		weValueTV = (TextView) findViewById(R.id.portray_we_value);
		creditTipsTV = (TextView) findViewById(R.id.portray_credit_tips);
		weTipsTV = (TextView) findViewById(R.id.portray_we_tips);

		creditValueTV.setText(credit + ""); // 设置值
		weValueTV.setText(we + "");

		// Ranges are 0–500, 501–1000 and 1001 up; a negative value matches none and leaves the tip
		// as the layout set it.
		if (0 <= we && we <= 500) {
			weTipsTV.setText(getString(R.string.huaxiang_0_500_jifen));
		} else if (501 <= we && we <= 1000) {
			weTipsTV.setText(getString(R.string.huaxiang_501_1000_jifen));
		} else if (1001 <= we) {
			weTipsTV.setText(getString(R.string.huaxiang_1001_jifen));
		}

		// Without an ID card a fixed image is shown and the credit tip is never set.
		if (!AccountManager.isIdCard()) {
			Logger.d("身份证号是否唯空");
			portrayIV.setImageResource(R.drawable.is);
		} else {
			String IDCard = AccountManager.getUserCenterInfo().getIdcard();
			int isSex = IDCardUtils.isSex(IDCard);

			Logger.d("" + IDCardUtils.isSex(IDCard));
			// E.g. credit 750 falls in 601–8000; an isSex result other than 1 or 2 sets the tip
			// but leaves the image unchanged.
			if (0 <= credit && credit <= 600) {
				creditTipsTV.setText(getString(R.string.huaxiang_0_600_xinyong));
				if (isSex == MANSEX) { // 男生
					portrayIV.setImageResource(R.drawable.boy_2b);
				} else if (isSex == WOMANSEX) { // 女生
					portrayIV.setImageResource(R.drawable.gril_2b);
				}
			} else if (601 <= credit && credit <= 8000) {
				creditTipsTV
						.setText(getString(R.string.huaxiang_601_8001_xinyong));
				if (isSex == MANSEX) { // 男生
					portrayIV.setImageResource(R.drawable.boy_ds);
				} else if (isSex == WOMANSEX) { // 女生
					portrayIV.setImageResource(R.drawable.gril_ds);
				}
			} else if (8001 <= credit) {
				creditTipsTV
						.setText(getString(R.string.huaxiang_8001_xinyong));
				if (isSex == MANSEX) { // 男生
					portrayIV.setImageResource(R.drawable.boy_gfs);
				} else if (isSex == WOMANSEX) { // 女生
					portrayIV.setImageResource(R.drawable.gril_gfs);
				}
			}
		}

	}

	@Override
	protected String getTitleStr() {
		return "我的画像";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
