/*
 * Second registration step: it collects the user's name, validates it and sends it to the server
 * with the sex and occupation held by the parent class. A successful response stores the returned
 * customer id in shared preferences and opens the third-step screen that matches the occupation,
 * passing the RegistUser draft along. The draft is written with saveToJson on submit, on system
 * back and on the toolbar back button. It is reloaded from the "RegistUser" preference on every
 * resume. When no latitude is known yet, the screen also starts location updates.
 */
package com.rallevel.alrozo.module.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.register.RegistionTwoInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.other.api.register.RegistTwoRequest;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.RegistUser;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

public class RegistSecondActivity extends ChangeRoleBaseActivity {

    private EditText nameEV;
    private ImageView clearNameIV;
    private Button nextBtn;
    private LinearLayout layoutParent;

    /**
     * Request code used when launching the occupation-specific third step.
     */
    private final int REGIST_REQUEST_CODE = 239;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist_second;
    }

    @Override
    protected void initViews() {
        super.initViews();

        initStatusView();

        clearNameIV = (ImageView) findViewById(R.id.regist02_name_clear_et);
        nameEV = (EditText) findViewById(R.id.regist02_name_et);
        setTextChangedListener(nameEV, clearNameIV);
        nameEV.setOnClickListener(this);

        nextBtn = (Button) findViewById(R.id.regist02_next_btn);
        nextBtn.setOnClickListener(this);

        layoutParent = (LinearLayout) findViewById(R.id.layoutParent);

        // Pre-fills the name from a draft the parent class may already hold.
        if (registUser != null) {
            nameEV.setText(registUser.getName());
        }

        nameEV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // Gaining focus resets the color to black, undoing the red that a failed
                // validation sets. Losing focus with a non-blank trimmed name uploads a log entry
                // with that name.
                if (focus) {
                    nameEV.setTextColor(Color.BLACK);
                } else {
                    String name = nameEV.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        LogRequest request = new LogRequest();
                        request.setName("注册2");
                        request.setOpName("输入框-姓名");
                        request.setOpType("3");
                        request.setOpValue(name);
                        AlrozoLogManager.uploadAppLog(request);
                    }
                }
            }
        });
        
        nameEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;  
                // Only the Done action hides the keyboard and is consumed. Every other action
                // returns false, so the default handling runs.
                if(actionId==EditorInfo.IME_ACTION_DONE){  
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)textView.getContext().getSystemService(INPUT_METHOD_SERVICE);  
                    if(imm.isActive()){  
                         imm.hideSoftInputFromWindow(textView.getApplicationWindowToken() , 0);  
                    }
                    handled = true;  
                } 
               return handled;  
            }
         });
        
        
        // A latitude of exactly 0 is taken to mean no fix yet. Updates are requested every 10000
        // ms (10 s) in bd09ll coordinates, with address and direction included.
        if (AlrozoApp.getLatitude() == 0) {
            LocationClient mLocationClient = AlrozoApp.getInstance().mLocationClient;
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(10000);
            option.setIsNeedAddress(true);
            option.setNeedDeviceDirect(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }

        showLeftBtn(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCAgent.onEvent(RegistSecondActivity.this, "button", "注册2-返回");

                // The draft is saved before finish so the name, sex and occupation survive leaving
                // the step.
                saveRegistUser();
                finish();
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "敢问英雄大名";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.regist02_next_btn:
                TCAgent.onEvent(this, "button", "注册2-只差一步");

                /*隐藏软件盘和失去焦点*/
                nameEV.setSelected(false);
                // Moving focus onto the parent layout makes the name field lose focus first. Its
                // focus listener therefore logs the name before validation runs.
                nameEV.clearFocus();
                layoutParent.setFocusable(true);
                layoutParent.setFocusableInTouchMode(true);
                layoutParent.requestFocus();

                String input = nameEV.getText().toString();

                // An empty name gets its own message. Otherwise the name must pass
                // MatchUtils.isNameRight and be at least 2 characters long, so a single character
                // such as "A" is rejected and the field turns red.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(this, "姓名不能为空");
                } else {
                    if (TextUtils.isEmpty(input) || !MatchUtils.isNameRight(input)
                            || input.length() < 2) {
                        ToastUtils.showToast(this, "您是外星血统，没有地球人的名字？");
                        nameEV.setTextColor(Color.RED);
                    } else {
                        ToastUtils.showToast(this, "哇哦！您高贵的血统注定有着高额的信用");
                        next();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request and the local draft get matching codes: MALE→0 and FEMALE→1 for sex, and
     * STUDENT→0, STAFF→1, BOSS→2, OWNERS→3 for occupation. The customer id comes from shared
     * preferences and is "" if none is stored.
     */
    private void next() {
        String name = nameEV.getText().toString();

        RegistTwoRequest request = new RegistTwoRequest();
        request.setCUSTOMER_ID(AlrozoApp.getSharedPreference().getString("customer_id", ""));
        request.setName(name);
        switch (sex) {
            case MALE:
                Logger.e("request.setSex(\"0\")");
                request.setSex("0");
                registUser.setSex(0);
                break;
            case FEMALE:
                request.setSex("1");
                Logger.e("request.setSex(\"1\")");
                registUser.setSex(1);
                break;
        }

        switch (occupation) {
            case STUDENT:
                request.setCustomerType("0");
                registUser.setStatus(0);
                break;
            case STAFF:
                request.setCustomerType("1");
                registUser.setStatus(1);
                break;
            case BOSS:
                request.setCustomerType("2");
                registUser.setStatus(2);
                break;
            case OWNERS:
                request.setCustomerType("3");
                registUser.setStatus(3);
                break;
        }
        registUser.setName(name);
        // The draft is saved before the network call, so it is kept even if the request fails or
        // is never sent.
        registUser.saveToJson();

        createRegisterTwoRequest(request);
    }

    // 返回customer_id 存在SharedPreference里
    private void createRegisterTwoRequest(RegistTwoRequest request) {
        // When offline, only a toast is shown and no request is built.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createRegisterTwoRequest(request);
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoading("正在请求，请稍等~", false);
                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();
                    // The response is parsed as JSON into RegistionTwoInfo, and its custId
                    // replaces the stored "customer_id". If parsing throws, the trace is printed
                    // and the user stays on this screen.
                    try {
                        Gson gson = new Gson();
                        RegistionTwoInfo registionTwoInfo = gson.fromJson(String
                                .valueOf(content), RegistionTwoInfo.class);
                        AlrozoApp.getInstance().setSharedPreference("customer_id",
                                registionTwoInfo.getCustId());

                        jumpToThirdStep();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    // Every callback that ends the request closes the loading dialog opened in
                    // onStart.
                    closeLoading();
                    ToastUtils.showToast(RegistSecondActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    ToastUtils.showToast(RegistSecondActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    private void jumpToThirdStep() {
        Intent intent = new Intent();
        // The target screen is chosen by occupation, and it receives the current registUser under
        // the "RegistUser" extra.
        switch (occupation) {
            case STUDENT:
                intent.setClass(this, RegistThirdStudentActivity.class);
                break;
            case STAFF:
                intent.setClass(this, RegistThirdStaffActivity.class);
                break;
            case BOSS:
                intent.setClass(this, RegistThirdBossActivity.class);
                break;
            case OWNERS:
                intent.setClass(this, RegistThirdOwnerActivity.class);
                break;
        }
        intent.putExtra("RegistUser", registUser);
        startActivityForResult(intent, REGIST_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveRegistUser();
    }

    /**
     * The name is copied into the draft only if it passes isNameRight, so an invalid entry never
     * overwrites a saved name. Sex and occupation are always copied using the same codes as
     * next().
     */
    private void saveRegistUser() {
        String name = nameEV.getText().toString();
        if (MatchUtils.isNameRight(name)) {
            registUser.setName(name);
        }

        switch (sex) {
            case MALE:
                registUser.setSex(0);
                break;
            case FEMALE:
                registUser.setSex(1);
                break;
        }

        switch (occupation) {
            case STUDENT:
                registUser.setStatus(0);
                break;
            case STAFF:
                registUser.setStatus(1);
                break;
            case BOSS:
                registUser.setStatus(2);
                break;
            case OWNERS:
                registUser.setStatus(3);
                break;
        }
        registUser.saveToJson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the "RegistUser" preference holds text, it is parsed and replaces the in-memory
        // draft. An empty or missing value leaves the current draft untouched.
        if (!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString("RegistUser", ""))) {
            registUser = new Gson().fromJson(AlrozoApp.getSharedPreference().getString(
                    "RegistUser", ""), RegistUser.class);
        }
    }
}
