/*
 * Routes app events from the code that raises them to the objects that listen for them, through
 * one shared instance that getAlrozoAgent() creates on first use. Each event kind has its own
 * static list plus an add, a remove and a notify method. Add appends a listener, remove drops its
 * first equal entry, and notify walks the list in the order listeners were added, calling each one
 * synchronously on the caller's thread and forwarding the notify arguments unchanged. Because the
 * lists are static, every caller shares the same registrations for the life of the process. The
 * lists hold strong references, so a listener stays reachable and keeps receiving events until its
 * owner removes it.
 */
package com.rallevel.alrozo.other.observer;

import android.graphics.Bitmap;

import com.rallevel.alrozo.creditlimit.CreditLimitFragment.AuthType;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.views.DataLoadObserver;
import com.rallevel.alrozo.views.DataLoadObserver.DataLoadEnterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 收发行为消息
 * 
 */
public class AlrozoAgent {

	// 单例代理
	private static AlrozoAgent agent;

	/**
	 * Listeners for data-load events, keyed by DataLoadEnterType; like every list here it stays
	 * null until the constructor runs and is never replaced afterwards unless a second instance is
	 * built.
	 */
	private static List<DataLoadObserver> dataLoadObservers;

	/**
	 * No null or duplicate check: adding the same observer twice makes notifyDataLoadObserver call
	 * it twice, and one removeDataLoadObserver call then leaves one copy behind.
	 */
	public void addDataLoadObserver(DataLoadObserver observer) {
		dataLoadObservers.add(observer);
	}

	/**
	 * Removes the first entry equal to observer; removing an observer that was never added changes
	 * nothing. After getAlrozoAgent() has run the list is never null, so the guard always passes.
	 */
	public void removeDataLoadObserver(DataLoadObserver observer) {
		if (dataLoadObservers != null) {
			dataLoadObservers.remove(observer);
		}
	}

	/**
	 * Passes the same type value to each registered observer, first-added first.
	 */
	public void notifyDataLoadObserver(DataLoadEnterType type) {
		if (dataLoadObservers != null) {
			// size() is read on every pass, so an observer added during dispatch is called in the
			// same pass. If, with [A, B, C], A removes itself at i = 0, then C moves to index 1
			// and B is not reached this time. An exception from any handle call leaves the loop
			// and skips the rest.
			for (int i = 0; i < dataLoadObservers.size(); i++) {
				dataLoadObservers.get(i).handle(type);
			}
		}
	}

	// 用户分享到腾讯微博的观察者集合
	private static List<AlrozoObserver.UserShareToTencentListener> userShareToTencentListeners;

	/**
	 * Appends without checking for an earlier copy, so repeated registration means repeated
	 * callbacks.
	 */
	public void addUserShareToTencentObserver(
			AlrozoObserver.UserShareToTencentListener observer) {
		userShareToTencentListeners.add(observer);
	}

	public void removeUserShareToTencentObserver(
			AlrozoObserver.UserShareToTencentListener observer) {
		if (userShareToTencentListeners != null) {
			userShareToTencentListeners.remove(observer);
		}
	}

	/**
	 * Hands the single boolean b to each listener unchanged; the flag's meaning is set by whoever
	 * calls this, not here.
	 */
	public void notifyUserShareToTencentObserver(boolean b) {
		if (userShareToTencentListeners != null) {
			for (int i = 0; i < userShareToTencentListeners.size(); i++) {
				userShareToTencentListeners.get(i).handle(b);
			}
		}
	}

	// 用户分享到微信的观察者集合
	private static List<AlrozoObserver.UserShareToWXListener> userShareToWXListeners;

	// 用户通知开始计时的观察者集合
	private static List<AlrozoObserver.UserNotifyCountDownObserver> userNotifyCountDownObservers;

	/**
	 * The list exists as soon as any instance exists, so this add cannot meet a null list when
	 * called on an instance from getAlrozoAgent().
	 */
	public void addUserNotifyCountDownObserver(
			AlrozoObserver.UserNotifyCountDownObserver observer) {
		userNotifyCountDownObservers.add(observer);
	}

	public void removeUserNotifyCountDownObserver(
			AlrozoObserver.UserNotifyCountDownObserver observer) {
		if (userNotifyCountDownObservers != null) {
			userNotifyCountDownObservers.remove(observer);
		}
	}

	/**
	 * leftTime is forwarded as the caller's String, with no parsing or formatting here, so each
	 * observer sees exactly the same text.
	 */
	public void notifyUserNotifyCountDownObserver(String leftTime) {
		if (userNotifyCountDownObservers != null) {
			for (int i = 0; i < userNotifyCountDownObservers.size(); i++) {
				userNotifyCountDownObservers.get(i).handle(leftTime);
			}
		}
	}

	// 用户登录token回调观察者集合
	private static List<AlrozoObserver.UserLoginTokenObserver> userLoginTokenObservers;

	/**
	 * Listeners added here are notified without arguments; notifyUserLoginTokenObserver carries no
	 * token value itself.
	 */
	public void addUserLoginTokenObserver(
			AlrozoObserver.UserLoginTokenObserver observer) {
		userLoginTokenObservers.add(observer);
	}

	public void removeUserLoginTokenObserver(
			AlrozoObserver.UserLoginTokenObserver observer) {
		if (userLoginTokenObservers != null) {
			userLoginTokenObservers.remove(observer);
		}
	}

	/**
	 * A bare signal: each observer's handle() is called with nothing passed, so an observer must
	 * fetch any token data it needs on its own.
	 */
	public void notifyUserLoginTokenObserver() {
		if (userLoginTokenObservers != null) {
			for (int i = 0; i < userLoginTokenObservers.size(); i++) {
				userLoginTokenObservers.get(i).handle();
			}
		}
	}

	// 新用户进入观察者集合
	private static List<AlrozoObserver.NewUserRegisterObserver> newUserRegisterObservers;

	/**
	 * Registers for the new-user event, whose observers implement registerHandle rather than
	 * handle.
	 */
	public void addNewUserRegisterObserver(
			AlrozoObserver.NewUserRegisterObserver observer) {
		newUserRegisterObservers.add(observer);
	}

	public void removeNewUserRegisterObserver(
			AlrozoObserver.NewUserRegisterObserver observer) {
		if (newUserRegisterObservers != null) {
			newUserRegisterObservers.remove(observer);
		}
	}

	/**
	 * Calls registerHandle, not handle, on each observer, and passes the same phone String and the
	 * same request object to every one of them, so a change one observer makes to request is seen
	 * by those called after it.
	 */
	public void notifyNewUserRegisterObserver(String phone,
			final StartLineRequest request) {
		if (newUserRegisterObservers != null) {
			for (int i = 0; i < newUserRegisterObservers.size(); i++) {
				newUserRegisterObservers.get(i)
						.registerHandle(phone, request);
			}
		}
	}

	/**
	 * Listeners told, with no arguments, that a mobile number already exists.
	 */
	private static List<AlrozoObserver.UserMobileExistObserver> userMobileExistObservers;

	public void addUserMobileExistObserver(
			AlrozoObserver.UserMobileExistObserver observer) {
		userMobileExistObservers.add(observer);
	}

	public void removeUserMobileExistObserver(
			AlrozoObserver.UserMobileExistObserver observer) {
		if (userMobileExistObservers != null) {
			userMobileExistObservers.remove(observer);
		}
	}

	/**
	 * Each observer is called once per registration; the event carries no number, so observers
	 * must already know which one was checked.
	 */
	public void notifyUserMobileExistObserver() {
		if (userMobileExistObservers != null) {
			for (int i = 0; i < userMobileExistObservers.size(); i++) {
				userMobileExistObservers.get(i).handle();
			}
		}
	}

	// 用户教育邮箱绑定回调的观察者集合
	private static List<AlrozoObserver.UserBindEmailObserver> userBindEmailObservers;

	/**
	 * Plural in name only: it adds one observer per call, duplicates allowed.
	 */
	public void addUserBindEmailObservers(
			AlrozoObserver.UserBindEmailObserver observer) {
		userBindEmailObservers.add(observer);
	}

	public void removeUserBindEmailObserver(
			AlrozoObserver.UserBindEmailObserver observer) {
		if (userBindEmailObservers != null) {
			userBindEmailObservers.remove(observer);
		}
	}

