/*
 * Shows the app version and three tappable rows: check for updates, version notes and feedback.
 * initViews puts the version name in the header, then addSubViews inflates the rows and tags each
 * with its index. setLeftText labels each row, and setClickListener reads the tag back to choose
 * the action on tap.
 */
package com.rallevel.alrozo.other.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.UpdateVersionManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;

public class AboutActivity extends BaseActivity {

	private LinearLayout layoutContainer;
	
	private TextView tvVersionCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
	
	@Override
	public void initViews() {
		layoutContainer = (LinearLayout)findViewById(R.id.ll_container);
		tvVersionCode = (TextView)findViewById(R.id.tv_version);
		String sVersionCode = DeviceUtil.getVersionName(this);
		// A null or empty version name leaves the layout's default text in place.
		if (!TextUtils.isEmpty(sVersionCode)) {
			tvVersionCode.setText(sVersionCode);
		}
		addSubViews();
	}
	
	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bitmap);
    	setNavigationTitle("关于云钱包");
	}

	private void addSubViews (){
		// Clearing first means a repeat call rebuilds the rows instead of appending a second set.
		layoutContainer.removeAllViews();
		for (int i=0;i<3;i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.layout_about_item, null);
			// The tag must be set before setLeftText runs, because setClickListener casts it back
			// to Integer and an untagged row would throw there.
			view.setTag(i);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_left);
			setLeftText(tvTitle, i, view);
			if (i == 0) {
				TextView tvContent = (TextView)view.findViewById(R.id.tv_right);
				setRightText(tvContent);
			}
			// The last row, index 2, hides its divider line.
			if (i == 2) {
				View line = view.findViewById(R.id.v_line);
				line.setVisibility(View.GONE);
			}
			layoutContainer.addView(view);
		}
	}
	
	private void setLeftText (TextView textView,int index,View view) {
		if (index == 0) {
			textView.setText("检查版本");
			setClickListener(view);
		} else if (index == 1) {
			textView.setText("版本说明");
			setClickListener(view);
		} else if (index == 2) {
			textView.setText("意见反馈");
			setClickListener(view);
		}
	}
	
	private void setRightText (TextView textView) {
		textView.setVisibility(View.VISIBLE);
		String sVersionCode = DeviceUtil.getVersionName(this);
		textView.setText("当前版本:"+sVersionCode);
	}
	
	private void setClickListener (View view){
		// Copied into a final local so the listener can branch on the row index; for example, tag
		// 1 opens the version-notes screen.
		final int intValue = (Integer)view.getTag();
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (intValue == 0) {
					// 版本更新
					UpdateVersionManager.versionUpdateAction(AboutActivity.this, false);
				} else if (intValue == 1) {
					// 跳转版本说明界面
					IntentUtils.showInstructionActivity(AboutActivity.this);
				} else if (intValue == 2) {
					// 反馈界面
					IntentUtils.showFeedbackActivity(AboutActivity.this);
				}
			}
		});
	}
}
