/*
 * Keeps one shared registry of callback lists, one list per kind of app event, so that code
 * interested in an event registers in one place and is called back when another part of the app
 * fires the matching notify method. Callers reach the single instance through getAlrozoAgent,
 * whose first call runs the constructor that creates every list. Most event kinds have an add
 * method that appends to the list, a remove method that drops the first equal entry, and a notify
 * method that calls handle on the entries in the order they were added, passing along the event's
 * arguments. The lists are static fields, so all state lives at class level and is shared by every
 * caller. Notify calls run on the caller's thread and return only after the last observer's handle
 * has returned.
 */
package com.rallevel.alrozo.observer;

import android.graphics.Bitmap;

import com.rallevel.alrozo.observer.AlrozoObserver.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so the object from getAlrozoAgent serves only as the handle through
 * which the static lists are reached. Because the constructor is private and fills every list, any
 * instance method can rely on the lists having been created before it runs.
 */
public class AlrozoAgent {

	/**
	 * singleton agent
	 */
	private static AlrozoAgent agent;
	/**
	 * 绑定腾讯微博
	 */
	private static List<UserBindTencentObserver> userBindTencentObservers;
	/**
	 * 绑定人人网
	 */
	private static List<UserBindRenrenObserver> userBindRenrenObservers;
	/**
	 * 绑定新浪微博
	 */
	private static List<UserBindSinaObserver> userBindSinaObservers;

	/**
	 * Filled by addStockBindSinaObservers and read by notifyStockBindSinaObservers. Its observers
	 * take the same uid and token pair as userBindSinaObservers, but it is a separate list, so
	 * each notify method reaches only its own observers.
	 */
	private static List<MyStockBindSinaObserver> myStockBindSinaObservers;
	/**
	 * 登录状态
	 */
	private static List<LoginStateObserver> loginStateObservers;
	/**
	 * 绑定邮箱
	 */
	private static List<UserBindEmailObserver> userBindEmailObservers;
	/**
	 * 绑定银行卡
	 */
	private static List<UserBindBankCardObserver> userBindBankCardObservers;

	/**
	 * Observers receive a single String, which notifyUserNotifyCountDownObserver forwards
	 * unchanged.
	 */
	private static List<UserNotifyCountDownObserver> userNotifyCountDownObservers;

	/**
	 * Observers are told only that the event happened, because notifyUserMobileExistObserver calls
	 * handle with no arguments.
	 */
	private static List<UserMobileExistObserver> userMobileExistObservers;
	
	/**
	 * 绑定学信
	 */
	private static List<UserBindXueXinObserver> userBindXueXinObservers;
	/**
	 * 邀请好友
	 */
	private static List<UserInviteFriendsObserver> userInviteFriendsObservers;
	/**
	 * 绑定身份证
	 */
	private static List<UserBindIdCardObserver> userBindIdCardObservers;
	/**
	 * 获取最新消息
	 */
	private static List<UserReceveMsgObserver> userReceveMsgObservers;
	
	/**
	 * Receives the int passed to notifyHelpFankuiObserves. The field name is singular, but the
	 * list can hold any number of observers.
	 */
	private static List<HelpFankuiObserver> helpFankuiObserver;
	
	/**
	 * Notified through a no-argument handle call from notifyCookieObserver, so no value travels
	 * with the event.
	 */
	private static List<CookieObserver> cookieObservers;
	
	/**
	 * Follows the same no-argument pattern as cookieObservers and is driven by
	 * notifyUploadContactInfoObserver.
	 */
	private static List<UploadContactInfoObserver> uploadContactInfoObservers;
	
	/**
	 * 影像认证-换一张
	 */
	private static List<UserChangeAuthCardObserver> userChangeAuthCardObservers;
	/**
	 * 更新手机号码
	 */
	private static List<UserUpdateMobileObserver> userUpdateMobileObservers;
	
	/**
	 * Holds observers that receive the Bitmap given to notifyUserUserUpdateIconObserver, whose
	 * name doubles User while the add and remove methods do not.
	 */
	private static List<UserUpdateIconObserver> userUpdateIconObservers;
	
	/**
	 * Reached through the methods ending in ListenerObserver. It is separate from the per-channel
	 * share lists, so firing a channel's notify method does not reach these listeners.
	 */
	private static List<UserShareListener> userShareListeners;
	
