/*
 * A form view that inflates its own layout and drives a multi-step registration exchange with the
 * server, using the user's phone, name and stored ID card number. Once inflated it sends a request
 * carrying only the phone, and the status in each reply decides what happens next: fetch an image
 * code on a worker thread and hand it to the UI through mHandler, show a toast that a code was
 * sent, or bind the account and close the host activity. The click handlers set isRefreshImgCode
 * and isRegisterAction before sending, so registerServerGetData can tell which user action a reply
 * answers. An observer added after inflation and removed on detach reruns the opening request.
 */
package com.rallevel.alrozo.module.achievement.learningnetwork;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.XueXin.RigsterXueXinRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.NetTool;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * [学历认证界面]
 *
 */
public class XueLiUnRegistered extends LinearLayout implements android.view.View.OnClickListener {

    /**姓名*/
    private String name;
    /**身份证号码*/
    private String IDCard;
    /**认证手机号*/
    private String phone;
    private int position;
    
    
    /**未注册学历时候的界面*/
    private ImageView rigsterImgCode;
    private EditText rigsterCodeEdit;
    private TextView rigsterprotocol;//注册
    private EditText rigsterPhoneCodeEdit;
    private Button  rigsterBtn;//确认
    private Button rigsterGetCode;//获取手机验证码
    private CheckBox  isCheckedRigster;
    
    
    
    
    /**
     * Kept in a field so that the same instance added in initObserver is the one removed in
     * onDetachedFromWindow.
     */
    private UserChangeAuthCardObserverImpl userChangeAuthCardObserverImpl = new UserChangeAuthCardObserverImpl();
    
    
    /**
     * Runs on the looper of the thread that builds this view and takes the image bytes posted by
     * getImgCode's worker thread; only what == 1 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap bitmap1 = null; 
            switch (msg.what)
            {
                case 1:
                    byte[] listdata = msg.getData().getByteArray("data");  
                    AlrozoProgressLoadingDialog.dismiss();
                    // Data is null when the stream could not be opened or reading threw, so the
                    // dialog is closed but the current image is left as it was.
                    if (listdata != null) {
                        bitmap1 = BitmapFactory.decodeByteArray(listdata, 0, listdata.length); 
                        rigsterImgCode.setImageBitmap(bitmap1);
                        rigsterImgCode.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    
    /**
     * Every constructor stores the context, because onFinishInflate, the listeners and the toasts
     * all use this field.
     */
    public XueLiUnRegistered(Context context) {
        super(context);
        this.context = context;
    }

    public XueLiUnRegistered(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    @SuppressLint("NewApi")
    public XueLiUnRegistered(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must be inflated before initViews, or findViewById would return null for
        // every child. IDCard defaults to an empty string when nothing is stored.
        LayoutInflater.from(context).inflate(R.layout.xueli_rz_unregister_page,
                this, true);

        IDCard = AlrozoApp.getSharedPreference().getString("idCardNo", "");
        initViews();
        initObserver();
    }

    private void initObserver() {
        AlrozoAgent.getAlrozoAgent().addUserChangeAuthCardObserver(userChangeAuthCardObserverImpl);
    }

    
    private void initViews() {
        // Phone and name are read before the opening request, which needs the phone.
        phone = AccountManager.getUserCenterInfo().getPhoneNum();
        name = AccountManager.getUserCenterInfo().getName();
        //未注册学历时候的页面控件
        rigsterImgCode = (ImageView) this.findViewById(R.id.rigster_img_code);
        rigsterImgCode.setOnClickListener(this);
        rigsterCodeEdit = (EditText) this.findViewById(R.id.rigster_Code);
        
        // Sends an analytics event each time the image-code field gains or loses focus.
        rigsterCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
             public void onFocusChange(View v, boolean hasFocus) {
                 if(hasFocus   == true){
                    TCAgent.onEvent(context, "输入框", "攒额度注册学信网图片验证码－3－点击");
                 }else{
                    TCAgent.onEvent(context , "输入框", "攒额度注册学信网图片验证码－3－点出");
                 }
             
         }
       });


        rigsterprotocol = (TextView) this.findViewById(R.id.rigster_protocol_XueXin);//注册
        //添加下划线
        rigsterprotocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        rigsterPhoneCodeEdit = (EditText) this.findViewById(R.id.rigster_Phone_Code);
        
        rigsterPhoneCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
             public void onFocusChange(View v, boolean hasFocus) {
                 if(hasFocus   == true){
                    TCAgent.onEvent(context, "输入框", "攒额度注册学信网手机验证码－3－点击");
                 }else{
                    TCAgent.onEvent(context , "输入框", "攒额度注册学信网手机验证码－3－点出");
                 }
             
         }
       });
        rigsterBtn = (Button) this.findViewById(R.id.rigster_conmitBtn);//确认
        
        rigsterGetCode = (Button) this.findViewById(R.id.phoneCodeBtn);  //获取手机验证码
        
        isCheckedRigster = (CheckBox) this.findViewById(R.id.isCheckedRigster);
        
        isCheckedRigster.setOnClickListener(this);
        
        rigsterGetCode.setOnClickListener(this);
        rigsterprotocol.setOnClickListener(this);
        rigsterBtn.setOnClickListener(this);
        // Opening request with every field but the phone empty. Both flags are still false here,
        // so a status "1" reply only shows the code-sent toast.
        getRigster(phone, "", "", "", "", "");
    }
    
    private Context context;
    /**
     * 获取图片验证码
     * @param phone
     */
    private void getImgCode(final String phone) {
        // The network read runs off the UI thread. The image address is built from the phone
        // number, so the server must have saved an image under that name first.
        new Thread(new Runnable() {
            public void run() 
            {
                Logger.d("进入加载图片验证码");
                InputStream inputStream = null;
                byte[] data = null;
                try {
                    inputStream = NetTool.getImageInputStream("https://android.lendco.example/netapi/upload/vcodePic/" + phone + ".jpg");
                    if (inputStream != null) {
                        data = NetTool.readStream(inputStream);
                        Logger.d("得到图片验证码" + data.toString() );
                    }
                } catch (Exception e) {
                    AlrozoProgressLoadingDialog.dismiss();
                    e.printStackTrace();
                }
                // A message is always posted, even after a failure with data still null, so the
                // handler always closes the progress dialog.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", data);
                msg.setData(bundle);  
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
    
    /**
     * Null until a status "2" reply supplies it, and passed unchanged by the get-code click.
     */
    private String jessionidStr;
    /**
     * 注册学信
     * @param phone    注册手机号码
     * @param idcard   注册身份证号码
     * @param imageCode  图片验证码
     * @param phoneCode  手机验证码
     */
    private void getRigster(String phone, String phoneCode, String idcard, String imageCode, String jessionid ,String it) {
        // Shows a progress dialog when the request starts and closes it on success or failure. A
        // successful body is turned into a string and passed to registerServerGetData; a failure
        // only closes the dialog.
        Logger.d("进入学信注册页");
        RigsterXueXinRequest req = new RigsterXueXinRequest();
        req.setUsername(phone);
        req.setIdcard(idcard);
        req.setJsessionid(jessionid);
        req.setValidatenum(phoneCode);
        req.setCaptch(imageCode);
        req.setJsessionid(jessionid);
        req.setIt(it);
        HttpRequest request = AppRequestFactory.createRegXuexinRequest(req);
        request.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                AlrozoProgressLoadingDialog.show("加载中....");
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                AlrozoProgressLoadingDialog.dismiss();
                System.out.println(String.valueOf(content));
                registerServerGetData(String.valueOf(content));
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                AlrozoProgressLoadingDialog.dismiss();
            }
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * isRefreshImgCode marks a reply to the get-code click. It is cleared only by a status "0" or
     * "2" reply. isRegisterAction is true only after a valid commit.
     */
    private boolean isRefreshImgCode=false;
    private boolean isRegisterAction=false;
    private void registerServerGetData(String content) {
        try {
            // A reply with no status, or a status other than "0", "1" or "2", changes nothing;
            // JSON that cannot be parsed is caught and printed.
            JSONObject responses = new JSONObject(String.valueOf(content));
            if (responses != null && responses.has("status")) {
                String status = responses.optString("status");
                // Status "0": shows a toast that this phone already has an account, notifies the
                // mobile-exist observers and fetches a new image code. If the reply follows a
                // get-code click, it is also treated as a wrong image code and the field is
                // cleared.
                if ("0".equals(status)) {
                    ToastUtils.showToast(context, "    您的手机号已经\n注册过学历认证账号");
                    AlrozoAgent.getAlrozoAgent().notifyUserMobileExistObserver();
                    getImgCode(phone);
                    if(isRefreshImgCode){
                        ToastUtils.showToast(context , "图片验证码错误");
                        isRefreshImgCode=false;
                        rigsterCodeEdit.setText("");
                    }
                } else if ("1".equals(status)) {
                    if(isRegisterAction){
                        bindXueXinAction();
                    }else{
                        ToastUtils.showToast(context,String.format("已经向%s发送校验码", AccountManager.getUserCenterInfo().getPhoneNum()));
                    }
                } else if ("2".equals(status)) {
                    Logger.d("需要获得图片验证码");
                    if(isRefreshImgCode){
                        ToastUtils.showToast(context , "图片验证码错误");
                        isRefreshImgCode=false;
                        rigsterCodeEdit.setText("");
                    }
                    getImgCode(phone);
                    jessionidStr = responses.optString("jessionid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindXueXinAction() {
        // On success this notifies the bind observers with true and finishes the host activity, so
        // the context must be an Activity or the cast throws. No failure handler is set here.
        HttpRequest request = AppRequestFactory.createBindXueXinRequest(phone,"111111");
        request.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                AlrozoAgent.getAlrozoAgent().notifyUserBindXueXinObserver(true);
                ((Activity)context).finish();
            }
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }
    
    private String imgCode;
    /**
     * 手机验证码
     */
    private String phoneCode;
    /**
     * Sorts clicks by view id. The checkbox, the commit button, the get-code button and the
     * protocol link are the only views that use this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id ==R.id.isCheckedRigster){
            isCheckedRisterAction();
        }else if (id == R.id.rigster_conmitBtn) {
            
          //按钮点击事件
            TCAgent.onEvent(context, "button", "攒额度注册学信网账号－1－确认");
            rigsterCommitAction();
        }else if (id == R.id.phoneCodeBtn) {
            
          //按钮点击事件
            TCAgent.onEvent(context, "button", "攒额度注册学信网账号－1－获取验证码");
            // Set before the empty check, so it stays true after the "enter image code" toast even
            // though no request is sent, until a status "0" or "2" reply clears it.
            isRefreshImgCode=true;
            imgCode = rigsterCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(imgCode)) { 
                ToastUtils.showToast(context, "请输入图片验证码");
            }else{
                isRegisterAction=false;
                // Sends the typed image code with the stored session id and an empty phone code
                // and ID card. A status "1" reply then only shows a toast, since isRegisterAction
                // was set false.
                getRigster(phone, "", "", imgCode, jessionidStr ,"");
                
            }
        }else if(R.id.login_protocol_XueXin==id  || R.id.rigster_protocol_XueXin ==id){
          //按钮点击事件
            TCAgent.onEvent(context, "点击项", "攒额度注册－4－学信网授权协议");
            IntentUtils.showWebviewActivity(context, "学信网授权协议", "http://android.lendco.example/netapi");
        }
    }
    
    private void isCheckedRisterAction(){
        // By the time onClick runs, the click has already toggled the box, so this branch reads
        // the new state, logs it and sets the matching background. setChecked writes back the same
        // value.
        if(isCheckedRigster.isChecked()){
          //按钮点击事件
            TCAgent.onEvent(context, "选择项", "攒额度注册学信网授权协议－2－1");
            isCheckedRigster.setChecked(true);
            isCheckedRigster.setBackgroundResource(R.drawable.protocol_ok);
        }else{
          //按钮点击事件
            TCAgent.onEvent(context, "选择项", "攒额度注册学信网授权协议－2－2");
            isCheckedRigster.setChecked(false);
            isCheckedRigster.setBackgroundResource(R.drawable.protocol_no);
        }
    }
    
    /**
     * 注册
     */
    private void rigsterCommitAction(){
        
        // Checks the image code, then the phone code, then agreement, and shows the toast for the
        // first check that fails. Only when all pass does it set isRegisterAction and send the
        // codes with IDCard and an empty session id, so that a status "1" reply leads to
        // bindXueXinAction.
        imgCode = rigsterCodeEdit.getText().toString().trim();
        phoneCode = rigsterPhoneCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.showToast(context, "请输入图片验证码");
        }else if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showToast(context, "请输入手机验证码");
        }else{
            boolean isCheck  = isCheckedRigster.isChecked();
            if(!isCheck){
                ToastUtils.showToast(context, "请先同意学信网授权协议");
            }else{
                isRegisterAction=true;
                getRigster(phone, phoneCode, IDCard, imgCode, "", "");
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the observer added in initObserver, so the agent no longer holds this view or
        // calls it after it leaves the window.
        AlrozoAgent.getAlrozoAgent().removeUserChangeAuthCardObserver(userChangeAuthCardObserverImpl);
    }
    
    private class UserChangeAuthCardObserverImpl implements AlrozoObserver.UserChangeAuthCardObserver {

        @Override
        public void handle() {
            // Reruns the opening phone-only request, with whatever flag values are set at that
            // moment.
            getRigster(phone, "", "", "", "", "");
        }
    }
}
