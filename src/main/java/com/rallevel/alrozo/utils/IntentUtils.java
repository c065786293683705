/*
 * Starts the app's screens from one place: each static method builds an explicit Intent for one
 * target activity, copies its arguments into string-keyed extras, and starts it from the caller.
 * The methods share no state and can be called in any order. The extra keys written here must
 * match the keys each target activity reads back. Methods that cast the passed Context to Activity
 * need a real Activity. The three started for a result use request codes 2, 100 and 101, so their
 * answers arrive in the caller's onActivityResult.
 */
package com.rallevel.alrozo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.rallevel.alrozo.api.BillDetailData;
import com.rallevel.alrozo.api.stock.StockParam;
import com.rallevel.alrozo.api.wallet.TakeOutWalletInfo;
import com.rallevel.alrozo.module.StartActivity;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.module.achievement.bankcardauth.BankCardAuthActivity;
import com.rallevel.alrozo.module.achievement.creditcardbill.CreditcardBillActivity;
import com.rallevel.alrozo.module.achievement.creditcardbill.PlayMoneyActivity;
import com.rallevel.alrozo.module.achievement.detail.QuotaDetailActivity;
import com.rallevel.alrozo.module.achievement.learningnetwork.LearningNetworkActivity;
import com.rallevel.alrozo.other.share.SinaAuthWebviewActivity;
import com.rallevel.alrozo.module.achievement.taobao.TaobaoAuthActivity;
import com.rallevel.alrozo.module.achievement.taobao.TaobaoSafeIdentificationActivity;
import com.rallevel.alrozo.other.api.tencent.OAuthV2;
import com.rallevel.alrozo.module.achievement.tencent.activity.TencentAuthActivity;
import com.rallevel.alrozo.module.achievement.xueli.XueLiIdentificationActivity;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.module.protrol.WebviewActivity;
import com.rallevel.alrozo.module.redpager.MyRedPagerActivity;
import com.rallevel.alrozo.module.redpager.RedWalletCashActivity;
import com.rallevel.alrozo.module.redpager.RedWalletFirstCashActivity;
import com.rallevel.alrozo.module.redpager.TakeOutWalletSusscessActivity;
import com.rallevel.alrozo.other.share.ContactsActivity;
import com.rallevel.alrozo.module.stock.GainStockActivity;
import com.rallevel.alrozo.module.stock.MyStockActivity;
import com.rallevel.alrozo.module.user.BillAndRepaymentActivity;
import com.rallevel.alrozo.module.user.LoginActivity;

/**
 * 
 * 跳转
 *
 */