	/**
	 * 授权人人网
	 */
	private static List<UserAuthRenrenObserver> userAuthRenrenObservers;
	/**
	 * 绑定淘宝
	 */
	private static List<UserBindTaobaoObserver> userBindTaobaoObservers;
	/**
	 * 微信分享
	 */
	private static List<UserShareToWXListener> userShareToWXListeners;
	/**
	 * 腾讯微博分享
	 */
	private static List<UserShareToTencentListener> userShareToTencentListeners;
	/**
	 * 新浪微博分享
	 */
	private static List<UserShareToSinaObserver> userShareToSinaObservers;
	/**
	 * 短信分享
	 */
	private static List<UserShareToSmsObserver> userShareToSmsObservers;
	/**
	 * 人人网分享
	 */
	private static List<UserShareToRenrenObserver> userShareToRenrenObservers;
	/**
	 * 返回观察者
	 */
	private static List<UserBackObserver> userBackObservers;
	/**
	 * 定位信息
	 */
	private static List<LocationObserver> locationObserver;
	/**
	 * 银行列表
	 */
	private static List<DisPlayBankCardObserver> disPlayBankCardObserver;
	/**
	 * 重新加载银行列表
	 */
	private static List<LoadingDisPlayBankCardObserver> loadingDisPlayBankCardObserver;
	
	/**
	 * Receives a boolean from notifyMenuBackObserver. The add and remove methods are named without
	 * Is: addMenuBackObserver and removeMenuBackObserver.
	 */
	private static List<MenuIsBackObserver> menuIsBackObservers;
	
	/**
	 * Observers get the boolean parameter named listener from notifySendIdToJPushObserver,
	 * forwarded as it was given.
	 */
	private static List<SendIdToJPushObserver> mSendIdToJPushObserver;
	
	// 设置支付密码后在红包页面进入我的钱包
	private static List<PaymentPasswordToRedWallet> mPaymentPasswordToRedWallet;
	
	/**
	 * Reached through the methods whose names end in ObserverObserver, and handle takes no
	 * arguments.
	 */
	private static List<DialogBackObserver> mDialogBackObserver;
	
	/**
	 * Each observer gets an ip string together with a connection success flag in a single handle
	 * call.
	 */
	private static List<NetIpObserver> mIpObservers;
	
	/**
	 * Observers take no arguments, and notifyUserGainStockObserver is the only method that calls
	 * them.
	 */
	private static List<UserGainStockObserver> userGainStockObservers;
	
	private static List<UserTKObserver> userTKObservers;
	
	private static List<UserExitLoginObserver> userExitLoginObservers;
	
	/**
	 * Observers take no arguments and are called only from notifyRepaymentMsgObserver.
	 */
	private static List<RepaymentMsgObserver> repaymentMsgObservers;
			
	/**
	 * singleton pattern
	 */
	private AlrozoAgent() {
		// Every observer list is static but is assigned here, so each construction replaces all of
		// them and drops any observers already registered. getAlrozoAgent builds the instance only
		// once, and from then on every list is non-null for the rest of the process.
		userBindTencentObservers = new ArrayList<UserBindTencentObserver>();
		userBindRenrenObservers = new ArrayList<UserBindRenrenObserver>();
		userBindSinaObservers = new ArrayList<UserBindSinaObserver>();
		myStockBindSinaObservers = new ArrayList<MyStockBindSinaObserver>();
		
		loginStateObservers = new ArrayList<LoginStateObserver>();
		userBindEmailObservers = new ArrayList<UserBindEmailObserver>();
		userBindBankCardObservers = new ArrayList<UserBindBankCardObserver>();
		userNotifyCountDownObservers = new ArrayList<UserNotifyCountDownObserver>();
		userMobileExistObservers = new ArrayList<UserMobileExistObserver>();
		userBindXueXinObservers = new ArrayList<UserBindXueXinObserver>();
		userInviteFriendsObservers = new ArrayList<UserInviteFriendsObserver>();
		userBindIdCardObservers = new ArrayList<UserBindIdCardObserver>();
		userReceveMsgObservers = new ArrayList<UserReceveMsgObserver>();
		helpFankuiObserver = new ArrayList<HelpFankuiObserver>();
		userChangeAuthCardObservers = new ArrayList<UserChangeAuthCardObserver>();
		userUpdateMobileObservers = new ArrayList<UserUpdateMobileObserver>();
		userUpdateIconObservers = new ArrayList<UserUpdateIconObserver>();
		userShareListeners = new ArrayList<UserShareListener>();
		userAuthRenrenObservers = new ArrayList<UserAuthRenrenObserver>();
		userBindTaobaoObservers = new ArrayList<UserBindTaobaoObserver>();
		userShareToWXListeners = new ArrayList<UserShareToWXListener>();
		userShareToTencentListeners = new ArrayList<UserShareToTencentListener>();
		userShareToSinaObservers = new ArrayList<UserShareToSinaObserver>();
		userShareToSmsObservers = new ArrayList<UserShareToSmsObserver>();
		userShareToRenrenObservers = new ArrayList<UserShareToRenrenObserver>();
		userBackObservers = new ArrayList<UserBackObserver>();
		locationObserver = new ArrayList<LocationObserver>();
		disPlayBankCardObserver = new ArrayList<DisPlayBankCardObserver>();
		loadingDisPlayBankCardObserver = new ArrayList<LoadingDisPlayBankCardObserver>();
		menuIsBackObservers = new ArrayList<MenuIsBackObserver>();
		mSendIdToJPushObserver = new ArrayList<SendIdToJPushObserver>();
		mPaymentPasswordToRedWallet = new ArrayList<PaymentPasswordToRedWallet>();
		mDialogBackObserver = new ArrayList<DialogBackObserver>();
		mIpObservers = new ArrayList<NetIpObserver>();
		cookieObservers = new ArrayList<CookieObserver>();
		uploadContactInfoObservers = new ArrayList<UploadContactInfoObserver>();
		userGainStockObservers = new ArrayList<UserGainStockObserver>();
		userTKObservers = new ArrayList<UserTKObserver>();
		userExitLoginObservers = new ArrayList<UserExitLoginObserver>();
		repaymentMsgObservers = new ArrayList<RepaymentMsgObserver>();
	}

