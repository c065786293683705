/*
 * Lists the phone's contacts for SMS invites and credits score after a successful send when the
 * share came from the score entry point. onCreate reads shareWhere and registers a failure
 * observer. initViews loads contacts, binds the adapter and registers the two SMS receivers.
 * onDestroy undoes both registrations. isHavedTip is shared with SmsBroadcastReceiver and limits
 * each send to at most one score request.
 */
package com.rallevel.alrozo.other.share;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.contact.ContactInfo;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ContactUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.ArrayList;

public class ContactsActivity extends BaseActivity implements View.OnClickListener{

	private ListView listView;
	private SmsBroadcastReceiver recieveReceiver;
	/**
	 * Package-visible because SmsBroadcastReceiver reads its result code.
	 */
	SmsBroadcastReceiver sendReceiver;
	ArrayList<ContactInfo> contacts;
	private UserShareToSmsObserverImpl shareToSmsObserverImpl = new UserShareToSmsObserverImpl(this);
	/**
	 * Compared with ShareManager's score source; stays null without the extra.
	 */
	String shareWhere;
	boolean isHavedTip = false;// 保证只提示一次


	/**
	 * Without network only a toast shows. On success the reward dialog appears and isHavedTip is
	 * cleared so a later send can earn score. On failure the flag stays set until onResume.
	 */
	final void addScore() 
	{
		if(!NetWorkUtils.isNetworkConnected(this))
		{
			ToastUtils.showToast(this, R.string.no_network_msg);
		}else
		{
			HttpRequest request = AppRequestFactory.createAddScoreRequest(this);
			request.setResponseHandler(new ResponseHandler() {
				public void onStart() 
				{
					super.onStart();
					
					showLoading("");
				}
				
				@Override
				public void onSuccess(Object result) 
				{ 
					super.onSuccess(result);
					
					closeLoading();
					
	        	   DialogUtils.showOneBtnDialog(ContactsActivity.this, getString(R.string.share_get_five_scores), 
						getString(R.string.share_tip_known), null);
	        	   
	        	   isHavedTip = false;
				}
				@Override
				public void onFailure(Exception error) 
				{ 
					super.onFailure(error);
					
					closeLoading();
				}
			});
			request.start(AlrozoApp.getAppInstance().getHttpEngine());
		}
	}
	
	/**
	 * Both receivers are the same class; only the sent action's broadcast acts beyond closing the
	 * loading view.
	 */
	private void initRegister(){
		sendReceiver =  new SmsBroadcastReceiver(this);
		registerReceiver(sendReceiver, new IntentFilter("SENT_SMS_ACTION"));
		recieveReceiver = new SmsBroadcastReceiver(this); 
		registerReceiver(recieveReceiver, new IntentFilter("DELIVERED_SMS_ACTION"));
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.title_bar);
		setNavigationBackButtonImageIcon(R.drawable.cm_back_arrow_normal);
		setNavigationTitle("通讯录朋友");
	}

	private OnClickListenerImpl onClickListenerImpl = new OnClickListenerImpl(this);
	
	
	
	@Override
	public void initViews() {

		contacts = ContactUtil.getContacts(this);
		
		// An empty list shows a dialog whose button finishes the activity; a null list shows
		// nothing.
		if(contacts!=null && contacts.size()==0){
			DialogUtils.showOneBtnDialog(this, "无法获取联系人信息，请先在手机[设置-读取联系人/通讯录权限]中同意示例应用读取您的联系人", 
					getString(R.string.share_tip_known), onClickListenerImpl); 
		}
		
		listView = (ListView) findViewById(R.id.list_view);
		
		listView.setAdapter(new AlrozoNamesAdapter(this));
		
		initRegister();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		
		Intent i = getIntent();
		if(i.hasExtra("shareWhere"))
		{
			shareWhere = (String) i.getSerializableExtra("shareWhere");
		}
		AlrozoAgent.getAlrozoAgent().addUserShareToSmsObserver(shareToSmsObserverImpl);
	}

	@Override
	public void onClick(View view) 
	{
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Receivers are null when initViews never ran, so unregistering is skipped.
		if(recieveReceiver!=null){
			unregisterReceiver(recieveReceiver);
		}
		
		if(sendReceiver!=null){
			unregisterReceiver(sendReceiver);
		}
		
		AlrozoAgent.getAlrozoAgent().removeUserShareToSmsObserver(shareToSmsObserverImpl);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Each return to the screen allows a new score attempt.
		isHavedTip = false;
	}
}
