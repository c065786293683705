/*
 * Defines one-method callback interfaces, each nested in this holder, so callers name them as
 * AlrozoObserver.X. Most use a method called handle, and many share the same signature. A single
 * class that implements several of them ends up with one method answering for all, with no sign of
 * which callback fired. None declares default methods, so every implementer supplies the whole
 * behaviour.
 */
package com.rallevel.alrozo.other.observer;

import com.rallevel.alrozo.creditlimit.CreditLimitFragment.AuthType;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.other.manager.RegisterManager.RegisterStateType;
import android.graphics.Bitmap;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.manager.RegisterManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.creditlimit.CreditLimitFragment;

/**
 * Holds the callback interfaces that the app registers with AlrozoAgent, each under its own
 * nested name.
 */
public class AlrozoObserver {

    public interface CheckIdCardExsitObserver {
        public void handle(boolean exisit);
    }

    public interface CookieObserver {
        /**
         * Takes no arguments, so it has the same handle() shape as DialogBackObserver,
         * FriendBonuseObserver and the other no-argument observers below. One object implementing
         * two of them serves both with one method.
         */
        public void handle();
    }

    public interface CreditLimitAllObserver {

        /**
         * Carries the existence flag, an id and a CreditLimitFragment.AuthType in a single call.
         * Nothing in the signature ties id or type to isExist being true, and neither reference is
         * guaranteed non-null.
         */
        void handle(boolean isExist, String id, CreditLimitFragment.AuthType type);
    }

    /**
     * 在额度-主页面开启起征线的提示
     */
    public interface CreditStartLineTextTipObserver {

        void handle(String dataJson);

    }

    public interface DialogBackObserver {
        public void handle();
    }

    public interface DisPlayBankCardObserver {
        public void handle(boolean isDisPlayBankLayout);
    }

    public interface FriendBonuseObserver {
        public void handle();
    }

    public interface HelpFankuiObserver {
        public void handle(int type);
    }

    public interface LoadingDisPlayBankCardObserver {
        /**
         * Same signature as DisPlayBankCardObserver's handle, so one class implementing both
         * cannot tell the two calls apart.
         */
        public void handle(boolean isDisPlayBankLayout);
    }

    public interface LocationObserver {
        public void handle(boolean islocaition);
    }

    public interface LoginStateObserver {
        public void handle(boolean isLogin);
    }

    public interface MenuIsBackObserver {
        public void handle(boolean isBack);
    }

    public interface MyStockBindSinaObserver {
        /**
         * Passes user id first, then token. Both are String, so swapping them at a call site still
         * compiles.
         */
        public void handle(String sinaUserId,String sinaUserToken);
    }

    public interface NetIpObserver {
        public void handle(String ip,boolean isNetChange);
    }

    public interface NewUserRegisterObserver {
        /**
         * Uses registerHandle rather than handle, and it overloads UserRegisterObserver's
         * registerHandle by parameter list. A class can therefore implement both and keep them as
         * separate methods.
         */
        public void registerHandle(String mobile, StartLineRequest borrowRequest);
    }

    public interface PaymentPasswordToRedWallet {
        public void handle(boolean is);
    }

    public interface PeepTencentObserver {
        public void handle();
    }

    public interface PopSinaInviteDialogObserver {
        public void handle();
    }

    public interface RefreshMineObserver {
        public void handle();
    }

    public interface RefreshPageObserver {
        public void handle();
    }

    public interface RefreshRepaymentObserver {
        public void handle();
    }

    public interface RefreshWeScoreObserver {
        public void handle();
    }

    public interface RepaymentMsgObserver {
        public void handle();
    }

    public interface SelectInterface {
        public void select(int position,String s);
    }

    public interface SendIdToJPushObserver {
        public void handle(boolean isExist);
    }

    public interface ShareSuccessObserver {
        public void handle(ShareManager.ShareType type);
    }

    public interface UploadContactInfoObserver {
        public void handle();
    }

    public interface UserAuthContactObserver {
        public void handle();
    }

    public interface UserAuthRenrenObserver {
        public void handle();
    }

    public interface UserBackObserver {
        public void handle();
    }

    public interface UserBackUpPageObserver {
        public void upPageHandle(final EntryUtil.EntranceMainPageTabType type);
    }

    public interface UserBindBankCardActionObserver {
        public void handle(boolean isBack);
    }

    public interface UserBindBankCardObserver {
        public void handle(boolean isBind);
    }

    public interface UserBindEmailObserver {
        public void handle(boolean isBind);
    }