	/**
	 * Builds the instance on the first call only and returns that same object on every later call.
	 * The null test and the assignment are not guarded by any lock.
	 */
	public static AlrozoAgent getAlrozoAgent() {
		if (agent == null) {
			agent = new AlrozoAgent();
		}
		return agent;
	}

	/**
	 * Appends with no check for duplicates or null. Adding the same observer twice makes it run
	 * twice per notification. A null entry makes notifyUserBindRenrenObservers throw
	 * NullPointerException when the loop reaches it.
	 */
	public void addUserBindRenrenObservers(UserBindRenrenObserver observer) {
		userBindRenrenObservers.add(observer);
	}
	/**
	 * Passes msgCount unchanged to each registered handler in the order they were added. With no
	 * observers registered, the loop body never runs.
	 */
	public void notifyHelpFankuiObserves(int msgCount){
		if(helpFankuiObserver !=null){
			for (int i = 0; i < helpFankuiObserver.size(); i++) {
				helpFankuiObserver.get(i).handle(msgCount);
			}
		}
		
	}
	/**
	 * Walks the live list by index and re-reads size() on each step, so changes a handler makes
	 * take effect mid-pass. Example: with [A, B, C], if A removes itself inside handle, the list
	 * becomes [B, C], i moves to 1, and C is called next while B is not reached this pass. An
	 * observer added during the pass is called before the loop ends.
	 */
	public void notifyUserBindRenrenObservers(boolean bindState) {
		if (userBindRenrenObservers != null) {
			for (int i = 0; i < userBindRenrenObservers.size(); i++) {
				userBindRenrenObservers.get(i).handle(bindState);
			}
		}
	}

	/**
	 * List.remove matches by equals and drops only the first match. If the same observer was added
	 * twice, it stays registered once. Removing an observer that is not in the list changes
	 * nothing and raises no error.
	 */
	public void removeUserBindRenrenObserver(UserBindRenrenObserver observer) {
		if (userBindRenrenObservers != null) {
			userBindRenrenObservers.remove(observer);
		}
	}

	/**
	 * Same duplicate and null rules as addUserBindRenrenObservers, applied to the Tencent bind
	 * list.
	 */
	public void addUserBindTencentObservers(UserBindTencentObserver observer) {
		userBindTencentObservers.add(observer);
	}

	public void removeUserBindTencentObserver(UserBindTencentObserver observer) {
		if (userBindTencentObservers != null) {
			userBindTencentObservers.remove(observer);
		}
	}

	/**
	 * If a handler throws, the exception leaves this method and the observers after it in the list
	 * are not called.
	 */
	public void notifyUserBindTencentObservers(boolean bindState) {
		if (userBindTencentObservers != null) {
			for (int i = 0; i < userBindTencentObservers.size(); i++) {
				userBindTencentObservers.get(i).handle(bindState);
			}
		}
	}
	
	/**
	 * Appends to the list read by notifyUserBindSinaObservers, not to myStockBindSinaObservers.
	 */
	public void addUserBindSinaObservers(UserBindSinaObserver observer) {
		userBindSinaObservers.add(observer);
	}

	public void removeUserBindSinaObserver(UserBindSinaObserver observer) {
		if (userBindSinaObservers != null) {
			userBindSinaObservers.remove(observer);
		}
	}

	/**
	 * Forwards sinaUid and sinaToken exactly as received. Null or empty values are passed on
	 * without any check.
	 */
	public void notifyUserBindSinaObservers(String sinaUid, String sinaToken) {
		if (userBindSinaObservers != null) {
			for (int i = 0; i < userBindSinaObservers.size(); i++) {
				userBindSinaObservers.get(i).handle(sinaUid, sinaToken);
			}
		}
	}

	/**
	 * Feeds only notifyStockBindSinaObservers. Registering here does not subscribe to
	 * notifyUserBindSinaObservers.
	 */
	public void addStockBindSinaObservers(MyStockBindSinaObserver observer) {
		myStockBindSinaObservers.add(observer);
	}