public class IntentUtils {
	public static void showLearningNetworkActivity(Context context){
		// No FLAG_ACTIVITY_NEW_TASK is set, so the caller is expected to pass an Activity context;
		// the same holds for the other Context-typed launchers below that start without casting.
		Intent intent=new Intent(context,LearningNetworkActivity.class);
		context.startActivity(intent);
	}
	public static void showXueLiIdentificationActivity(Context context){
		Intent intent=new Intent(context,XueLiIdentificationActivity.class);
		context.startActivity(intent);
	}
	public static void showCreditcardBillActivity(Context context){
		Intent intent=new Intent(context,CreditcardBillActivity.class);
		context.startActivity(intent);
	}
	public static void showBankCardAuthActivity(Context context)
	{
		Intent intent=new Intent(context,BankCardAuthActivity.class);
		context.startActivity(intent);
	}
	/**
	 * The answer comes back to the caller's onActivityResult with request code 2, and the cast
	 * below requires mContext to be an Activity.
	 */
	public static void showTencentWebViewActivity(Context mContext,OAuthV2 oAuth){
		Intent intent = new Intent(mContext, TencentAuthActivity.class);   
		// The OAuthV2 object travels as an extra under the key "oauth", which TencentAuthActivity
		// must read back under the same key.
		intent.putExtra("oauth", oAuth);
		((Activity) mContext).startActivityForResult(intent, 2);
	}
	public static void showSinaOAuthV2AuthorizeWebViewActivity(
			Activity acitvity) {
		// Go to authorization WebView
		Intent intent = new Intent();
		intent.setClass(acitvity, SinaAuthWebviewActivity.class);
		// The URL is produced by Utils.authorize() at the moment of the call and passed under
		// "url".
		intent.putExtra("url", Utils.authorize());
		intent.putExtra("title", "新浪微博授权");
		// Request code 101 is also used by showWapPayActivity, so a caller that launches both
		// cannot tell their results apart by the code alone.
		acitvity.startActivityForResult(intent, 101);
	}
//贷款明细
	public static void showQuotalDetailActivity(Context context){
		Intent intent = new Intent();
		// The cast below makes this throw ClassCastException for any Context that is not an
		// Activity.
		intent.setClass(context, QuotaDetailActivity.class);
		((Activity) context).startActivity(intent);
	}
//成就首页
	public static void showAchievementActivity(Context context){
		Intent intent = new Intent();
		intent.setClass(context, AchievementActivity.class);
		// This extra marks the launch as coming from here; its value simply repeats the key.
		intent.putExtra("from_home_page", "from_home_page");
		((Activity) context).startActivity(intent);
	}
	public static void showWebviewActivity(Context context,String title,String url){
		Intent intent = new Intent();
		intent.setClass(context, WebviewActivity.class);
		intent.putExtra("title", title);
		// Title and url are passed as given; a null passes through and the target's getStringExtra
		// will return null.
		intent.putExtra("url", url);
		((Activity) context).startActivity(intent);
	}
//	首页
	public static void showMainActivity(Activity context){
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the task
		// instead of stacking another copy on top, so going home unwinds the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	public static void showMainActivity(Activity context,String fromRegist){
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		// This extra, and customerId in showLoginMainActivity, are the only differences among the
		// three MainActivity launchers, which all use the same clear-top launch.
		intent.putExtra("fromRegist", fromRegist);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	//	首页
	public static void showLoginMainActivity(Activity context,String customerId){
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		intent.putExtra("customerId", customerId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	public static void showBillAndRepaymentActivity(Activity context,BillDetailData billDetailData){
		Intent intent = new Intent();
		intent.setClass(context, BillAndRepaymentActivity.class);
		// The bill object travels as an extra, so BillAndRepaymentActivity must read it back under
		// "billDetailData".
		intent.putExtra("billDetailData",billDetailData);
		context.startActivity(intent);
	}
//	登录
	public static void showLoginActivity(Activity context){
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
	}
//	开屏页
	public static void showStartActivity(Activity context){
		Intent intent = new Intent();
		intent.setClass(context, StartActivity.class);
		// Clears down to StartActivity like the MainActivity launchers do.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Marks this launch with an "exitlogin" extra whose value repeats the key, setting it
		// apart from an ordinary start of StartActivity.
		intent.putExtra("exitlogin", "exitlogin");
		context.startActivity(intent);
	}
	/**
	 *  跳转至网页页面
	 * @param context
	 * @param title 页面标题
	 * @param url 页面路径
	 */
	public static void showWapPayActivity(Activity context,String title, String url){
		Intent intent = new Intent();
		// Reuses SinaAuthWebviewActivity as a general page with caller-supplied url and title,
		// under the same request code 101 as the authorization launcher.
		intent.setClass(context, SinaAuthWebviewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivityForResult(intent, 101);
	}
	
	public static void showTaobaoAuthActivity(Context context){
		Intent intent=new Intent(context,TaobaoAuthActivity.class);
		context.startActivity(intent);
	}
	
	
	public static void showTaobaoSafeIdentificationActivity(Context context,String sid,String taobaoAccount,String taobaoPasswordStr){
		
		// The caller is finished right after starting this screen for request code 100, so it
		// leaves the back stack and pressing back returns to whatever sat beneath it.
		Intent intent=new Intent(context,TaobaoSafeIdentificationActivity.class);
		intent.putExtra("sid", sid);
		intent.putExtra("taobaoAccount", taobaoAccount);
		intent.putExtra("taobaoPasswordStr", taobaoPasswordStr);
		((Activity) context).startActivityForResult(intent, 100);
		((Activity) context).finish();
	}
	//	模拟借款
	public static void showPlayMoneyActivity(Context context){
		Intent intent=new Intent(context,PlayMoneyActivity.class);
		((Activity) context).startActivity(intent);
	}
//	转发给好友
	public static void showContactsActivity(Context context){
		Intent intent=new Intent(context,ContactsActivity.class);
		((Activity) context).startActivity(intent);
	}
//	拨打客服电话
	public static void showCallCustomerActivity(Context context,String number) {
		// ACTION_CALL places the call directly rather than opening the dialer, which needs the
		// CALL_PHONE permission; the number is appended to "tel:" as is, e.g. "4001234567" becomes
		// "tel:4001234567".
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ number));
		((Activity) context).startActivity(intent);
		
	}
	public static void showRedWalletCashActivity(Context context,TakeOutWalletInfo takeOutWalletInfo){
		Intent intent=new Intent(context,RedWalletCashActivity.class);
		// The wallet info object travels as an extra under "takeOutWalletInfo".
		intent.putExtra("takeOutWalletInfo",takeOutWalletInfo);
		((Activity) context).startActivity(intent);
	}
	public static void showRedWalletFirstCashActivity(Context context,int totalAccount,String havePayPwd,String cardPhone){
		Intent intent=new Intent(context,RedWalletFirstCashActivity.class);
		// totalAccount is put as an int, so the target must read it with getIntExtra; havePayPwd
		// and cardPhone go as strings.
		intent.putExtra("totalAccount",totalAccount);
		intent.putExtra("havePayPwd",havePayPwd);
		intent.putExtra("cardPhone",cardPhone);
		((Activity) context).startActivity(intent);
	}
	public static void showContactsActivity(Context context,String shareWhere){
		Intent intent=new Intent(context,ContactsActivity.class);
		// The no-argument overload leaves this extra out, so there the target's
		// getStringExtra("shareWhere") returns null.
		intent.putExtra("shareWhere",shareWhere);
		((Activity) context).startActivity(intent);
	}
	public static void showTakeOutWalletSuccessActivity(
			Context context,String advanceAcount,String takeOutCash) {
		Intent intent=new Intent(context,TakeOutWalletSusscessActivity.class);
		// The keys, spelled "advanceAcount" and "takeOutCash", must match the target exactly.
		intent.putExtra("advanceAcount",advanceAcount);
		intent.putExtra("takeOutCash",takeOutCash);
		((Activity) context).startActivity(intent);
	}
	public static void showRedPagerActivity(Activity context){
		Intent intent = new Intent();
		intent.setClass(context, MyRedPagerActivity.class);
		context.startActivity(intent);
	}

	public static void showGainStockActivity(Activity context,StockParam stockParam){
		Intent intent = new Intent();
		intent.setClass(context, GainStockActivity.class);
		// StockParam travels as an extra under "stockParam".
		intent.putExtra("stockParam",stockParam);
		context.startActivity(intent);
	}

    public static void showMyStockActivity(Activity context, String url, String title){
        Intent intent = new Intent();
        intent.setClass(context, MyStockActivity.class);
        // Same url and title pair as showWebviewActivity, but aimed at MyStockActivity and started
        // from a typed Activity, so no cast is needed.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

	
}