    public interface UserBindIdCardObserver {
        /**
         * Takes an int where the sibling bind observers take a boolean, so the type does not limit
         * the value to two states.
         */
        public void handle(int isBindCard);
    }

    public interface UserBindRenrenActionObserver {
        public void handle(boolean isBack);
    }

    public interface UserBindRenrenObserver {
        public void handle(boolean isBind);
    }

    public interface UserBindSinaActionObserver {
        public void handle(boolean isBack);
    }

    public interface UserBindSinaObserver {
        /**
         * The order here is token, then uid, the reverse of MyStockBindSinaObserver. Because both
         * are String, a swap compiles without complaint.
         */
        public void handle(String userToken,String uid);
    }

    public interface UserBindTaobaoObserver {
        public void handle(boolean isBack);
    }

    public interface UserBindTencentActionObserver {
        public void handle(boolean isBack);
    }

    public interface UserBindTencentObserver {
        public void handle(boolean isBind);
    }

    public interface UserBindXueXinObserver {
        public void handle(boolean isBind);
    }

    public interface UserCenterInfoObserver {
        public void handle(boolean isConfirming);
    }

    /**
     * 额度-开启起征线的提示
     */
    public interface UserCenterStartLineTipObserver {

        void handle(String makeSure);

    }

    public interface UserChangeAuthCardObserver {
        public void handle();
    }

    public interface UserCloseCommonWebviewActivity {
        public void handle();
    }

    public interface UserCloseIdentifyPageObserver {
        public void handle();
    }

    public interface UserExitLoginObserver {
        public void handle();
    }

    public interface UserGainStockObserver {
        public void handle();
    }

    public interface UserInputAgainObserver {
        public void handle();
    }

    public interface UserInviteFriendsObserver {
        public void handle(boolean isCanInviteFriends);
    }

    /**
     *
     * 服务器token过期
     *
     */
    public interface UserLoginTokenObserver {
        public void handle();
    }

    public interface UserMobileExistObserver {
        public void handle();
    }

    public interface UserNotifyCountDownObserver {
        public void handle(String callBackString);
    }

    public interface UserPromoteReqObserver {
        public void handle();
    }

    public interface UserReceveMsgObserver {
        /**
         * The flag and the count are independent parameters. The signature does not force num to
         * be zero when isHasMessage is false.
         */
        public void handle(boolean isHasMessage,int num);
    }

    public interface UserRefreshH5PageByStateObserver {
        public void handle(String callBackString);
    }

    public interface UserRefreshSocialPageObserver {
        public void handle();
    }

    public interface UserRegisterObserver {
        public void registerHandle(RegisterManager.RegisterStateType type);
    }

    /**
     * 哪个pager被选中
     */
    public interface UserSelectedTabIndexObserver {
        /**
         * Takes the same parameter type as UserBackUpPageObserver.upPageHandle but is named
         * handle, so a class implementing both keeps two methods. In both, final on the parameter
         * does not bind implementers.
         */
        public void handle(final EntryUtil.EntranceMainPageTabType type);
    }

    public interface UserShareListener {
        /**
         * This interface and the UserShareTo interfaces below all declare handle(boolean). One
         * object implementing several of them receives every share result through one method, with
         * no indication of the channel.
         */
        public void handle(boolean isBack);
    }

    public interface UserShareToRenrenObserver {
        public void handle(boolean isBack);
    }

    public interface UserShareToSinaObserver {
        public void handle(boolean isBack);
    }

    public interface UserShareToSmsObserver {
        public void handle(boolean isBack);
    }

    public interface UserShareToTencentListener {
        public void handle(boolean isBack);
    }

    public interface UserShareToWXListener {
        public void handle(boolean isBack);
    }

    public interface UserStartLineObserver {
        public void handle(boolean isStart);
    }

    public interface UserTKObserver {
        public void handle();
    }

    public interface UserTaoBaoNickNameObserver {
        /**
         * Takes three Strings in a fixed order: nick name, account id, session key. A call site
         * that swaps two of them still compiles.
         */
        public void handle(String nickName,String accountId, String sessionKey);
    }

    public interface UserUpdateIconObserver {
        public void handle(Bitmap bitmap);
    }

    public interface UserUpdateMobileObserver {
        public void handle(String mobile);
    }

    public interface WeixinPayObserver {
        public void handle(boolean success);
    }

    public interface WeixinShareObserver {
        /**
         * Reports the share destination as a ShareManager.ShareWhere, whereas ShareSuccessObserver
         * reports a ShareManager.ShareType.
         */
        public void handle(ShareManager.ShareWhere shareWhere);
    }
}