	public void removeStockBindSinaObserver(MyStockBindSinaObserver observer) {
		if (myStockBindSinaObservers != null) {
			myStockBindSinaObservers.remove(observer);
		}
	}

	/**
	 * Uses the same index walk as notifyUserBindRenrenObservers, over the stock list.
	 */
	public void notifyStockBindSinaObservers(String sinaUid, String sinaToken) {
		if (myStockBindSinaObservers != null) {
			for (int i = 0; i < myStockBindSinaObservers.size(); i++) {
				myStockBindSinaObservers.get(i).handle(sinaUid, sinaToken);
			}
		}
	}
	/**
	 * Accepts null. Unlike the other lists, a null entry here is tolerated, because
	 * notifyLoginStateObservers skips it.
	 */
	public void addLoginStateObservers(LoginStateObserver observer){
		loginStateObservers.add(observer);
	}
	/**
	 * Appends to the list that notifyHelpFankuiObserves walks, with no duplicate check.
	 */
	public void addHelpFankuiObserver(HelpFankuiObserver observer){
		helpFankuiObserver.add(observer);
	}
	public void removeHelpFankuiObserver(HelpFankuiObserver observer){
		if(helpFankuiObserver !=null){
			helpFankuiObserver.remove(observer);
		}
	}
	public void removeLoginStateObserver(LoginStateObserver observer) {
		if (loginStateObservers != null) {
			loginStateObservers.remove(observer);
		}
	}
	/**
	 * This is the only notify method that checks each entry for null before calling handle. A null
	 * added through addLoginStateObservers is skipped instead of throwing, and the observers after
	 * it still run.
	 */
	public void notifyLoginStateObservers(boolean loginState) {
		if (loginStateObservers != null) {
			for (int i = 0; i < loginStateObservers.size(); i++) {
				if(loginStateObservers.get(i) != null){
					loginStateObservers.get(i).handle(loginState);
				}
			}
		}
	}
	/**
	 * A duplicate registration here means two handle calls for each notifyUserBindEmailObservers
	 * call.
	 */
	public void addUserBindEmailObservers(UserBindEmailObserver observer) {
		userBindEmailObservers.add(observer);
	}

	public void removeUserBindEmailObserver(UserBindEmailObserver observer) {
		if (userBindEmailObservers != null) {
			userBindEmailObservers.remove(observer);
		}
	}

	/**
	 * Sends the same bindState value to every observer in registration order.
	 */
	public void notifyUserBindEmailObservers(boolean bindState) {
		if (userBindEmailObservers != null) {
			for (int i = 0; i < userBindEmailObservers.size(); i++) {
				userBindEmailObservers.get(i).handle(bindState);
			}
		}
	}
	
	public void addUserBindBankCardObservers(UserBindBankCardObserver observer) {
		userBindBankCardObservers.add(observer);
	}

	public void removeUserBindBankCardObserver(UserBindBankCardObserver observer) {
		if (userBindBankCardObservers != null) {
			userBindBankCardObservers.remove(observer);
		}
	}

	/**
	 * Runs every handler synchronously, so the caller waits until all bank card observers have
	 * finished.
	 */
	public void notifyUserBindBankCardObservers(boolean bindState) {
		if (userBindBankCardObservers != null) {
			for (int i = 0; i < userBindBankCardObservers.size(); i++) {
				userBindBankCardObservers.get(i).handle(bindState);
			}
		}
	}
	
	public void addUserNotifyCountDownObserver(UserNotifyCountDownObserver observer){
		userNotifyCountDownObservers.add(observer);
	}
	
	public void removeUserNotifyCountDownObserver(UserNotifyCountDownObserver observer){
		if(userNotifyCountDownObservers != null){
			userNotifyCountDownObservers.remove(observer);
		}
	}
	
	/**
	 * The string named all reaches each observer untouched. This method does not parse or check
	 * it.
	 */
	public void notifyUserNotifyCountDownObserver(String all){
		if(userNotifyCountDownObservers != null){
			for(int i=0; i<userNotifyCountDownObservers.size(); i++){
				userNotifyCountDownObservers.get(i).handle(all);
			}
		}
	}
	
	public void addUserMobileExistObserver(UserMobileExistObserver observer){
		userMobileExistObservers.add(observer);
	}
	
	public void removeUserMobileExistObserver(UserMobileExistObserver observer){
		if(userMobileExistObservers != null){
			userMobileExistObservers.remove(observer);
		}
	}
	
	/**
	 * Observers receive only the call itself, with no data about the mobile number.
	 */
	public void notifyUserMobileExistObserver(){
		if(userMobileExistObservers != null){
			for(int i=0; i<userMobileExistObservers.size(); i++){
				userMobileExistObservers.get(i).handle();
			}
		}
	}
	public void addUserBindXueXinObserver(UserBindXueXinObserver observer){
		userBindXueXinObservers.add(observer);
	}
	
	public void removeUserBindXueXinObserver(UserBindXueXinObserver observer){
		if(userBindXueXinObservers != null){
			userBindXueXinObservers.remove(observer);
		}
	}
	