	/**
	 * isSuccess goes to every observer alike; there is no separate failure list, so each handler
	 * must branch on the flag itself.
	 */
	public void notifyUserBindEmailObservers(boolean isSuccess) {
		if (userBindEmailObservers != null) {
			for (int i = 0; i < userBindEmailObservers.size(); i++) {
				userBindEmailObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 用户学信网绑定回调的观察者集合
	private static List<AlrozoObserver.UserBindXueXinObserver> userBindXueXinObservers;

	/**
	 * Adds a listener for the XueXin binding result; pairs with removeUserBindXueXinObserver,
	 * which deletes one matching entry per call.
	 */
	public void addUserBindXueXinObserver(
			AlrozoObserver.UserBindXueXinObserver observer) {
		userBindXueXinObservers.add(observer);
	}

	public void removeUserBindXueXinObserver(
			AlrozoObserver.UserBindXueXinObserver observer) {
		if (userBindXueXinObservers != null) {
			userBindXueXinObservers.remove(observer);
		}
	}

	/**
	 * Synchronous fan-out: this returns only after each observer's handle(isSuccess) has returned.
	 */
	public void notifyUserBindXueXinObserver(boolean isSuccess) {
		if (userBindXueXinObservers != null) {
			for (int i = 0; i < userBindXueXinObservers.size(); i++) {
				userBindXueXinObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 用户授权回调的观察者集合
	private static List<AlrozoObserver.UserBindRenrenObserver> userBindRenrenObservers;

	/**
	 * The list is typed for UserBindRenrenObserver even though its comment speaks of authorisation
	 * in general; the type decides which handlers can be added.
	 */
	public void addUserBindRenrenObservers(
			AlrozoObserver.UserBindRenrenObserver observer) {
		userBindRenrenObservers.add(observer);
	}

	public void removeUserBindRenrenObserver(
			AlrozoObserver.UserBindRenrenObserver observer) {
		if (userBindRenrenObservers != null) {
			userBindRenrenObservers.remove(observer);
		}
	}

	/**
	 * Forwards isSuccess to each Renren-binding observer in insertion order.
	 */
	public void notifyUserBindRenrenObservers(boolean isSuccess) {
		if (userBindRenrenObservers != null) {
			for (int i = 0; i < userBindRenrenObservers.size(); i++) {
				userBindRenrenObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 登录状态观察集合
	private static List<AlrozoObserver.LoginStateObserver> loginStateObservers;

	/**
	 * Accepts null like the other add methods; unlike them, the matching notify skips a null entry
	 * instead of failing on it.
	 */
	public void addLoginStateObservers(
			AlrozoObserver.LoginStateObserver observer) {
		loginStateObservers.add(observer);
	}

	public void removeLoginStateObserver(
			AlrozoObserver.LoginStateObserver observer) {
		if (loginStateObservers != null) {
			loginStateObservers.remove(observer);
		}
	}

	/**
	 * The only dispatcher here that checks each entry for null, so login-state notification
	 * survives a null having been registered.
	 */
	public void notifyLoginStateObservers(boolean isSuccess) {
		if (loginStateObservers != null) {

			for (int i = 0; i < loginStateObservers.size(); i++) {
				// get(i) is called twice, for the check and the call; with no change to the list
				// in between, both reads return the same entry.
				if (loginStateObservers.get(i) != null) {
					loginStateObservers.get(i).handle(isSuccess);
				}
			}
		}
	}

	// 我的股权绑定新浪微博监听集合
	private static List<AlrozoObserver.MyStockBindSinaObserver> myStockBindSinaObservers;

	/**
	 * Adds a listener for the stock-page Sina binding result, stored apart from
	 * userBindSinaObservers, so the two Sina binding events never reach each other's listeners.
	 */
	public void addStockBindSinaObservers(
			AlrozoObserver.MyStockBindSinaObserver observer) {
		myStockBindSinaObservers.add(observer);
	}

	public void removeStockBindSinaObserver(
			AlrozoObserver.MyStockBindSinaObserver observer) {
		if (myStockBindSinaObservers != null) {
			myStockBindSinaObservers.remove(observer);
		}
	}

	/**
	 * errorCode and nickName are handed over as received; nothing here checks or interprets the
	 * code, so a null in either reaches each observer as null.
	 */
	public void notifyStockBindSinaObservers(String errorCode, String nickName) {
		if (myStockBindSinaObservers != null) {
			for (int i = 0; i < myStockBindSinaObservers.size(); i++) {
				myStockBindSinaObservers.get(i).handle(errorCode, nickName);
			}
		}
	}

	/**
	 * Listeners for the other Sina binding event, which delivers a nickname and picture URL
	 * instead of an error code.
	 */
	private static List<AlrozoObserver.UserBindSinaObserver> userBindSinaObservers;

	public void addUserBindSinaObservers(
			AlrozoObserver.UserBindSinaObserver observer) {
		userBindSinaObservers.add(observer);
	}

	public void removeUserBindSinaObserver(
			AlrozoObserver.UserBindSinaObserver observer) {
		if (userBindSinaObservers != null) {
			userBindSinaObservers.remove(observer);
		}
	}

	/**
	 * Passes nickName and picUrl unchanged, in that order, to each observer.
	 */
	public void notifyUserBindSinaObservers(String nickName, String picUrl) {
		if (userBindSinaObservers != null) {
			for (int i = 0; i < userBindSinaObservers.size(); i++) {
				userBindSinaObservers.get(i).handle(nickName, picUrl);
			}
		}
	}

	// 用户授权人人网的观察者集合
	private static List<AlrozoObserver.UserAuthRenrenObserver> userAuthRenrenObservers;

	/**
	 * Registers a listener for the Renren authorisation event, separate from the Renren binding
	 * list above.
	 */
	public void addUserAuthRenrenObserver(
			AlrozoObserver.UserAuthRenrenObserver observer) {
		userAuthRenrenObservers.add(observer);
	}

	public void removeUserAuthRenrenObserver(
			AlrozoObserver.UserAuthRenrenObserver observer) {
		if (userAuthRenrenObservers != null) {
			userAuthRenrenObservers.remove(observer);
		}
	}

	/**
	 * No-argument dispatch; the observers learn only that the event happened.
	 */
	public void notifyUserAuthRenrenObserver() {
		if (userAuthRenrenObservers != null) {
			for (int i = 0; i < userAuthRenrenObservers.size(); i++) {
				userAuthRenrenObservers.get(i).handle();
			}
		}
	}

	// 用户授权通讯录的观察者集合
	private static List<AlrozoObserver.UserAuthContactObserver> userAuthContactObservers;

	/**
	 * Adds a contact-authorisation listener; this list is the first one the constructor creates,
	 * though creation order has no effect.
	 */
	public void addUserAuthContactObserver(
			AlrozoObserver.UserAuthContactObserver observer) {
		userAuthContactObservers.add(observer);
	}

	public void removeUserAuthContactObserver(
			AlrozoObserver.UserAuthContactObserver observer) {
		if (userAuthContactObservers != null) {
			userAuthContactObservers.remove(observer);
		}
	}

	/**
	 * Signals each contact-authorisation observer with no data, in the order they were added.
	 */
	public void notifyUserAuthContactObserver() {
		if (userAuthContactObservers != null) {
			for (int i = 0; i < userAuthContactObservers.size(); i++) {
				userAuthContactObservers.get(i).handle();
			}
		}
	}

	// 用户绑定腾讯微博的观察者集合
	private static List<AlrozoObserver.UserBindTencentObserver> userBindTencentObservers;

	/**
	 * Unlike most add methods, this one cannot leave duplicates when used alone: it removes one
	 * earlier equal entry before appending. Adding A twice leaves [A], with A now at the end.
	 */
	public void addUserBindTencentObservers(
			AlrozoObserver.UserBindTencentObserver observer) {

		// remove is a no-op when the observer is absent, so a first-time registration is
		// unaffected.
		removeUserBindTencentObserver(observer);
		userBindTencentObservers.add(observer);
	}

	public void removeUserBindTencentObserver(
			AlrozoObserver.UserBindTencentObserver observer) {
		if (userBindTencentObservers != null) {
			userBindTencentObservers.remove(observer);
		}
	}

	/**
	 * Because addUserBindTencentObservers de-duplicates, an observer registered only through it
	 * gets exactly one callback per notify.
	 */
	public void notifyUserBindTencentObservers(boolean isSuccess) {
		if (userBindTencentObservers != null) {
			for (int i = 0; i < userBindTencentObservers.size(); i++) {
				userBindTencentObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 用户绑定身份证的观察者集合
	private static List<AlrozoObserver.UserBindIdCardObserver> userBindIdCardObservers;

	/**
	 * Registers for the ID-card binding event, whose result is an int rather than a boolean.
	 */
	public void addUserBindIdCardObserver(
			AlrozoObserver.UserBindIdCardObserver observer) {
		userBindIdCardObservers.add(observer);
	}

	public void removeUserBindIdCardObserver(
			AlrozoObserver.UserBindIdCardObserver observer) {
		if (userBindIdCardObservers != null) {
			userBindIdCardObservers.remove(observer);
		}
	}

	/**
	 * authState is passed as the raw int; no range is checked or mapped here, so any value,
	 * including negatives, reaches the observers.
	 */
	public void notifyUserBindIdCardObserver(int authState) {
		if (userBindIdCardObservers != null) {
			for (int i = 0; i < userBindIdCardObservers.size(); i++) {
				userBindIdCardObservers.get(i).handle(authState);
			}
		}
	}

	// 用户绑定的银行卡的观察者集合
	private static List<AlrozoObserver.UserBindBankCardObserver> userBindBankCardObservers;

	/**
	 * Appends a bank-card binding listener; removeUserBindBankCardObserver deletes only the first
	 * equal entry.
	 */
	public void addUserBindBankCardObservers(
			AlrozoObserver.UserBindBankCardObserver observer) {
		userBindBankCardObservers.add(observer);
	}

	public void removeUserBindBankCardObserver(
			AlrozoObserver.UserBindBankCardObserver observer) {
		if (userBindBankCardObservers != null) {
			userBindBankCardObservers.remove(observer);
		}
	}

	/**
	 * Forwards isSuccess to each bank-card listener; separate from
	 * notifyUserChangeAuthCardObserver, which carries no flag.
	 */
	public void notifyUserBindBankCardObservers(boolean isSuccess) {
		if (userBindBankCardObservers != null) {
			for (int i = 0; i < userBindBankCardObservers.size(); i++) {
				userBindBankCardObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 用户回到主页
	private static List<AlrozoObserver.UserBackObserver> userBackObservers;

	/**
	 * Adds a listener for the return-to-home event.
	 */
	public void addUserBackObserver(AlrozoObserver.UserBackObserver observer) {
		userBackObservers.add(observer);
	}

	public void removeUserBackObserver(AlrozoObserver.UserBackObserver observer) {
		if (userBackObservers != null) {
			userBackObservers.remove(observer);
		}
	}

	/**
	 * Signals each back-to-home observer in order, with no arguments.
	 */
	public void notifyUserBackObserver() {
		if (userBackObservers != null) {
			for (int i = 0; i < userBackObservers.size(); i++) {
				userBackObservers.get(i).handle();
			}
		}
	}

	// 分享到新浪微博
	private static List<AlrozoObserver.UserShareToSinaObserver> userShareToSinaObservers;

	/**
	 * Each share channel has its own list; a Sina share listener hears nothing from the SMS or
	 * Renren dispatchers.
	 */
	public void addUserShareToSinaObserver(
			AlrozoObserver.UserShareToSinaObserver observer) {
		userShareToSinaObservers.add(observer);
	}

	public void removeUserShareToSinaObserver(
			AlrozoObserver.UserShareToSinaObserver observer) {
		if (userShareToSinaObservers != null) {
			userShareToSinaObservers.remove(observer);
		}
	}

	/**
	 * Only Sina share listeners are called; notifyShareSuccessObserver and
	 * notifyUserShareListenerObserver are separate and must be called on their own if those
	 * listeners should hear too.
	 */
	public void notifyUserShareToSinaObserver(boolean isSuccess) {
		if (userShareToSinaObservers != null) {
			for (int i = 0; i < userShareToSinaObservers.size(); i++) {
				userShareToSinaObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 分享到短信
	private static List<AlrozoObserver.UserShareToSmsObserver> userShareToSmsObservers;

	/**
	 * Registers an SMS-share listener, appended after any already present.
	 */
	public void addUserShareToSmsObserver(
			AlrozoObserver.UserShareToSmsObserver observer) {
		userShareToSmsObservers.add(observer);
	}

	public void removeUserShareToSmsObserver(
			AlrozoObserver.UserShareToSmsObserver observer) {
		if (userShareToSmsObservers != null) {
			userShareToSmsObservers.remove(observer);
		}
	}

	/**
	 * Passes isSuccess to each SMS-share observer.
	 */
	public void notifyUserShareToSmsObserver(boolean isSuccess) {
		if (userShareToSmsObservers != null) {
			for (int i = 0; i < userShareToSmsObservers.size(); i++) {
				userShareToSmsObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 分享到人人
	private static List<AlrozoObserver.UserShareToRenrenObserver> userShareToRenrenObservers;

	/**
	 * Registers a Renren-share listener; duplicates are kept.
	 */
	public void addUserShareToRenrenObserver(
			AlrozoObserver.UserShareToRenrenObserver observer) {
		userShareToRenrenObservers.add(observer);
	}

	public void removeUserShareToRenrenObserver(
			AlrozoObserver.UserShareToRenrenObserver observer) {
		if (userShareToRenrenObservers != null) {
			userShareToRenrenObservers.remove(observer);
		}
	}

	/**
	 * Passes isSuccess to each Renren-share observer.
	 */
	public void notifyUserShareToRenrenObserver(boolean isSuccess) {
		if (userShareToRenrenObservers != null) {
			for (int i = 0; i < userShareToRenrenObservers.size(); i++) {
				userShareToRenrenObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 分享监听
	private static List<AlrozoObserver.UserShareListener> userShareListeners;

	/**
	 * Generic share listener, independent of the per-channel lists; adding here does not subscribe
	 * to any channel-specific event.
	 */
	public void addUserShareListenerObserver(
			AlrozoObserver.UserShareListener observer) {
		userShareListeners.add(observer);
	}

	public void removeUserShareListenerObserver(
			AlrozoObserver.UserShareListener observer) {
		if (userShareListeners != null) {
			userShareListeners.remove(observer);
		}
	}

	/**
	 * Fires only the generic share list with isSuccess; channel lists are untouched.
	 */
	public void notifyUserShareListenerObserver(boolean isSuccess) {
		if (userShareListeners != null) {
			for (int i = 0; i < userShareListeners.size(); i++) {
				userShareListeners.get(i).handle(isSuccess);
			}
		}
	}

	// 更换认证银行卡成功
	private static List<AlrozoObserver.UserChangeAuthCardObserver> userChangeAuthCardObservers;

	/**
	 * Registers for the changed-authentication-card event.
	 */
	public void addUserChangeAuthCardObserver(
			AlrozoObserver.UserChangeAuthCardObserver observer) {
		userChangeAuthCardObservers.add(observer);
	}

	public void removeUserChangeAuthCardObserver(
			AlrozoObserver.UserChangeAuthCardObserver observer) {
		if (userChangeAuthCardObservers != null) {
			userChangeAuthCardObservers.remove(observer);
		}
	}

	/**
	 * No-argument dispatch to each card-change observer.
	 */
	public void notifyUserChangeAuthCardObserver() {
		if (userChangeAuthCardObservers != null) {
			for (int i = 0; i < userChangeAuthCardObservers.size(); i++) {
				userChangeAuthCardObservers.get(i).handle();
			}
		}
	}

	// 获得奖励股权
	private static List<AlrozoObserver.UserGainStockObserver> userGainStockObservers;

	/**
	 * Registers for the gained-stock event.
	 */
	public void addUserGainStockObserver(
			AlrozoObserver.UserGainStockObserver observer) {
		userGainStockObservers.add(observer);
	}

	public void removeUserGainStockObserver(
			AlrozoObserver.UserGainStockObserver observer) {
		if (userGainStockObservers != null) {
			userGainStockObservers.remove(observer);
		}
	}

	/**
	 * Calls each gained-stock observer's handle() with nothing passed.
	 */
	public void notifyUserGainStockObserver() {
		if (userGainStockObservers != null) {
			for (int i = 0; i < userGainStockObservers.size(); i++) {
				userGainStockObservers.get(i).handle();
			}
		}
	}

	// 邀请好友
	private static List<AlrozoObserver.UserInviteFriendsObserver> userInviteFriendsObservers;

	/**
	 * Adds one invite-friends listener per call, duplicates allowed.
	 */
	public void addUserInviteFriendsObservers(
			AlrozoObserver.UserInviteFriendsObserver observer) {
		userInviteFriendsObservers.add(observer);
	}

	public void removeUserInviteFriendsObservers(
			AlrozoObserver.UserInviteFriendsObserver observer) {
		if (userInviteFriendsObservers != null) {
			userInviteFriendsObservers.remove(observer);
		}
	}

	/**
	 * success reaches each invite-friends observer unchanged.
	 */
	public void notifyUserInviteFriendsObservers(boolean success) {
		if (userInviteFriendsObservers != null) {
			for (int i = 0; i < userInviteFriendsObservers.size(); i++) {
				userInviteFriendsObservers.get(i).handle(success);
			}
		}
	}

	// 推送消息
	private static List<AlrozoObserver.UserReceveMsgObserver> userReceveMsgObservers;

	/**
	 * Registers a listener for pushed messages, which arrive as a boolean and an int.
	 */
	public void addUserReceveMsgObserver(
			AlrozoObserver.UserReceveMsgObserver observer) {
		userReceveMsgObservers.add(observer);
	}

	public void removeUserReceveMsgObserver(
			AlrozoObserver.UserReceveMsgObserver observer) {
		if (userReceveMsgObservers != null) {
			userReceveMsgObservers.remove(observer);
		}
	}

	/**
	 * connect and score pass through untouched in that order; score is not bounded or validated
	 * here.
	 */
	public void notifyUserReceveMsgObserver(boolean connect, int score) {
		if (userReceveMsgObservers != null) {
			for (int i = 0; i < userReceveMsgObservers.size(); i++) {
				userReceveMsgObservers.get(i).handle(connect, score);
			}
		}
	}

	/**
	 * Listeners for the TK event, a bare signal with no arguments.
	 */
	private static List<AlrozoObserver.UserTKObserver> userTKObservers;

	/**
	 * Appends to userTKObservers; the list exists once any instance has been created.
	 */
	public void addUserTKObserver(AlrozoObserver.UserTKObserver observer) {
		userTKObservers.add(observer);
	}

	public void removeUserTKObserver(AlrozoObserver.UserTKObserver observer) {
		if (userTKObservers != null) {
			userTKObservers.remove(observer);
		}
	}

	/**
	 * Signals each TK observer in insertion order.
	 */
	public void notifyUserTKObserver() {
		if (userTKObservers != null) {
			for (int i = 0; i < userTKObservers.size(); i++) {
				userTKObservers.get(i).handle();
			}
		}
	}

	//检测IP是否赋值成功
	private static List<AlrozoObserver.NetIpObserver> mIpObservers;
	
	/**
	 * Adds a listener for the client IP result.
	 */
	public void addNetIpObserver(AlrozoObserver.NetIpObserver observer) {
		mIpObservers.add(observer);
	}
	
	/**
	 * The braceless if guards only the single remove statement that follows.
	 */
	public void removeNetIpObserver(AlrozoObserver.NetIpObserver observer) {
		if (mIpObservers != null)
			mIpObservers.remove(observer);
	}
	
	/**
	 * Without braces, the if covers the whole for loop, which is its single statement; clientIp
	 * and isSucceed go unchanged to each observer, so on failure clientIp may be whatever the
	 * caller passed, including null.
	 */
	public void notifyNetIpObserver(String clientIp, boolean isSucceed) {
		if (mIpObservers != null)
			for (int i = 0; i < mIpObservers.size(); i ++) {
				mIpObservers.get(i).handle(clientIp, isSucceed);
			}
	}
	
	//发送cookie
		private static List<AlrozoObserver.CookieObserver> cookieObservers;
		
		/**
		 * Registers a cookie listener; the event itself carries no cookie value.
		 */
		public void addCookieObserver(AlrozoObserver.CookieObserver observer) {
			cookieObservers.add(observer);
		}
		
		public void removeCookieObserver(AlrozoObserver.CookieObserver observer) {
			if (cookieObservers != null)
				cookieObservers.remove(observer);
		}
		
		/**
		 * The braceless if covers the for loop; each observer is called with no arguments.
		 */
		public void notifyCookieObserver() {
			if (cookieObservers != null)
				for (int i = 0; i < cookieObservers.size(); i++) {
					cookieObservers.get(i).handle();
				}
		}
	
	// 上传通讯录
		private static List<AlrozoObserver.UploadContactInfoObserver> uploadContactInfoObservers;
		
		/**
		 * Adds a listener for the contact-upload event, stored apart from the
		 * contact-authorisation list.
		 */
		public void addUploadContactInfoObserver(
				AlrozoObserver.UploadContactInfoObserver observer) {
			uploadContactInfoObservers.add(observer);
		}
	
		public void removeUploadContactInfoObserver(
				AlrozoObserver.UploadContactInfoObserver observer) {
			if (uploadContactInfoObservers != null) {
				uploadContactInfoObservers.remove(observer);
			}
		}
	
		/**
		 * Signals each upload observer with no data.
		 */
		public void notifyUploadContactInfoObserver() {
			if (uploadContactInfoObservers != null) {
				for (int i = 0; i < uploadContactInfoObservers.size(); i++) {
					uploadContactInfoObservers.get(i).handle();
				}
			}
		}

	// 收到还款更新消息
	private static List<AlrozoObserver.RefreshRepaymentObserver> refreshRepaymentObservers;

	/**
	 * Registers for the repayment refresh event, which is dispatched separately from
	 * notifyRepaymentMsgObserver.
	 */
	public void addRefreshRepaymentObserver(
			AlrozoObserver.RefreshRepaymentObserver observer) {
		refreshRepaymentObservers.add(observer);
	}

	public void removeRefreshRepaymentObserver(
			AlrozoObserver.RefreshRepaymentObserver observer) {
		if (refreshRepaymentObservers != null) {
			refreshRepaymentObservers.remove(observer);
		}
	}

	/**
	 * No-argument dispatch to each repayment-refresh observer.
	 */
	public void notifyRefreshRepaymentObserver() {
		if (refreshRepaymentObservers != null) {
			for (int i = 0; i < refreshRepaymentObservers.size(); i++) {
				refreshRepaymentObservers.get(i).handle();
			}
		}
	}

	// 收到用户窥探腾讯微博消息之后的回调观察者
	private static List<AlrozoObserver.PeepTencentObserver> peepTencentObservers;

	/**
	 * Adds a listener for the Tencent peep event.
	 */
	public void addPeepTencentObserver(
			AlrozoObserver.PeepTencentObserver observer) {
		peepTencentObservers.add(observer);
	}

	public void removePeepTencentObserver(
			AlrozoObserver.PeepTencentObserver observer) {
		if (peepTencentObservers != null) {
			peepTencentObservers.remove(observer);
		}
	}

	/**
	 * Signals each peep observer in order.
	 */
	public void notifyPeepTencentObserver() {
		if (peepTencentObservers != null) {
			for (int i = 0; i < peepTencentObservers.size(); i++) {
				peepTencentObservers.get(i).handle();
			}
		}
	}

	// 信用额度授权结果的观察者集合
	private static List<AlrozoObserver.CreditLimitAllObserver> creditLimitBindTencentObservers;

	/**
	 * Writes to creditLimitBindTencentObservers, the list that holds CreditLimitAllObserver
	 * entries, so the field's name and its element type differ.
	 */
	public void addCreditLimitAllObservers(
			AlrozoObserver.CreditLimitAllObserver observer) {
		creditLimitBindTencentObservers.add(observer);
	}

	public void removeCreditLimitAllObserver(
			AlrozoObserver.CreditLimitAllObserver observer) {
		if (creditLimitBindTencentObservers != null) {
			creditLimitBindTencentObservers.remove(observer);
		}
	}

	/**
	 * The three values pass together to each observer, so one handler can tell authorisation kinds
	 * apart by authType and read authMessage only when it needs to.
	 */
	public void notifyCreditLimitAllObserver(boolean isSuccess,
			String authMessage, AuthType authType) {
		if (creditLimitBindTencentObservers != null) {
			for (int i = 0; i < creditLimitBindTencentObservers.size(); i++) {
				creditLimitBindTencentObservers.get(i).handle(
						isSuccess, authMessage, authType);
			}
		}
	}

	// 点击好友奖励返回的观察者集合
	private static List<AlrozoObserver.FriendBonuseObserver> friendBonuseObservers;

	/**
	 * Adds a listener for the friend-bonus event.
	 */
	public void addFriendBonuseObserver(
			AlrozoObserver.FriendBonuseObserver observer) {
		friendBonuseObservers.add(observer);
	}

	public void removeFriendBonuseObserver(
			AlrozoObserver.FriendBonuseObserver observer) {
		if (friendBonuseObservers != null) {
			friendBonuseObservers.remove(observer);
		}
	}

	/**
	 * Signals each friend-bonus observer with no arguments.
	 */
	public void notifyFriendBonuseObserver() {
		if (friendBonuseObservers != null) {
			for (int i = 0; i < friendBonuseObservers.size(); i++) {
				friendBonuseObservers.get(i).handle();
			}
		}
	}

	// 帮助反馈
	private static List<AlrozoObserver.HelpFankuiObserver> helpFankuiObserver;

	/**
	 * Adds to helpFankuiObserver, a list despite the singular name.
	 */
	public void addHelpFankuiObserver(
			AlrozoObserver.HelpFankuiObserver observer) {
		helpFankuiObserver.add(observer);
	}

	public void removeHelpFankuiObserver(
			AlrozoObserver.HelpFankuiObserver observer) {
		if (helpFankuiObserver != null) {
			helpFankuiObserver.remove(observer);
		}
	}

	/**
	 * isYes is an int, forwarded as is; no mapping to true or false happens here.
	 */
	public void notifyHelpFankuiObserves(int isYes) {
		if (helpFankuiObserver != null) {
			for (int i = 0; i < helpFankuiObserver.size(); i++) {
				helpFankuiObserver.get(i).handle(isYes);
			}
		}
	}

	// 用户绑定淘宝的观察者集合
	private static List<AlrozoObserver.UserBindTaobaoObserver> userBindTaobaoObservers;

	/**
	 * Adds a listener for the Taobao binding result; the nickname event uses a different list.
	 */
	public void addUserBindTaobaoObserver(
			AlrozoObserver.UserBindTaobaoObserver observer) {
		userBindTaobaoObservers.add(observer);
	}

	public void removeUserBindTaobaoObserver(
			AlrozoObserver.UserBindTaobaoObserver observer) {
		if (userBindTaobaoObservers != null) {
			userBindTaobaoObservers.remove(observer);
		}
	}

	/**
	 * Passes isSuccess to each Taobao-binding observer.
	 */
	public void notifyUserBindTaobaoObserver(boolean isSuccess) {
		if (userBindTaobaoObservers != null) {
			for (int i = 0; i < userBindTaobaoObservers.size(); i++) {
				userBindTaobaoObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 是否显示绑定按钮
	private static List<AlrozoObserver.DisPlayBankCardObserver> disPlayBankCardObserver;

	/**
	 * Adds a listener told whether to show the binding button.
	 */
	public void addDisPlayBankCardObserver(
			AlrozoObserver.DisPlayBankCardObserver observer) {
		disPlayBankCardObserver.add(observer);
	}

	public void removeDisPlayBankCardObserver(
			AlrozoObserver.DisPlayBankCardObserver observer) {
		if (disPlayBankCardObserver != null) {
			disPlayBankCardObserver.remove(observer);
		}
	}

	/**
	 * isShow goes to each observer; the last call made wins if notifications arrive in sequence.
	 */
	public void notifyDisPlayBankCardObserver(boolean isShow) {
		if (disPlayBankCardObserver != null) {
			for (int i = 0; i < disPlayBankCardObserver.size(); i++) {
				disPlayBankCardObserver.get(i).handle(isShow);
			}
		}
	}

	// 是否显示loadingView
	private static List<AlrozoObserver.LoadingDisPlayBankCardObserver> loadingDisPlayBankCardObserver;

	/**
	 * Separate list for the loading view's visibility, so toggling it does not reach the
	 * binding-button listeners.
	 */
	public void addLoadingDisPlayBankCardObserver(
			AlrozoObserver.LoadingDisPlayBankCardObserver observer) {
		loadingDisPlayBankCardObserver.add(observer);
	}

	public void removeLoadingDisPlayBankCardObserver(
			AlrozoObserver.LoadingDisPlayBankCardObserver observer) {
		if (loadingDisPlayBankCardObserver != null) {
			loadingDisPlayBankCardObserver.remove(observer);
		}
	}

	/**
	 * Forwards isShow to each loading-view observer.
	 */
	public void notifyLoadingDisPlayBankCardObserver(boolean isShow) {
		if (loadingDisPlayBankCardObserver != null) {
			for (int i = 0; i < loadingDisPlayBankCardObserver.size(); i++) {
				loadingDisPlayBankCardObserver.get(i).handle(isShow);
			}
		}
	}

	// 菜单是否在 如果在 则禁止俩次回退操作
	private static List<AlrozoObserver.MenuIsBackObserver> menuIsBackObservers;

	/**
	 * Adds a listener for whether the menu is showing during back navigation.
	 */
	public void addMenuBackObserver(AlrozoObserver.MenuIsBackObserver observer) {
		menuIsBackObservers.add(observer);
	}

	public void removeMenuBackObserver(
			AlrozoObserver.MenuIsBackObserver observer) {
		if (menuIsBackObservers != null) {
			menuIsBackObservers.remove(observer);
		}
	}

	/**
	 * Passes isBack to each menu observer in order.
	 */
	public void notifyMenuBackObserver(boolean isBack) {
		if (menuIsBackObservers != null) {
			for (int i = 0; i < menuIsBackObservers.size(); i++) {
				menuIsBackObservers.get(i).handle(isBack);
			}
		}
	}

	// 再次发送推送Id给服务器
	private static List<AlrozoObserver.SendIdToJPushObserver> mSendIdToJPushObserver;

	/**
	 * Registers a listener for resending the push ID.
	 */
	public void addSendIdToJPushObserver(
			AlrozoObserver.SendIdToJPushObserver sendIdToJPushObserver) {
		mSendIdToJPushObserver.add(sendIdToJPushObserver);
	}

	public void removeSendIdToJPushObserver(
			AlrozoObserver.SendIdToJPushObserver sendIdToJPushObserver) {
		if (mSendIdToJPushObserver != null) {
			mSendIdToJPushObserver.remove(sendIdToJPushObserver);
		}
	}

	/**
	 * isSend goes to each observer unchanged.
	 */
	public void notifySendIdToJPushObserver(boolean isSend) {
		if (mSendIdToJPushObserver != null) {
			for (int i = 0; i < mSendIdToJPushObserver.size(); i++) {
				mSendIdToJPushObserver.get(i).handle(isSend);
			}
		}
	}

	// 设置支付密码返回红包提现
	private static List<AlrozoObserver.PaymentPasswordToRedWallet> mPaymentPasswordToRedWallet;

	/**
	 * Adds a listener for the payment-password step returning to the red-wallet flow.
	 */
	public void addPaymentPasswordToRedWalletObserver(
			AlrozoObserver.PaymentPasswordToRedWallet paymentPasswordToRedWallet) {
		mPaymentPasswordToRedWallet.add(paymentPasswordToRedWallet);
	}

	public void removePaymentPasswordToRedWalletObserver(
			AlrozoObserver.PaymentPasswordToRedWallet paymentPasswordToRedWallet) {
		if (mPaymentPasswordToRedWallet != null) {
			mPaymentPasswordToRedWallet.remove(paymentPasswordToRedWallet);
		}
	}

	/**
	 * isEnss is passed through unchanged to each observer.
	 */
	public void notifyPaymentPasswordToRedWalletObserver(boolean isEnss) {
		if (mPaymentPasswordToRedWallet != null) {
			for (int i = 0; i < mPaymentPasswordToRedWallet.size(); i++) {
				mPaymentPasswordToRedWallet.get(i).handle(isEnss);
			}
		}
	}

	// 所有分享成功只调用
	private static List<AlrozoObserver.ShareSuccessObserver> shareSuccessObservers;

	/**
	 * Adds a listener for share success, keyed by ShareType rather than by a per-channel list.
	 */
	public void addShareSuccessObserver(
			AlrozoObserver.ShareSuccessObserver observer) {
		shareSuccessObservers.add(observer);
	}

	public void removeShareSuccessObserver(
			AlrozoObserver.ShareSuccessObserver observer) {
		if (shareSuccessObservers != null) {
			shareSuccessObservers.remove(observer);
		}
	}

	/**
	 * One list for every share type: each observer receives the type and must filter for the ones
	 * it cares about.
	 */
	public void notifyShareSuccessObserver(ShareType type) {
		if (shareSuccessObservers != null) {
			for (int i = 0; i < shareSuccessObservers.size(); i++) {
				shareSuccessObservers.get(i).handle(type);
			}
		}
	}

	// 拿到定位信息
	private static List<AlrozoObserver.LocationObserver> locationObserver;

	/**
	 * Adds a location listener to locationObserver, which is a list despite its singular name.
	 */
	public void addLocationObserver(AlrozoObserver.LocationObserver observer) {
		locationObserver.add(observer);
	}

	public void removeLocationObserver(
			AlrozoObserver.LocationObserver observer) {
		if (locationObserver != null) {
			locationObserver.remove(observer);
		}
	}

	/**
	 * ok is forwarded as is; no location data travels with it.
	 */
	public void notifyLocationObserver(boolean ok) {
		if (locationObserver != null) {
			for (int i = 0; i < locationObserver.size(); i++) {
				locationObserver.get(i).handle(ok);
			}
		}
	}

	// 信用额度等待页面时间文案
	private static List<AlrozoObserver.CreditStartLineTextTipObserver> crediStartLineTextTipObservers;

	/**
	 * Adds to crediStartLineTextTipObservers, the list for the credit waiting page.
	 */
	public void addCreditStartLineTextTipObserver(
			AlrozoObserver.CreditStartLineTextTipObserver observer) {
		crediStartLineTextTipObservers.add(observer);
	}

	public void removeCreditStartLineTextTipObserver(
			AlrozoObserver.CreditStartLineTextTipObserver observer) {
		if (crediStartLineTextTipObservers != null) {
			crediStartLineTextTipObservers.remove(observer);
		}
	}

	/**
	 * time is passed as the caller's String to each waiting-page observer; the user-centre list
	 * gets nothing from this call.
	 */
	public void notifyCreditStartLineTextTipObserver(String time) {
		if (crediStartLineTextTipObservers != null) {
			for (int i = 0; i < crediStartLineTextTipObservers.size(); i++) {
				crediStartLineTextTipObservers.get(i).handle(time);
			}
		}
	}

	// 个人中心额度等待时间文案
	private static List<AlrozoObserver.UserCenterStartLineTipObserver> userCenterStartLineTipObservers;

	/**
	 * Adds to the user-centre list, kept apart from the credit waiting-page list.
	 */
	public void addUserCenterStartLineTipObserver(
			AlrozoObserver.UserCenterStartLineTipObserver observer) {
		userCenterStartLineTipObservers.add(observer);
	}

	public void removeUserCenterStartLineTipObserver(
			AlrozoObserver.UserCenterStartLineTipObserver observer) {
		if (userCenterStartLineTipObservers != null) {
			userCenterStartLineTipObservers.remove(observer);
		}
	}

	/**
	 * time goes only to user-centre observers; the waiting-page text needs its own notify call.
	 */
	public void notifyUserCenterStartLineTipObserver(String time) {
		if (userCenterStartLineTipObservers != null) {
			for (int i = 0; i < userCenterStartLineTipObservers.size(); i++) {
				userCenterStartLineTipObservers.get(i).handle(time);
			}
		}
	}

	// 弹出sina邀请弹出框
	private static List<AlrozoObserver.PopSinaInviteDialogObserver> popSinaInviteDialogObservers;

	/**
	 * The second add method that de-duplicates: removing first means one observer registered twice
	 * through here ends with a single entry, moved to the end.
	 */
	public void addSinaInviteDialogObserver(
			AlrozoObserver.PopSinaInviteDialogObserver popSinaInviteDialogObserver) {
		removeSinaInviteDialogObserver(popSinaInviteDialogObserver);
		popSinaInviteDialogObservers.add(popSinaInviteDialogObserver);
	}

	public void removeSinaInviteDialogObserver(
			AlrozoObserver.PopSinaInviteDialogObserver popSinaInviteDialogObserver) {
		if (popSinaInviteDialogObservers != null) {
			popSinaInviteDialogObservers.remove(popSinaInviteDialogObserver);
		}
	}

	/**
	 * Each registered dialog observer's handle() is called; with de-duplicated registration, each
	 * distinct observer is called at most once per notify.
	 */
	public void notifySinaInviteDialog() {
		if (popSinaInviteDialogObservers != null) {
			for (int i = 0; i < popSinaInviteDialogObservers.size(); i++) {
				popSinaInviteDialogObservers.get(i).handle();
			}
		}
	}

	// 刷新我的e分值收益排行
	private static List<AlrozoObserver.RefreshWeScoreObserver> refreshWeScoreObservers;

	/**
	 * Adds a listener for the score ranking refresh.
	 */
	public void addRefreshWeScoreObserver(
			AlrozoObserver.RefreshWeScoreObserver refreshWeScoreObserver) {
		refreshWeScoreObservers.add(refreshWeScoreObserver);
	}

	public void removeRefreshWeScoreObserver(
			AlrozoObserver.RefreshWeScoreObserver refreshWeScoreObserver) {
		if (refreshWeScoreObservers != null) {
			refreshWeScoreObservers.remove(refreshWeScoreObserver);
		}
	}

	/**
	 * Signals each score-refresh observer without data.
	 */
	public void notifyRefreshWeScoreObserver() {
		if (refreshWeScoreObservers != null) {
			for (int i = 0; i < refreshWeScoreObservers.size(); i++) {
				refreshWeScoreObservers.get(i).handle();
			}
		}
	}

	// 微信支付成功回调,页面跳转
	private static List<AlrozoObserver.WeixinPayObserver> weixinPayObservers;

	/**
	 * Adds a listener for the WeChat payment result.
	 */
	public void addWeixinPayObserver(AlrozoObserver.WeixinPayObserver weixinPayObserver) {
		weixinPayObservers.add(weixinPayObserver);
	}

	public void removeWeixinPayObserver(AlrozoObserver.WeixinPayObserver weixinPayObserver) {
		if (weixinPayObservers != null) {
			weixinPayObservers.remove(weixinPayObserver);
		}
	}

	/**
	 * isSuccess goes to each payment observer in registration order.
	 */
	public void notifyWeixinPayObserver(boolean isSuccess) {
		if (weixinPayObservers != null) {
			for (int i = 0; i < weixinPayObservers.size(); i++) {
				weixinPayObservers.get(i).handle(isSuccess);
			}
		}
	}

	// 我的股权等分享微信
		private static List<AlrozoObserver.WeixinShareObserver> weixinShareObservers;

		/**
		 * Adds a listener for WeChat shares, keyed by ShareWhere.
		 */
		public void addWeixinShareObserver(AlrozoObserver.WeixinShareObserver weixinShareObserver) {
			weixinShareObservers.add(weixinShareObserver);
		}

		public void removeWeixinShareObserver(AlrozoObserver.WeixinShareObserver weixinShareObserver) {
			if (weixinShareObservers != null) {
				weixinShareObservers.remove(weixinShareObserver);
			}
		}

		/**
		 * where is forwarded unchanged; observers compare it to decide whether the share concerns
		 * them.
		 */
		public void notifyWeixinShareObserver(ShareWhere where) {
			if (weixinShareObservers != null) {
				for (int i = 0; i < weixinShareObservers.size(); i++) {
					weixinShareObservers.get(i).handle(where);
				}
			}
		}
		
		// 刷新个人中心页面
		private static List<AlrozoObserver.RefreshMineObserver> refreshMineObservers;

		/**
		 * Adds a listener for the personal-centre refresh.
		 */
		public void addRefreshMineObserver(
				AlrozoObserver.RefreshMineObserver refreshMineObserver) {
			refreshMineObservers.add(refreshMineObserver);
		}

		public void removeRefreshMineObserver(
				AlrozoObserver.RefreshMineObserver refreshMineObserver) {
			if (refreshMineObservers != null) {
				refreshMineObservers.remove(refreshMineObserver);
			}
		}

		/**
		 * No-argument dispatch to each personal-centre observer.
		 */
		public void notifyRefreshMineObserver() {
			if (refreshMineObservers != null) {
				for (int i = 0; i < refreshMineObservers.size(); i++) {
					refreshMineObservers.get(i).handle();
				}
			}
		}
		
		// 信用额度提额问题
		private static List<AlrozoObserver.UserPromoteReqObserver> userPromoteReqObservers;

		/**
		 * Adds a listener for the credit-limit raise request.
		 */
		public void addUserPromoteReqObserver(
				AlrozoObserver.UserPromoteReqObserver observer) {
			userPromoteReqObservers.add(observer);
		}

		public void removeUserPromoteReqObserver(
				AlrozoObserver.UserPromoteReqObserver observer) {
			if (userPromoteReqObservers != null) {
				userPromoteReqObservers.remove(observer);
			}
		}

		/**
		 * Signals each raise-request observer with no data.
		 */
		public void notifyUserPromoteReqObserver() {
			if (userPromoteReqObservers != null) {
				for (int i = 0; i < userPromoteReqObservers.size(); i++) {
					userPromoteReqObservers.get(i).handle();
				}
			}
		}

		// 选择触发底部Tab的监听集合
		private static List<AlrozoObserver.UserSelectedTabIndexObserver> userSelectedTabIndexObservers;

		/**
		 * Adds a listener for a bottom-tab selection.
		 */
		public void addUserSelectedTabObserver(
				AlrozoObserver.UserSelectedTabIndexObserver observer) {
			userSelectedTabIndexObservers.add(observer);
		}

		public void removeUserSelectedTabObserver(
				AlrozoObserver.UserSelectedTabIndexObserver observer) {
			if (userSelectedTabIndexObservers != null) {
				userSelectedTabIndexObservers.remove(observer);
			}
		}

		/**
		 * tabType reaches each observer; this list is separate from upPageObservers, which is fed
		 * by notifyUserBackUpPageObserver.
		 */
		public void notifyUserSelectedTabObserver(EntranceMainPageTabType tabType) {
			if (userSelectedTabIndexObservers != null) {
				for (int i = 0; i < userSelectedTabIndexObservers.size(); i++) {
					userSelectedTabIndexObservers.get(i).handle(tabType);
				}
			}
		}

		// 用户修改头像的观察者集合
		private static List<AlrozoObserver.UserUpdateIconObserver> userUpdateIconObservers;

		/**
		 * Adds a listener for avatar changes.
		 */
		public void addUserUpdateIconObserver(
				AlrozoObserver.UserUpdateIconObserver observer) {
			userUpdateIconObservers.add(observer);
		}

		public void removeUserUpdateIconObserver(
				AlrozoObserver.UserUpdateIconObserver observer) {
			if (userUpdateIconObservers != null) {
				userUpdateIconObservers.remove(observer);
			}
		}

		/**
		 * The same Bitmap object, not a copy, reaches every observer, so any change one observer
		 * makes to it is visible to those called after it.
		 */
		public void notifyUserUserUpdateIconObserver(Bitmap bitmap) {
			if (userUpdateIconObservers != null) {
				for (int i = 0; i < userUpdateIconObservers.size(); i++) {
					userUpdateIconObservers.get(i).handle(bitmap);
				}
			}
		}

		// 用户修改绑定手机号的观察者集合
		private static List<AlrozoObserver.UserUpdateMobileObserver> userUpdateMobileObservers;

		/**
		 * Adds a listener for a changed mobile number.
		 */
		public void addUserUpdateMobileObserver(
				AlrozoObserver.UserUpdateMobileObserver observer) {
			userUpdateMobileObservers.add(observer);
		}

		public void removeUserUpdateMobileObserver(
				AlrozoObserver.UserUpdateMobileObserver observer) {
			if (userUpdateMobileObservers != null) {
				userUpdateMobileObservers.remove(observer);
			}
		}

		/**
		 * phone is forwarded unchanged to each observer.
		 */
		public void notifyUserUpdateMobileObserver(String phone) {
			if (userUpdateMobileObservers != null) {
				for (int i = 0; i < userUpdateMobileObservers.size(); i++) {
					userUpdateMobileObservers.get(i).handle(phone);
				}
			}
		}

		// 用户退出登录的观察者集合
		private static List<AlrozoObserver.UserExitLoginObserver> userExitLoginObservers;

		/**
		 * Adds a listener for logout.
		 */
		public void addUserExitLoginObserver(
				AlrozoObserver.UserExitLoginObserver observer) {
			userExitLoginObservers.add(observer);
		}

		public void removeUserExitLoginObserver(
				AlrozoObserver.UserExitLoginObserver observer) {
			if (userExitLoginObservers != null) {
				userExitLoginObservers.remove(observer);
			}
		}

		/**
		 * Calls each logout observer's handle() with no arguments; if a handler removes itself
		 * while this runs, see the index-shift rule in notifyDataLoadObserver.
		 */
		public void notifyUserExitLoginObserver() {
			if (userExitLoginObservers != null) {
				for (int i = 0; i < userExitLoginObservers.size(); i++) {
					userExitLoginObservers.get(i).handle();
				}
			}
		}

		// 还款消息回调集合
		private static List<AlrozoObserver.RepaymentMsgObserver> repaymentMsgObservers;

		/**
		 * Adds a listener for repayment messages, kept apart from refreshRepaymentObservers.
		 */
		public void addRepaymentMsgObserver(
				AlrozoObserver.RepaymentMsgObserver observer) {
			repaymentMsgObservers.add(observer);
		}

		public void removeRepaymentMsgObserver(
				AlrozoObserver.RepaymentMsgObserver observer) {
			if (repaymentMsgObservers != null) {
				repaymentMsgObservers.remove(observer);
			}
		}

		/**
		 * No-argument dispatch to each repayment-message observer.
		 */
		public void notifyRepaymentMsgObserver() {
			if (repaymentMsgObservers != null) {
				for (int i = 0; i < repaymentMsgObservers.size(); i++) {
					repaymentMsgObservers.get(i).handle();
				}
			}
		}
		
		// 关闭身份认证页面的观察者集合
		private static List<AlrozoObserver.UserCloseIdentifyPageObserver> userCloseIdentifyPageObservers;

		/**
		 * Adds a listener that closes the identity page; the add and remove names differ in form
		 * but share one list.
		 */
		public void addCloseIdentifyPageObserver(
				AlrozoObserver.UserCloseIdentifyPageObserver observer) {
			userCloseIdentifyPageObservers.add(observer);
		}

		public void removeUserCloseIdentifyPageObserver(
				AlrozoObserver.UserCloseIdentifyPageObserver observer) {
			if (userCloseIdentifyPageObservers != null) {
				userCloseIdentifyPageObservers.remove(observer);
			}
		}

		/**
		 * Signals each close-identity-page observer.
		 */
		public void notifyUserCloseIdentifyPageObserver() {
			if (userCloseIdentifyPageObservers != null) {
				for (int i = 0; i < userCloseIdentifyPageObservers.size(); i++) {
					userCloseIdentifyPageObservers.get(i).handle();
				}
			}
		}
		
		//用户完成验证刷新主界面
		private static List<AlrozoObserver.UserRefreshSocialPageObserver> userRefreshSocialPageObservers;

		/**
		 * Adds a listener for refreshing the social page.
		 */
		public void addUserRefreshSocialPageObserver(
				AlrozoObserver.UserRefreshSocialPageObserver observer) {
			userRefreshSocialPageObservers.add(observer);
		}

		public void removeUserRefreshSocialPageObserver(
				AlrozoObserver.UserRefreshSocialPageObserver observer) {
			if (userRefreshSocialPageObservers != null) {
				userRefreshSocialPageObservers.remove(observer);
			}
		}

		/**
		 * Signals each social-page observer with no data.
		 */
		public void notifyUserRefreshSocialPageObserver() {
			if (userRefreshSocialPageObservers != null) {
				for (int i = 0; i < userRefreshSocialPageObservers.size(); i++) {
					userRefreshSocialPageObservers.get(i).handle();
				}
			}
		}
		
		//用户完成验证后关闭其他界面回调
		private static List<AlrozoObserver.UserCloseCommonWebviewActivity> userCloseCommonWebviewActivities;

		/**
		 * Adds a listener asking common web-view screens to close.
		 */
		public void addUserCloseCommonWebviewActivityObserver(
				AlrozoObserver.UserCloseCommonWebviewActivity observer) {
			userCloseCommonWebviewActivities.add(observer);
		}

		public void removeUserCloseCommonWebviewActivityObserver(
				AlrozoObserver.UserCloseCommonWebviewActivity observer) {
			if (userCloseCommonWebviewActivities != null) {
				userCloseCommonWebviewActivities.remove(observer);
			}
		}

		/**
		 * Signals each web-view close observer in insertion order.
		 */
		public void notifyUserCloseCommonWebviewActivityObserver() {
			if (userCloseCommonWebviewActivities != null) {
				for (int i = 0; i < userCloseCommonWebviewActivities.size(); i++) {
					userCloseCommonWebviewActivities.get(i).handle();
				}
			}
		}
		
		//用户返回时刷新H5界面
		private static List<AlrozoObserver.UserRefreshH5PageByStateObserver> userRefreshH5PageByStateObservers;

		/**
		 * Adds a listener for refreshing an H5 page by state.
		 */
		public void addUserRefreshH5PageByStateObserver(
				AlrozoObserver.UserRefreshH5PageByStateObserver observer) {
			userRefreshH5PageByStateObservers.add(observer);
		}

		public void removeUserRefreshH5PageByStateObserver(
				AlrozoObserver.UserRefreshH5PageByStateObserver observer) {
			if (userRefreshH5PageByStateObservers != null) {
				userRefreshH5PageByStateObservers.remove(observer);
			}
		}

		/**
		 * eventType is passed as a raw String; any matching against known values happens in the
		 * observers.
		 */
		public void notifyUserRefreshH5PageByStateObserver(String eventType) {
			if (userRefreshH5PageByStateObservers != null) {
				for (int i = 0; i < userRefreshH5PageByStateObservers.size(); i++) {
					userRefreshH5PageByStateObservers.get(i).handle(eventType);
				}
			}
		}
		
		//用户点击首页Tab后刷新主界面
		private static List<AlrozoObserver.UserBackUpPageObserver> upPageObservers;

		/**
		 * Adds a listener for the home-tab re-click event; its observers implement upPageHandle.
		 */
		public void addUserBackUpPageObserver(
				AlrozoObserver.UserBackUpPageObserver observer) {
			upPageObservers.add(observer);
		}

		public void removeUserBackUpPageObserver(
				AlrozoObserver.UserBackUpPageObserver observer) {
			if (upPageObservers != null) {
				upPageObservers.remove(observer);
			}
		}

		/**
		 * Logs before the null check, so the line is written on every call, even when no observer
		 * is registered.
		 */
		public void notifyUserBackUpPageObserver(EntranceMainPageTabType entranceMainPageTabType) {
			Logger.ee("我是走着的================");
			if (upPageObservers != null) {
				for (int i = 0; i < upPageObservers.size(); i++) {
					// Calls upPageHandle rather than handle, passing the same tab value to each
					// observer.
					upPageObservers.get(i).upPageHandle(entranceMainPageTabType);
				}
			}
		}
		
		//加载的弹框返回
		private static List<AlrozoObserver.DialogBackObserver> mDialogBackObserver;

		/**
		 * Adds a listener for the back action on the loading dialog.
		 */
		public void addDialogBackObserverObserver(AlrozoObserver.DialogBackObserver dialogBackObserver) {
			mDialogBackObserver.add(dialogBackObserver);
		}

		public void removeDialogBackObserverObserver(AlrozoObserver.DialogBackObserver dialogBackObserver) {
			if (mDialogBackObserver != null) {
				mDialogBackObserver.remove(dialogBackObserver);
			}
		}

		/**
		 * Signals each dialog-back observer with no arguments.
		 */
		public void notifyDialogBackObserverObserver() {
			if (mDialogBackObserver != null) {
				for (int i = 0; i < mDialogBackObserver.size(); i++) {
					mDialogBackObserver.get(i).handle();
				}
			}
		}

		/**
		 * Private, so the only instance comes from getAlrozoAgent(). Every list field in this
		 * class is static but gets its ArrayList only here. A list that is declared but not
		 * created below stays null, and its add method then throws NullPointerException. Running
		 * this constructor a second time would replace every list and drop every registration made
		 * so far.
		 */
		private AlrozoAgent() {
			// Each line is an independent assignment, so their order has no effect. Every list
			// field declared in the class is created here, including those declared below this
			// constructor, because a static field's position in the file does not matter for an
			// assignment made at run time.
			userAuthContactObservers = new ArrayList<AlrozoObserver.UserAuthContactObserver>();
			refreshRepaymentObservers = new ArrayList<AlrozoObserver.RefreshRepaymentObserver>();
			peepTencentObservers = new ArrayList<AlrozoObserver.PeepTencentObserver>();
			userBindTencentObservers = new ArrayList<AlrozoObserver.UserBindTencentObserver>();
			creditLimitBindTencentObservers = new ArrayList<AlrozoObserver.CreditLimitAllObserver>();
			friendBonuseObservers = new ArrayList<AlrozoObserver.FriendBonuseObserver>();
			userBindRenrenObservers = new ArrayList<AlrozoObserver.UserBindRenrenObserver>();
			userBindSinaObservers = new ArrayList<AlrozoObserver.UserBindSinaObserver>();
			myStockBindSinaObservers = new ArrayList<AlrozoObserver.MyStockBindSinaObserver>();
			loginStateObservers = new ArrayList<AlrozoObserver.LoginStateObserver>();
			userBindEmailObservers = new ArrayList<AlrozoObserver.UserBindEmailObserver>();
			userBindBankCardObservers = new ArrayList<AlrozoObserver.UserBindBankCardObserver>();
			userNotifyCountDownObservers = new ArrayList<AlrozoObserver.UserNotifyCountDownObserver>();
			userMobileExistObservers = new ArrayList<AlrozoObserver.UserMobileExistObserver>();
			userBindXueXinObservers = new ArrayList<AlrozoObserver.UserBindXueXinObserver>();
			userInviteFriendsObservers = new ArrayList<AlrozoObserver.UserInviteFriendsObserver>();
			userBindIdCardObservers = new ArrayList<AlrozoObserver.UserBindIdCardObserver>();
			userReceveMsgObservers = new ArrayList<AlrozoObserver.UserReceveMsgObserver>();
			helpFankuiObserver = new ArrayList<AlrozoObserver.HelpFankuiObserver>();
			userChangeAuthCardObservers = new ArrayList<AlrozoObserver.UserChangeAuthCardObserver>();
			userUpdateMobileObservers = new ArrayList<AlrozoObserver.UserUpdateMobileObserver>();
			userUpdateIconObservers = new ArrayList<AlrozoObserver.UserUpdateIconObserver>();
			userShareListeners = new ArrayList<AlrozoObserver.UserShareListener>();
			userAuthRenrenObservers = new ArrayList<AlrozoObserver.UserAuthRenrenObserver>();
			userBindTaobaoObservers = new ArrayList<AlrozoObserver.UserBindTaobaoObserver>();
			userShareToWXListeners = new ArrayList<AlrozoObserver.UserShareToWXListener>();
			userShareToTencentListeners = new ArrayList<AlrozoObserver.UserShareToTencentListener>();
			userShareToSinaObservers = new ArrayList<AlrozoObserver.UserShareToSinaObserver>();
			userShareToSmsObservers = new ArrayList<AlrozoObserver.UserShareToSmsObserver>();
			userShareToRenrenObservers = new ArrayList<AlrozoObserver.UserShareToRenrenObserver>();
			userBackObservers = new ArrayList<AlrozoObserver.UserBackObserver>();
			locationObserver = new ArrayList<AlrozoObserver.LocationObserver>();
			disPlayBankCardObserver = new ArrayList<AlrozoObserver.DisPlayBankCardObserver>();
			loadingDisPlayBankCardObserver = new ArrayList<AlrozoObserver.LoadingDisPlayBankCardObserver>();
			menuIsBackObservers = new ArrayList<AlrozoObserver.MenuIsBackObserver>();
			mSendIdToJPushObserver = new ArrayList<AlrozoObserver.SendIdToJPushObserver>();
			mPaymentPasswordToRedWallet = new ArrayList<AlrozoObserver.PaymentPasswordToRedWallet>();
			mDialogBackObserver = new ArrayList<AlrozoObserver.DialogBackObserver>();
			mIpObservers = new ArrayList<AlrozoObserver.NetIpObserver>();
			cookieObservers = new ArrayList<AlrozoObserver.CookieObserver>();
			uploadContactInfoObservers = new ArrayList<AlrozoObserver.UploadContactInfoObserver>();
			userGainStockObservers = new ArrayList<AlrozoObserver.UserGainStockObserver>();
			userTKObservers = new ArrayList<AlrozoObserver.UserTKObserver>();
			userExitLoginObservers = new ArrayList<AlrozoObserver.UserExitLoginObserver>();
			repaymentMsgObservers = new ArrayList<AlrozoObserver.RepaymentMsgObserver>();
			userTaoBaoNickNameObservers = new ArrayList<AlrozoObserver.UserTaoBaoNickNameObserver>();
			userSelectedTabIndexObservers = new ArrayList<AlrozoObserver.UserSelectedTabIndexObserver>();
			userPromoteReqObservers = new ArrayList<AlrozoObserver.UserPromoteReqObserver>();
			refreshMineObservers = new ArrayList<AlrozoObserver.RefreshMineObserver>();
			weixinShareObservers = new ArrayList<AlrozoObserver.WeixinShareObserver>();
			refreshWeScoreObservers = new ArrayList<AlrozoObserver.RefreshWeScoreObserver>();
			popSinaInviteDialogObservers = new ArrayList<AlrozoObserver.PopSinaInviteDialogObserver>();
			userCloseIdentifyPageObservers = new ArrayList<AlrozoObserver.UserCloseIdentifyPageObserver>();
			shareSuccessObservers = new ArrayList<AlrozoObserver.ShareSuccessObserver>();
			dataLoadObservers = new ArrayList<DataLoadObserver>();
			userStartLineObservers = new ArrayList<AlrozoObserver.UserStartLineObserver>();
			userCloseCommonWebviewActivities = new ArrayList<AlrozoObserver.UserCloseCommonWebviewActivity>();
			userCenterStartLineTipObservers = new ArrayList<AlrozoObserver.UserCenterStartLineTipObserver>();
			userRefreshSocialPageObservers = new ArrayList<AlrozoObserver.UserRefreshSocialPageObserver>();
			newUserRegisterObservers = new ArrayList<AlrozoObserver.NewUserRegisterObserver>();
			crediStartLineTextTipObservers = new ArrayList<AlrozoObserver.CreditStartLineTextTipObserver>();
			userRefreshH5PageByStateObservers = new ArrayList<AlrozoObserver.UserRefreshH5PageByStateObserver>();
			weixinPayObservers = new ArrayList<AlrozoObserver.WeixinPayObserver>();
			refreshPageObservers = new ArrayList<AlrozoObserver.RefreshPageObserver>();
			userLoginTokenObservers = new ArrayList<AlrozoObserver.UserLoginTokenObserver>();
			upPageObservers = new ArrayList<AlrozoObserver.UserBackUpPageObserver>();
		}

		/**
		 * Lazy creation: the first call builds the instance and, through the constructor, every
		 * list; later calls return that same instance. Nothing in this class sets agent back to
		 * null.
		 */
		public static AlrozoAgent getAlrozoAgent() {
			// This check is what keeps the constructor to a single run through this method;
			// building a second instance would replace every static list.
			if (agent == null) {
				agent = new AlrozoAgent();
			}
			return agent;
		}

		// 用户开始额度申请的观察者集合
		private static List<AlrozoObserver.UserStartLineObserver> userStartLineObservers;

		/**
		 * Adds a listener for the start of a credit-line application.
		 */
		public void addUserStartLineObserver(
				AlrozoObserver.UserStartLineObserver observer) {
			userStartLineObservers.add(observer);
		}

		public void removeUserStartLineObserver(
				AlrozoObserver.UserStartLineObserver observer) {
			if (userStartLineObservers != null) {
				userStartLineObservers.remove(observer);
			}
		}

		/**
		 * isSuccess goes to each start-line observer in registration order.
		 */
		public void notifyUserStartLineObserver(boolean isSuccess) {
			if (userStartLineObservers != null) {
				for (int i = 0; i < userStartLineObservers.size(); i++) {
					userStartLineObservers.get(i).handle(isSuccess);
				}
			}
		}

		// 淘宝用户昵称的观察者集合
		private static List<AlrozoObserver.UserTaoBaoNickNameObserver> userTaoBaoNickNameObservers;

		/**
		 * Adds a listener for the Taobao nickname result, separate from the Taobao binding list.
		 */
		public void addTaobaoUserNickNameObserver(
				AlrozoObserver.UserTaoBaoNickNameObserver observer) {
			userTaoBaoNickNameObservers.add(observer);
		}

		public void removeTaobaoUserNickNameObserver(
				AlrozoObserver.UserTaoBaoNickNameObserver observer) {
			if (userTaoBaoNickNameObservers != null) {
				userTaoBaoNickNameObservers.remove(observer);
			}
		}

		/**
		 * nickName, userId and taoBaoToken go unchanged, in that order, to each observer; nothing
		 * here checks for null or empty values.
		 */
		public void notifyTaobaoUserNickNameObserver(String nickName,
				String userId, String taoBaoToken) {
			if (userTaoBaoNickNameObservers != null) {
				for (int i = 0; i < userTaoBaoNickNameObservers.size(); i++) {
					userTaoBaoNickNameObservers.get(i).handle(nickName, userId,
							taoBaoToken);
				}
			}
		}

		// 刷新页面的观察者集合
		private static List<AlrozoObserver.RefreshPageObserver> refreshPageObservers;

		/**
		 * Adds a listener for the general page refresh.
		 */
		public void addRefreshPageObserver(
				AlrozoObserver.RefreshPageObserver observer) {
			refreshPageObservers.add(observer);
		}

		public void removeRefreshPageObserver(
				AlrozoObserver.RefreshPageObserver observer) {
			if (refreshPageObservers != null) {
				refreshPageObservers.remove(observer);
			}
		}

		/**
		 * Signals each page-refresh observer with no arguments.
		 */
		public void notifyRefreshPageObserver() {
			if (refreshPageObservers != null) {
				for (int i = 0; i < refreshPageObservers.size(); i++) {
					refreshPageObservers.get(i).handle();
				}
			}
		}
}
