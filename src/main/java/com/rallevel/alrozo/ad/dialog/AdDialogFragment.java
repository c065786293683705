/*
 * Shows an ad offer as a non-cancelable dialog with an image, the available quota, a description
 * and a grid of up to six products, plus a QQ or mobile-number section chosen by the category
 * code. setData stores the offer in fields and also updates any views that already exist, while
 * onCreateDialog inflates the layout and initView fills it from those same fields, so data can
 * arrive before or after the dialog is built. Grid taps keep at most one item in state 0
 * (selected) and record its id in skuId. The buy button checks the QQ input and the selection and
 * then asks AdShowManager to place the order; the image, close and refresh buttons report clicks
 * and either dismiss or request the next ad.
 */
package com.rallevel.alrozo.ad.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.ad.adapter.GridAdapter;
import com.rallevel.alrozo.ad.bean.AdInfoData;
import com.rallevel.alrozo.ad.bean.AdMoubleItems;
import com.rallevel.alrozo.ad.manager.AdShowManager;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告的UI弹窗
 * 
 */
public class AdDialogFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Root inflated in onCreateDialog; the findViewById helper searches inside it, so it is null
	 * until the dialog has been created.
	 */
	private View view; 
	private Dialog dialog;

	private ImageView imgIV;//图标
	private EditText qqET;//QQ的EditView
	private TextView qqTV;
	private EditText mobileET;//手机号码的EditView
	private TextView mobileTV;
	private TextView locationTV;   
	private TextView vipTV;//会员价
	private GridView gridView;
	private TextView descTV; 
	private TextView tipTV;
	private Button qiangBtn;
	private LinearLayout qqLayout;//QQ提交布局
	private LinearLayout mobileLayout;//手机话费和流量的提交布局

	GridAdapter adapter;
	/**
	 * The same list instance is handed to GridAdapter, so setData refills it in place and
	 * notifyDataSetChanged redraws the grid without a new adapter.
	 */
	List<AdMoubleItems> adBeans = new ArrayList<AdMoubleItems>();
	private AdInfoData infoData;
	private double availQuota; // 可用额度
	private int sequence;// 当前轮播的索引
	private String categoryCode; // 商品品类
	private String adId;// 广告Id
	private String position; // 广告位置
	private int pid; // 商品Id

	private String qq;
	private String operation;
	private String loaction;

	/**
	 * Read by liQiang: -1 blocks the order with a toast, and any other value is sent as the
	 * product choice.
	 */
	int skuId;// 选中商品的Id，-1表示未选中

	/**
	 * Unchecked cast to whatever type the caller assigns to, so a wrong target type fails with
	 * ClassCastException at the call site; only valid once view is inflated.
	 */
	private <T extends View> T findViewById(int resId ) {
		return (T) view.findViewById(resId);
	}

	private void initView() {

		imgIV = findViewById(R.id.dialog_iv_image); 

		qqLayout = findViewById(R.id.dialog_qq_layout);
		qqET = findViewById(R.id.dialog_et_qq_number);
		qqTV = findViewById(R.id.dialog_tv_qq_number);
		mobileLayout = findViewById(R.id.dialog_mobile_layout);
		mobileLayout.setVisibility(View.GONE);
		mobileET = findViewById(R.id.dialog_et_mobile_number);
		mobileTV = findViewById(R.id.dialog_tv_mobile_number);
		locationTV = findViewById(R.id.dialog_tv_location);
		vipTV = findViewById(R.id.dialog_tv_vip);

		gridView = findViewById(R.id.dialog_grid_view);

		descTV = findViewById(R.id.dialog_tv_desc); 

		tipTV = findViewById(R.id.dialog_tv_tip);

		qiangBtn = findViewById(R.id.dialog_btn_qiang);

		// A fully transparent selector hides the grid's own pressed highlight, so only the
		// adapter's drawing of each item's state shows selection.
		gridView.setSelector(new ColorDrawable(0));
		adapter = new GridAdapter(getActivity(), adBeans); 
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3) {
				
				AdMoubleItems adb = adBeans.get(position);
				
				// Items in state 1 or 2 cannot be picked; taps on them leave the selection and
				// skuId unchanged.
				if(adb.getState()==1||adb.getState()==2){
					return;
				} 
				
				// 轮训是否有选中的元素了 adBeans
				for (int i = 0; i < adBeans.size(); i++) {
					AdMoubleItems adba = adBeans.get(i);

					if (adba.getState() == 0) {// 无论有多少个都变成未选中
						adba.setState(-1);
					} 

				}
				// Every other state-0 item was reset to -1 above, so exactly one is selected.
				// Example: states [0, -1, 1] and a tap on index 1 give [-1, 0, 1], with skuId set
				// to item 1's id.
				adb.setState(0); // 选中自己 
				skuId = adb.getId(); 

				adapter.notifyDataSetChanged();
			}
		});

		imgIV.setOnClickListener(this);
		qiangBtn.setOnClickListener(this);
		findViewById(R.id.dialog_btn_close).setOnClickListener(this);  
		findViewById(R.id.dialog_iv_refresh).setOnClickListener(this);
		
		// Guards the case where the dialog is built before setData has supplied infoData.
		if (infoData != null) {
			ImageLoader.getInstance().displayImage(infoData.getUrl(), imgIV);
			descTV.setText(CommonUtils.formatDecimal(availQuota) + "");
			tipTV.setText(infoData.getConfigs().getProductDescription());
		}

		if (!TextUtils.isEmpty(categoryCode)) {
			
			if ("qq".equalsIgnoreCase(categoryCode)) {
				qqLayout.setVisibility(LinearLayout.VISIBLE);
				if (mobileLayout != null) {
					mobileLayout.setVisibility(LinearLayout.GONE);
				}

				if (!TextUtils.isEmpty(qq)) {
					if (qqET != null) {
						qqET.setVisibility(View.GONE);
					}
					if (qqTV != null) {
						qqTV.setVisibility(View.VISIBLE);
						qqTV.setText(qq);
					}
				} else {
					if (qqET != null) {
						qqET.setVisibility(View.VISIBLE);
					}
					if (qqTV != null) {
						qqTV.setVisibility(View.GONE);
					}

				}

			} else if ("card".equalsIgnoreCase(categoryCode)) {				

				qqLayout.setVisibility(LinearLayout.GONE);
				mobileLayout.setVisibility(LinearLayout.VISIBLE);
				mobileET.setVisibility(View.GONE);
				mobileTV.setVisibility(View.VISIBLE);
				mobileTV.setText(AccountManager.getLoginCatcheMobile());
				vipTV.setVisibility(View.VISIBLE);
				// The location suffix is written only when both parts are non-empty, e.g. location
				// "A" and operator "B" give "(AB)".
				if (!TextUtils.isEmpty(loaction) && !(TextUtils.isEmpty(operation))) {
					locationTV.setText("(" + loaction + operation + ")");
				}
			} else if ("chargeflow".equalsIgnoreCase(categoryCode)
					|| "mobile".equalsIgnoreCase(categoryCode)
					|| "chargetel".equalsIgnoreCase(categoryCode)) {

				qqLayout.setVisibility(LinearLayout.GONE);
				mobileLayout.setVisibility(LinearLayout.VISIBLE);
				mobileET.setVisibility(View.GONE);
				mobileTV.setVisibility(View.VISIBLE);
				mobileTV.setText(AccountManager.getLoginCatcheMobile());
				vipTV.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(loaction) && !(TextUtils.isEmpty(operation))) {
					locationTV.setText("(" + loaction + operation + ")");
				}			

			}

		}

	}

	/**
	 * Chooses the account to charge, then orders the selected product. The QQ check runs before
	 * the selection check, so a bad QQ number is reported first.
	 */
	private void liQiang() {

		String mobileStr;
		// A "qq" code in any letter case takes the QQ path here. Any other code submits the cached login
		// mobile number.
		if ("qq".equalsIgnoreCase(categoryCode)) {
			if (qqET.getVisibility()== View.VISIBLE) {				
				mobileStr = qqET.getText().toString();
				// An empty entry or one shorter than five characters is rejected, e.g. "1234"
				// fails and "12345" passes.
				if (TextUtils.isEmpty(mobileStr) || (mobileStr.length() < 5)) {
					ToastUtils.showToast(getActivity(), "请输入正确的QQ号");
					return;
				}
			} else {
				mobileStr = qqTV.getText().toString();
			}
		} else {
			mobileStr = AccountManager.getLoginCatcheMobile();
		}

		if (skuId == -1) {
			ToastUtils.showToast(getActivity(), "请选择您要购买的商品~");
			return;
		} else {
			AdShowManager.getproductOrder((BaseActivity) getActivity(),
					mobileStr, pid, skuId);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.dialog_iv_image:// 跳转图标

			String sign = "?";
			// Appends the tracking parameters with "?" or, if the URL already has a query, with
			// "&": "a" becomes "a?adSource=...", and "a?b=1" becomes "a?b=1&adSource=...".
			String url = infoData.getActionUrl();
			if (url.indexOf("?") > -1) {
				sign = "&";
			}
			url += sign + "adSource=SHOUYE&custId=" + AccountManager.getCustomerId();
			IntentUtils.showLearningNetworkActivity(getActivity(), url);

			// 统计
			AdShowManager.adsTouch(adId, position, "3");
			dismiss();

			break;
		case R.id.dialog_btn_qiang:// 立即抢购

			// The touch is reported before liQiang validates, so it is counted even when the order
			// is then refused.
			AdShowManager.adsTouch(adId, position, "1");
			liQiang();
			break;
		case R.id.dialog_btn_close:// 取消

			dismiss();
			AdShowManager.adsClose(adId, position);
			break;
		case R.id.dialog_iv_refresh:// 换一个
			// The refresh request and the next-ad request both receive the current carousel index;
			// the dialog stays open.
			AdShowManager.adRefresh(((BaseActivity) getActivity()), sequence,
					availQuota);
			AdShowManager.getNextAds(sequence, position);
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Builds a plain Dialog with its own content view instead of using onCreateView; initView
		// must follow setContentView because it reads from view.
		dialog = new Dialog(getActivity(), R.style.FullBottomSheetDialogStyle);

		view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_redbag, null);

		dialog.setContentView(view);
		dialog.setCancelable(false);// 不能返回和空白区域了
		dialog.setCanceledOnTouchOutside(false);
		initView();
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) { 
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (getDialog() != null) { 
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			// Widens the window to the full screen width with content height and centers it; done
			// in onStart because the window exists by then.
			WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.FILL_PARENT; // 对话框的宽
			params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 对话框的高
			params.gravity= Gravity.CENTER; 
			getDialog().getWindow().setAttributes(params);
		}
		
	}

	@Override
	public void setArguments(Bundle args) { 
		super.setArguments(args);
	}

	/**
	 * 创建弹出迟数据
	 * 
	 * @param flist
	 * @param infoData
	 * @param availQuota
	 * @param sequence
	 * @param categoryCode
	 * @param position
	 *            广告的位置
	 * @param adId
	 *            广告ID
	 * @param pid
	 *            商品id
	 * @param loaction
	 * @param operation
	 * @param qq
	 */
	public void setData(List<AdMoubleItems> flist, AdInfoData infoData,
			double availQuota, int sequence, String categoryCode,
			String position, String adId, int pid, String loaction,
			String operation, String qq) {

		// Keeps the first six items of flist and sets skuId to the id of the last state-0 item, or
		// -1 if none is selected. It then stores every argument and, for views already created,
		// repeats initView's rendering.
		synchronized (AdDialogFragment.this) {
			adBeans.clear();
			for (int i = 0; i < flist.size(); i++) {
				if (i < 6) {
					adBeans.add(flist.get(i));
				}
			}

			skuId = -1;

			// 轮训是否有选中的元素了 adBeans
			for (int i = 0; i < adBeans.size(); i++) {
				AdMoubleItems adba = adBeans.get(i);

				if (adba.getState() == 0) {// 记下选中元素的Id
					skuId = adba.getId();
				} 

			}

			this.infoData = infoData;
			this.availQuota = availQuota; 
			this.sequence = sequence;
			this.categoryCode = categoryCode;
			this.adId = adId;
			this.position = position;
			this.pid = pid;
			this.qq = qq;
			this.loaction = loaction;
			this.operation = operation;

			if (TextUtils.isEmpty(loaction) || TextUtils.isEmpty(operation)) {

				this.loaction = loaction;
				this.operation = operation;
			}

			// Each view is null-checked because this can run before onCreateDialog, in which case
			// initView later applies the stored fields.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			
			if (imgIV != null) {
				ImageLoader.getInstance().displayImage(infoData.getUrl(), imgIV);
			}
			if (descTV != null) {
				descTV.setText(CommonUtils.formatDecimal(availQuota) + "");
			}
			if (tipTV != null) {
				tipTV.setText(infoData.getConfigs().getProductDescription());
			}
			if ("qq".equalsIgnoreCase(categoryCode)) {
				if (qqLayout != null) {
					qqLayout.setVisibility(LinearLayout.VISIBLE);
				}
				if (mobileLayout != null) {
					mobileLayout.setVisibility(LinearLayout.GONE);
				}
				if (TextUtils.isEmpty(qq)) {
					if (qqET != null) {
						qqET.setVisibility(View.VISIBLE);
					}
					if (qqTV != null) {
						qqTV.setVisibility(View.GONE);
					}
				} else if (!TextUtils.isEmpty(qq)) {
					if (qqET != null) {
						qqET.setVisibility(View.GONE);
					}
					if (qqTV != null) {
						qqTV.setVisibility(View.VISIBLE);
						qqTV.setText(qq);
					}
				}
			} else if ("card".equals(categoryCode)) {// 加油卡()
				if (locationTV != null) {
					// Here location and operator are joined with a space; if either is empty, the
					// check below rewrites the text without the space.
					locationTV.setText("(" + this.loaction + " "
							+ this.operation + ")");
				}
				if (qqLayout != null) {
					qqLayout.setVisibility(LinearLayout.GONE);
				}
				if (mobileLayout != null) {
					mobileLayout.setVisibility(LinearLayout.VISIBLE);
					mobileET.setVisibility(View.GONE);
					mobileTV.setVisibility(View.VISIBLE);
					mobileTV.setText(AccountManager.getLoginCatcheMobile());
					vipTV.setVisibility(View.VISIBLE);
				}

				if (TextUtils.isEmpty(this.loaction)
						|| TextUtils.isEmpty(this.operation)) {
					if (locationTV != null) {
						locationTV
								.setText("(" + this.loaction + this.operation
										+ ")");
					}
				}
			} else if ("chargeflow".equalsIgnoreCase(categoryCode)
					|| "mobile".equalsIgnoreCase(categoryCode)
					|| "chargetel".equalsIgnoreCase(categoryCode)) {
				// Unlike initView, this branch writes the suffix even when a part is empty, so an
				// empty part contributes nothing and a null part is concatenated as "null".
				if (locationTV != null) {
					locationTV.setText("(" + this.loaction + this.operation
							+ ")");
				}
				if (qqLayout != null) {
					qqLayout.setVisibility(LinearLayout.GONE);
				}
				if (mobileLayout != null) {
					mobileLayout.setVisibility(LinearLayout.VISIBLE);
					mobileET.setVisibility(View.GONE);
					mobileTV.setVisibility(View.VISIBLE);
					mobileTV.setText(AccountManager.getLoginCatcheMobile());
					vipTV.setVisibility(View.GONE);
				}

				if (TextUtils.isEmpty(this.loaction)
						|| TextUtils.isEmpty(this.operation)) {
					if (locationTV != null) {
						locationTV
								.setText("(" + this.loaction + this.operation
										+ ")");
					}
				}
			}
		}
	}
}