	/**
	 * Forwards bindState to every XueXin observer in the order they were added.
	 */
	public void notifyUserBindXueXinObserver(boolean bindState){
		if(userBindXueXinObservers != null){
			for(int i=0; i<userBindXueXinObservers.size(); i++){
				userBindXueXinObservers.get(i).handle(bindState);
			}
		}
	}
	public void addUserInviteFriendsObservers(UserInviteFriendsObserver observer){
		userInviteFriendsObservers.add(observer);
	}
	public void removeUserInviteFriendsObservers(UserInviteFriendsObserver observer){
		if(userInviteFriendsObservers != null){
			userInviteFriendsObservers.remove(observer);
		}
	}
	/**
	 * The flag is named bindState here, as in the bind methods, and is forwarded as given.
	 */
	public void notifyUserInviteFriendsObservers(boolean bindState){
		if(userInviteFriendsObservers != null){
			for(int i=0; i<userInviteFriendsObservers.size(); i++){
				userInviteFriendsObservers.get(i).handle(bindState);
			}
		}
	}
	
	public void addUserBindIdCardObserver(UserBindIdCardObserver observer){
		userBindIdCardObservers.add(observer);
	}
	
	public void removeUserBindIdCardObserver(UserBindIdCardObserver observer){
		if(userBindIdCardObservers != null){
			userBindIdCardObservers.remove(observer);
		}
	}
	
	/**
	 * Forwards type unchanged. No range is checked here, so any int, including zero or a negative
	 * value, reaches the observers.
	 */
	public void notifyUserBindIdCardObserver(int type){
		if(userBindIdCardObservers != null){
			for(int i=0; i<userBindIdCardObservers.size(); i++){
				userBindIdCardObservers.get(i).handle(type);
			}
		}
	}
	public void addUserReceveMsgObserver(UserReceveMsgObserver observer){
		userReceveMsgObservers.add(observer);
	}
	
	public void removeUserReceveMsgObserver(UserReceveMsgObserver observer){
		if(userReceveMsgObservers != null){
			userReceveMsgObservers.remove(observer);
		}
	}
	
	/**
	 * Both values go to each observer together in one handle call. count is passed as given, with
	 * no link to isReceivedMsg enforced.
	 */
	public void notifyUserReceveMsgObserver(boolean isReceivedMsg, int count){
		if(userReceveMsgObservers != null){
			for(int i=0; i<userReceveMsgObservers.size(); i++){
				userReceveMsgObservers.get(i).handle(isReceivedMsg, count);
			}
		}
	}
	public void addUserChangeAuthCardObserver(UserChangeAuthCardObserver observer){
		userChangeAuthCardObservers.add(observer);
	}
	
	public void removeUserChangeAuthCardObserver(UserChangeAuthCardObserver observer){
		if(userChangeAuthCardObservers != null){
			userChangeAuthCardObservers.remove(observer);
		}
	}
	
	/**
	 * Calls handle with no arguments on each change-auth-card observer.
	 */
	public void notifyUserChangeAuthCardObserver(){
		if(userChangeAuthCardObservers != null){
			for(int i=0; i<userChangeAuthCardObservers.size(); i++){
				userChangeAuthCardObservers.get(i).handle();
			}
		}
	}
	
	public void addUserUpdateMobileObserver(UserUpdateMobileObserver observer){
		userUpdateMobileObservers.add(observer);
	}
	
	public void removeUserUpdateMobileObserver(UserUpdateMobileObserver observer){
		if(userUpdateMobileObservers != null){
			userUpdateMobileObservers.remove(observer);
		}
	}
	
	/**
	 * The mobile string is forwarded as received, null included.
	 */
	public void notifyUserUpdateMobileObserver(String mobile){
		if(userUpdateMobileObservers != null){
			for(int i=0; i<userUpdateMobileObservers.size(); i++){
				userUpdateMobileObservers.get(i).handle(mobile);
			}
		}
	}
	
	public void addUserUpdateIconObserver(UserUpdateIconObserver observer){
		userUpdateIconObservers.add(observer);
	}
	
	public void removeUserUpdateIconObserver(UserUpdateIconObserver observer){
		if(userUpdateIconObservers != null){
			userUpdateIconObservers.remove(observer);
		}
	}
	
	/**
	 * Each observer receives the same Bitmap reference, and this method makes no copy of it.
	 */
	public void notifyUserUserUpdateIconObserver(Bitmap bitmap){
		if(userUpdateIconObservers != null){
			for(int i=0; i<userUpdateIconObservers.size(); i++){
				userUpdateIconObservers.get(i).handle(bitmap);
			}
		}
	}
	
	public void addUserAuthRenrenObserver(UserAuthRenrenObserver observer){
		userAuthRenrenObservers.add(observer);
	}
	
