/*
 * Groups the app's single-method callback interfaces as static nested types of a class that has no
 * state or members of its own, so it serves only as a namespace. Each interface has exactly one
 * abstract method, so a listener can be a lambda or an anonymous class. Almost all of them name
 * that method handle, and the argument list is the only thing a caller passes to the listener.
 * Many share the same shape, such as handle() or handle(boolean). They stay distinct types, so a
 * listener written for one cannot be passed where another is expected.
 */
package com.rallevel.alrozo.observer;

import android.graphics.Bitmap;

public class AlrozoObserver {
	
	/** 是否存在用户绑定信息 */
	public interface UserMobileExistObserver {
		public void handle();
	}
	
	/** 更新用户手机号 */
	public interface UserUpdateMobileObserver {
		/**
		 * The new value arrives as a plain String, and nothing in the type checks its format or
		 * whether it is empty.
		 */
		public void handle(String newMobile);
	}
	
	/** 更新用户头像 */
	public interface UserUpdateIconObserver {
		public void handle(Bitmap bitmap);
	}
	
	/** 登出登录 */
	public interface UserExitLoginObserver {
		public void handle();
	}
	
	/** 更新图章 */
	public interface UserGainStockObserver {
		public void handle();
	}
	
	/** 倒计时通知 */
	public interface UserNotifyCountDownObserver {
		public void handle(String countDown);
	}
	
	/** 平台公告获取 */
	public interface UserReceveMsgObserver {
		/**
		 * Delivers a flag together with an int count. The signature puts no constraint on the int
		 * when the flag is false.
		 */
		public void handle(boolean isSuccess,int num);
	}
	
	/** 输入重复观察者 */
	public interface UserInputAgainObserver {
		public void handle();
	}
	
	/** 选取了图片 */
	public interface SelectInterface {
		/**
		 * This is the one interface whose method is called select rather than handle. It receives
		 * an int type code together with a file path string.
		 */
		public void select(int imageType,String path);
	}
	
	/** Cookie观察者 */
	public interface CookieObserver {
		public void handle();
	}
	
	/** 注册成功 */
	public interface UserRegisterSuccessObserver {
		public void handle();
	}
	
	/** 菜单背景显示 */
	public interface MenuIsBackObserver {
		public void handle(boolean isShown);
	}
	
	/** 去往绑定返回观察者 */
	public interface UserBackObserver {
		public void handle();
	}
	
	/** Dialog消除观察者 */
	public interface DialogBackObserver {
		public void handle();
	}
	
	/** 更新邀请信息 */
	public interface UserTKObserver {
		public void handle();
	}
	
	/** 分享到新浪 */
	public interface UserShareToSinaObserver {
		public void handle(boolean isSuccess);
	}

	/** 分享到微信 */
	public interface UserShareToWXListener {
		public void handle(boolean isSuccess);
	}
	
	/** 分享到腾讯 */
	public interface UserShareToTencentListener {
		public void handle(boolean isSuccess);
	}
	
	/** 分享到人人 */
	public interface UserShareToRenrenObserver {
		public void handle(boolean isSuccess);
	}
	
	/** 分享到短信 */
	public interface UserShareToSmsObserver {
		public void handle(boolean isSuccess);
	}

    /** 分享 */
    public interface UserShareListener {
        public void handle(boolean isSuccess);
    }
	
	/** 绑定邮箱界面消失 */
	public interface UserBindEmailObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 绑定身份证 */
	public interface UserBindIdCardObserver {
		public void handle(int nowPosi);
	}
	
	/** 绑定银行卡 */
	public interface UserBindBankCardObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 绑定新浪微博 */
	public interface UserBindSinaObserver {
		/**
		 * Has the same (String, String) signature as MyStockBindSinaObserver further down, but the
		 * two are separate types and are not interchangeable.
		 */
		public void handle(String userId,String userName);
	}
	
	/** 绑定淘宝 */
	public interface UserBindTaobaoObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 绑定学信 */
	public interface UserBindXueXinObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 绑定人人 */
	public interface UserBindRenrenObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 人人授权 */
	public interface UserAuthRenrenObserver {
		public void handle();
	}
	
	/** 绑定腾讯 */
	public interface UserBindTencentObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 用户中心资料 */
	public interface UserCenterInfoObserver {
		public void handle(boolean isGoOn);
	}
	
	/** 页面资料变更 */
	public interface UserChangeAuthCardObserver {
		public void handle();
	}
	
	/** 绑定动作实现结束 */
	public interface UserBindRenrenActionObserver {
		/**
		 * The four interfaces marked as the end of a bind action share the handle(boolean) shape.
		 * Each is a separate type, so a callback must implement the exact interface the caller
		 * expects.
		 */
		public void handle(boolean isOpen);
	}
	
	/** 绑定动作实现结束 */
	public interface UserBindSinaActionObserver {
		public void handle(boolean isOpen);
	}
	
	/** 绑定动作实现结束 */
	public interface UserBindTencentActionObserver {
		public void handle(boolean isOpen);
	}
	
	/** 绑定动作实现结束 */
	public interface UserBindBankCardActionObserver {
		/**
		 * The parameter is named only b, so its meaning comes from the caller that invokes it.
		 */
		public void handle(boolean b);
	}
	
	/** 邀请好友 */
	public interface UserInviteFriendsObserver {
		public void handle(boolean close);
	}
	
	/** 上传联系人信息 */
	public interface UploadContactInfoObserver {
		public void handle();
	}
	
	/** 登录状态 */
	public interface LoginStateObserver {
		public void handle(boolean isLogin);
	}
	
	/** 定位开关 */
	public interface LocationObserver {
		public void handle(boolean isLocation);
	}
	
	/** 推送开关 */
	public interface SendIdToJPushObserver {
		public void handle(boolean isOpen);
	}
	
	/** 显示银行卡 */
	public interface DisPlayBankCardObserver {
		public void handle(boolean isDisPlay);
	}
	
	/** 显示银行卡 */
	public interface LoadingDisPlayBankCardObserver {
		public void handle(boolean isDisPlay);
	}
	
	/** 帮助反馈选中 */
	public interface HelpFankuiObserver {
		/**
		 * The argument is an int even though its name reads like a yes/no flag, so implementers
		 * receive whatever integer the caller supplies.
		 */
		public void handle(int isyouyong);
	}
	
	/** 新浪绑定 */
	public interface MyStockBindSinaObserver {
		public void handle(String userId,String userName);
	}
	
	/** 网络IP获取 */
	public interface NetIpObserver {
		/**
		 * Delivers an address string along with a flag telling the listener whether the value came
		 * from fetching it again.
		 */
		public void handle(String ip,boolean isReget);
	}
	
	/** 支付页面没有支付密码小红钱接口观察者*/
	public interface PaymentPasswordToRedWallet {
		public void handle(boolean state);
	}

	/** 还款消息 */
	public interface RepaymentMsgObserver {
		public void handle();
	}
	
}