	public void removeUserAuthRenrenObserver(UserAuthRenrenObserver observer){
		if(userAuthRenrenObservers != null){
			userAuthRenrenObservers.remove(observer);
		}
	}
	
	/**
	 * A no-argument call, fired once for each registered observer.
	 */
	public void notifyUserAuthRenrenObserver(){
		if(userAuthRenrenObservers != null){
			for(int i=0; i<userAuthRenrenObservers.size(); i++){
				userAuthRenrenObservers.get(i).handle();
			}
		}
	}
	
	public void addUserBindTaobaoObserver(UserBindTaobaoObserver observer){
		userBindTaobaoObservers.add(observer);
	}
	
	public void removeUserBindTaobaoObserver(UserBindTaobaoObserver observer){
		if(userBindTaobaoObservers != null){
			userBindTaobaoObservers.remove(observer);
		}
	}
	
	/**
	 * Delivers bindTaobaoState to each Taobao observer in the order they were added.
	 */
	public void notifyUserBindTaobaoObserver(boolean bindTaobaoState){
		if(userBindTaobaoObservers != null){
			for(int i=0; i<userBindTaobaoObservers.size(); i++){
				userBindTaobaoObservers.get(i).handle(bindTaobaoState);
			}
		}
	}
	public void addUserShareToTencentObserver(UserShareToTencentListener observer){
		userShareToTencentListeners.add(observer);
	}
	
	public void removeUserShareToTencentObserver(UserShareToTencentListener observer){
		if(userShareToTencentListeners != null){
			userShareToTencentListeners.remove(observer);
		}
	}
	
	/**
	 * Sends isPassed to the Tencent share listeners only. userShareListeners are not notified from
	 * here.
	 */
	public void notifyUserShareToTencentObserver(boolean isPassed){
		if(userShareToTencentListeners != null){
			for(int i=0; i<userShareToTencentListeners.size(); i++){
				userShareToTencentListeners.get(i).handle(isPassed);
			}
		}
	}
	public void addUserShareToSinaObserver(UserShareToSinaObserver observer){
		userShareToSinaObservers.add(observer);
	}
	
	public void removeUserShareToSinaObserver(UserShareToSinaObserver observer){
		if(userShareToSinaObservers != null){
			userShareToSinaObservers.remove(observer);
		}
	}
	
	/**
	 * Per-channel share result. Callers that also want userShareListeners informed must call
	 * notifyUserShareListenerObserver separately.
	 */
	public void notifyUserShareToSinaObserver(boolean isPassed){
		if(userShareToSinaObservers != null){
			for(int i=0; i<userShareToSinaObservers.size(); i++){
				userShareToSinaObservers.get(i).handle(isPassed);
			}
		}
	}
	
	public void addUserShareToSmsObserver(UserShareToSmsObserver observer){
		userShareToSmsObservers.add(observer);
	}
	
	public void removeUserShareToSmsObserver(UserShareToSmsObserver observer){
		if(userShareToSmsObservers != null){
			userShareToSmsObservers.remove(observer);
		}
	}
	
	/**
	 * Forwards isPassed to each registered SMS share observer.
	 */
	public void notifyUserShareToSmsObserver(boolean isPassed){
		if(userShareToSmsObservers != null){
			for(int i=0; i<userShareToSmsObservers.size(); i++){
				userShareToSmsObservers.get(i).handle(isPassed);
			}
		}
	}
	
	public void addUserShareToRenrenObserver(UserShareToRenrenObserver observer){
		userShareToRenrenObservers.add(observer);
	}
	
	public void removeUserShareToRenrenObserver(UserShareToRenrenObserver observer){
		if(userShareToRenrenObservers != null){
			userShareToRenrenObservers.remove(observer);
		}
	}
	
	/**
	 * Forwards isPassed to each registered Renren share observer.
	 */
	public void notifyUserShareToRenrenObserver(boolean isPassed){
		if(userShareToRenrenObservers != null){
			for(int i=0; i<userShareToRenrenObservers.size(); i++){
				userShareToRenrenObservers.get(i).handle(isPassed);
			}
		}
	}
	
	public void addUserBackObserver(UserBackObserver observer){
		userBackObservers.add(observer);
	}
	
	public void removeUserBackObserver(UserBackObserver observer){
		if(userBackObservers != null){
			userBackObservers.remove(observer);
		}
	}
	
	/**
	 * Calls handle with no arguments on every back observer, in the order they were added.
	 */
	public void notifyUserBackObserver(){
		if(userBackObservers != null){
			for(int i=0; i<userBackObservers.size(); i++){
				userBackObservers.get(i).handle();
			}
		}
	}
	
	
	public void addLocationObserver(LocationObserver observer){
		locationObserver.add(observer);
	}
	
	public void removeLocationObserver(LocationObserver observer){
		if(locationObserver != null){
			locationObserver.remove(observer);
		}
	}
	
	/**
	 * Delivers one success flag, and observers get no location data from this call.
	 */
	public void notifyLocationObserver(boolean isSucceed){
		if(locationObserver != null){
			for(int i=0; i<locationObserver.size(); i++){
				locationObserver.get(i).handle(isSucceed);
			}
		}
	}
	
	public void addDisPlayBankCardObserver(DisPlayBankCardObserver observer){
		disPlayBankCardObserver.add(observer);
	}
	
	public void removeDisPlayBankCardObserver(DisPlayBankCardObserver observer){
		if(disPlayBankCardObserver != null){
			disPlayBankCardObserver.remove(observer);
		}
	}
	
	/**
	 * Passes isDisPlay unchanged to each registered bank card list observer.
	 */
	public void notifyDisPlayBankCardObserver(boolean isDisPlay){
		if(disPlayBankCardObserver != null){
			for(int i=0; i<disPlayBankCardObserver.size(); i++){
				disPlayBankCardObserver.get(i).handle(isDisPlay);
			}
		}
	}
	
	public void addLoadingDisPlayBankCardObserver(LoadingDisPlayBankCardObserver observer){
		loadingDisPlayBankCardObserver.add(observer);
	}
	
	public void removeLoadingDisPlayBankCardObserver(LoadingDisPlayBankCardObserver observer){
		if(loadingDisPlayBankCardObserver != null){
			loadingDisPlayBankCardObserver.remove(observer);
		}
	}
	
	/**
	 * Passes isUpload to the observers registered through addLoadingDisPlayBankCardObserver, a
	 * list kept apart from disPlayBankCardObserver.
	 */
	public void notifyLoadingDisPlayBankCardObserver(boolean isUpload){
		if(loadingDisPlayBankCardObserver != null){
			for(int i=0; i<loadingDisPlayBankCardObserver.size(); i++){
				loadingDisPlayBankCardObserver.get(i).handle(isUpload);
			}
		}
	}
	
	public void addUserShareListenerObserver(UserShareListener observer){
		userShareListeners.add(observer);
	}
	
	public void removeUserShareListenerObserver(UserShareListener observer){
		if(userShareListeners != null){
			userShareListeners.remove(observer);
		}
	}
	
	/**
	 * Reports a share result to the general share list. The per-channel lists are untouched.
	 */
	public void notifyUserShareListenerObserver(boolean isShareSuccess){
		if(userShareListeners != null){
			for(int i=0; i<userShareListeners.size(); i++){
				userShareListeners.get(i).handle(isShareSuccess);
			}
		}
	}
	public void addMenuBackObserver(MenuIsBackObserver observer){
		menuIsBackObservers.add(observer);
	}
	
	public void removeMenuBackObserver(MenuIsBackObserver observer){
		if(menuIsBackObservers != null){
			menuIsBackObservers.remove(observer);
		}
	}
	
	/**
	 * Forwards isMenuBack in registration order, with the same mid-pass removal rule as the other
	 * notify methods.
	 */
	public void notifyMenuBackObserver(boolean isMenuBack){
		if(menuIsBackObservers != null){
			for(int i=0; i<menuIsBackObservers.size(); i++){
				menuIsBackObservers.get(i).handle(isMenuBack);
			}
		}
	}
	
	public void addSendIdToJPushObserver(SendIdToJPushObserver observer){
		mSendIdToJPushObserver.add(observer);
	}
	
	public void removeSendIdToJPushObserver(SendIdToJPushObserver observer){
		if(mSendIdToJPushObserver != null){
			mSendIdToJPushObserver.remove(observer);
		}
	}
	
	/**
	 * The boolean parameter is named listener but is just a flag forwarded to each observer.
	 */
	public void notifySendIdToJPushObserver(boolean listener){
		if(mSendIdToJPushObserver != null){
			for(int i = 0;i<mSendIdToJPushObserver.size();i++){
				mSendIdToJPushObserver.get(i).handle(listener);
			}
		}
	}
	
	public void addPaymentPasswordToRedWalletObserver(PaymentPasswordToRedWallet observer){
		mPaymentPasswordToRedWallet.add(observer);
	}
	
	public void removePaymentPasswordToRedWalletObserver(PaymentPasswordToRedWallet observer){
		if(mPaymentPasswordToRedWallet != null){
			mPaymentPasswordToRedWallet.remove(observer);
		}
	}
	
	/**
	 * Forwards the flag to every observer registered through
	 * addPaymentPasswordToRedWalletObserver.
	 */
	public void notifyPaymentPasswordToRedWalletObserver(boolean listener){
		if(mPaymentPasswordToRedWallet != null){
			for(int i = 0;i<mPaymentPasswordToRedWallet.size();i++){
				mPaymentPasswordToRedWallet.get(i).handle(listener);
			}
		}
	}
	
	
	
	
	
	
	
	/**
	 * Appends to mDialogBackObserver with no duplicate or null check.
	 */
	public void addDialogBackObserverObserver(DialogBackObserver observer){
		
		mDialogBackObserver.add(observer);
		
	}
	
	public void removeDialogBackObserverObserver(DialogBackObserver observer){
		if(mDialogBackObserver != null){
			mDialogBackObserver.remove(observer);
		}
	}
	
	/**
	 * Calls handle with no arguments, once for each registered dialog observer.
	 */
	public void notifyDialogBackObserverObserver(){
		if(mDialogBackObserver != null){
			for(int i=0; i<mDialogBackObserver.size(); i++){
				mDialogBackObserver.get(i).handle();
			}
		}
	}
	
	public void addNetIpObserver(NetIpObserver observer){
		mIpObservers.add(observer);
	}
	
	public void removeNetIpObserver(NetIpObserver observer){
		if(mIpObservers != null){
			mIpObservers.remove(observer);
		}
	}
	
	/**
	 * Observers receive the ip together with the success flag. A failed connection still carries
	 * whatever ip string the caller passed.
	 */
	public void notifyNetIpObserver(String ip,boolean isConnectSuccess){
		if(mIpObservers != null){
			for(int i=0; i<mIpObservers.size(); i++){
				mIpObservers.get(i).handle(ip,isConnectSuccess);
			}
		}
	}
	
	public void addCookieObserver(CookieObserver observer){
		cookieObservers.add(observer);
	}
	
	public void removeCookieObserver(CookieObserver observer){
		if(cookieObservers != null){
			cookieObservers.remove(observer);
		}
	}
	
	/**
	 * A plain no-argument broadcast to every cookie observer.
	 */
	public void notifyCookieObserver(){
		if(cookieObservers != null){
			for(int i=0; i<cookieObservers.size(); i++){
				cookieObservers.get(i).handle();
			}
		}
	}
	
	public void addUploadContactInfoObserver(UploadContactInfoObserver observer){
		uploadContactInfoObservers.add(observer);
	}
	
	public void removeUploadContactInfoObserver(UploadContactInfoObserver observer){
		if(uploadContactInfoObservers != null){
			uploadContactInfoObservers.remove(observer);
		}
	}
	
	/**
	 * A plain no-argument broadcast to the upload contact info observers.
	 */
	public void notifyUploadContactInfoObserver(){
		if(uploadContactInfoObservers != null){
			for(int i=0; i<uploadContactInfoObservers.size(); i++){
				uploadContactInfoObservers.get(i).handle();
			}
		}
	}
	
	public void addUserGainStockObserver(UserGainStockObserver observer){
		userGainStockObservers.add(observer);
	}
	
	public void removeUserGainStockObserver(UserGainStockObserver observer){
		if(userGainStockObservers != null){
			userGainStockObservers.remove(observer);
		}
	}
	
	/**
	 * A no-argument call to each stock observer, run in the order they were added.
	 */
	public void notifyUserGainStockObserver(){
		if(userGainStockObservers != null){
			for (int i=0; i<userGainStockObservers.size(); i++) {
				userGainStockObservers.get(i).handle();
			}
		}
	}
	
	public void addUserTKObserver(UserTKObserver observer){
		userTKObservers.add(observer);
	}
	
	public void removeUserTKObserver(UserTKObserver observer){
		if(userTKObservers != null){
			userTKObservers.remove(observer);
		}
	}
	
	/**
	 * A no-argument call to each observer in userTKObservers.
	 */
	public void notifyUserTKObserver(){
		if(userTKObservers != null){
			for (int i=0; i<userTKObservers.size(); i++) {
				userTKObservers.get(i).handle();
			}
		}
	}
	
	public void addUserExitLoginObserver(UserExitLoginObserver observer){
		userExitLoginObservers.add(observer);
	}
	
	public void removeUserExitLoginObserver(UserExitLoginObserver observer){
		if(userExitLoginObservers != null){
			userExitLoginObservers.remove(observer);
		}
	}
	
	/**
	 * A no-argument call to each exit-login observer. An exception from one handler stops the
	 * rest.
	 */
	public void notifyUserExitLoginObserver(){
		if(userExitLoginObservers != null){
			for (int i=0; i<userExitLoginObservers.size(); i++) {
				userExitLoginObservers.get(i).handle();
			}
		}
	}
	
	public void addRepaymentMsgObserver(RepaymentMsgObserver observer){
		repaymentMsgObservers.add(observer);
	}
	
	public void removeRepaymentMsgObserver(RepaymentMsgObserver observer){
		if(repaymentMsgObservers != null){
			repaymentMsgObservers.remove(observer);
		}
	}
	
	/**
	 * The last of the no-argument broadcasts, over repaymentMsgObservers.
	 */
	public void notifyRepaymentMsgObserver(){
		if(repaymentMsgObservers != null){
			for (int i=0; i<repaymentMsgObservers.size(); i++) {
				repaymentMsgObservers.get(i).handle();
			}
		}
	}
}
