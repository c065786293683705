/*
 * Runs a mobile data top-up screen: the user enters or picks an 11-digit phone number, the number
 * is looked up for its available data packages, one package is chosen from a grid, and the user
 * either pays or goes to a credit-limit flow. PhoneWrapper formats the field as "3 4 4" digit
 * groups and starts the lookup once 11 digits are present. A successful lookup fills the shared
 * state read by the pay path: list, flowAdapter, mobile, lastPhone and flowModel. Paying first
 * asks whether a bank card is bound. If none is bound, it routes through AddCardActivity and
 * retries when a card list comes back; otherwise it opens FlowRechargeResult with the order
 * details.
 */
package com.rallevel.alrozo.other.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.recharge.contact.ContactListActivity;
import com.rallevel.alrozo.other.recharge.contact.FlowMobile;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.InputMethodUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.CreditLimitHelper;
import com.rallevel.alrozo.utils.HandleCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlowRechargeActivity extends BaseActivity {
    
    
    /**
     * Request code for the contact picker; onActivityResult matches it to read the picked number.
     */
    private final int CONTACT_START = 1;
    /**
     * Bundle key used both for the number sent back by the contact picker and for the number
     * passed to FlowRechargeResult.
     */
    private final String PHONE_KEY = "phonekey";
    private LinearLayout recode;
    
    
    View layoutFlowContent;
    
    /**
     * Gives pressed feedback on the credit button: one look while the finger is down and another
     * on release. Returning false leaves the event unconsumed, so the click listener set in
     * initViews still fires.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    creditTV.setTextColor(Color.parseColor("#f87b77"));
                    creditIV.setImageResource(R.drawable.rob_credit_icon);
                    creditLayout.setBackgroundResource(R.drawable.rob_credit_blank);
                    break;

                case MotionEvent.ACTION_UP:
                    creditTV.setTextColor(Color.parseColor("#ffffff"));
                    creditIV.setImageResource(R.drawable.rob_credit_icon_current);
                    creditLayout.setBackgroundResource(R.drawable.rob_credit_down);
                    break;

                default:
                    break;
            }
            return false;
        }
    };
    
    RelativeLayout creditLayout;
    TextView creditTV;
    ImageView creditIV;
    

    @SuppressLint("NewApi")
    @Override
    public void initViews() {
        // The credit views are bound first because touchListener and PhoneWrapper restyle them.
        creditLayout = (RelativeLayout) findViewById(R.id.credit_layout);
        creditTV = (TextView) findViewById(R.id.credit_textview);
        creditIV = (ImageView) findViewById(R.id.credit_imageview);

        logo_view = (ImageView) findViewById(R.id.logo_view);
        // Tapping the banner image is a way to dismiss editing: it moves focus to the pay button
        // and closes the keyboard.
        logo_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clearAllFocus();
                InputMethodUtils.forceCloseInputMethod_(FlowRechargeActivity.this);
            }
        });
        flowInfo = (TextView) findViewById(R.id.flowInfo);
        pay = (Button) findViewById(R.id.pay);
        // Prefills the field with the cached login number; the setText at the end of initViews
        // pushes it through PhoneWrapper.
        phone = AccountManager.getLoginCatcheMobile();
        phoneET = (EditText) findViewById(R.id.phone);
        // Validates only when the field loses focus. Spaces added by the formatter are stripped
        // first, so "138 1234 5678" is checked as "13812345678". Regaining focus resets the red
        // error colour set by setMobileMarkRed.
        phoneET.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneStr = phoneET.getText().toString().trim();
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(phoneStr)) {//TextUtils.isEmpty()判断字符串是否为null或长度为0
                        phoneStr = phoneStr.replace(" ", "");
                        if (!(MatchUtils.isMobileRight(phoneStr)) || phoneStr.length() < 11) {
                            ToastUtils.showToast(FlowRechargeActivity.this, "请输入正确手机号");
                            setMobileMarkRed();
                        }
                    }
                } else {
                    phoneET.setTextColor(Color.BLACK);
                }
            }
        });
        cancelPhone = (TextView) findViewById(R.id.cancelphone);
        yyTypeTV = (TextView) findViewById(R.id.phonehmsddf);
        addPhone = (ImageButton) findViewById(R.id.addphone);

        recode = (LinearLayout) findViewById(R.id.ll_add_recode_tobarCode);

        marketLayout = (LinearLayout) findViewById(R.id.marketlayout);
        marketPrice = (TextView) findViewById(R.id.marketprice);
        marketSave = (TextView) findViewById(R.id.marketsave);
        flowBagView = (GridView) findViewById(R.id.flowbagview);

        layoutFlowContent = (View) findViewById(R.id.layout_flow_content);

        int width = DeviceUtil.getScreenWidth(this);
        // Keeps the banner at a 750:300 aspect ratio across the full screen width; for example, a
        // 1080 px wide screen gives 1080 * 300 / 750 = 432 px height.
        int logoHeight = width * 300 / 750;
        ViewGroup.LayoutParams params = logo_view.getLayoutParams();
        params.width = width;
        params.height = logoHeight;
        logo_view.setLayoutParams(params);

        // infos[0] is the default package description until a package is selected.
        flowInfo.setText(infos[0]);

        recode.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                    // Opens a web page built from the configured web base URL and the current
                    // customer id.
                    String url = String.format("%s/wep/paycod.html?custId=%s",
                            AlrozoApp.getApiConfig().getApiCommonWebUrl1(),
                            AccountManager.getCustomerId());
                    IntentUtils.showCommonWebViewActivity(FlowRechargeActivity.this, url);
            }
        });
        cancelPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Restores the number of the last successful lookup after the field was cleared by
                // tapping it; the setText runs PhoneWrapper again.
                phoneET.setText(lastPhone);
                phoneET.setTextColor(Color.BLACK);
            }
        });
        addPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FlowRechargeActivity.this, ContactListActivity.class);
                Bundle b = new Bundle();
                // The picker is started with an empty number under PHONE_KEY.
                b.putString(PHONE_KEY, "");
                intent.putExtras(b);
                startActivityForResult(intent, CONTACT_START);
            }
        });
        //---------------绑定流量包grid------------------
        flowBagView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearAllFocus();
                InputMethodUtils.forceCloseInputMethod_(FlowRechargeActivity.this);
                marketLayout.setVisibility(View.VISIBLE);
                // The tapped position indexes the adapter's list, and the item becomes flowModel,
                // which pay and credit both require.
                flowModel = flowAdapter.getList().get(position);
                // The prices are compared as strings first. Only when they differ is the saving
                // computed with BigDecimal, e.g. market "10.00" minus sale "8.50" shows "优惠1.50元".
                // Strings such as "10" and "10.00" take the BigDecimal path and still show 0.00.
                if (flowModel.getMarketPrice().equals(flowModel.getSalePrice())) {
                    marketSave.setText("优惠0.00元");
                } else {
                    BigDecimal b = new BigDecimal(flowModel.getMarketPrice()).subtract(new BigDecimal(flowModel.getSalePrice()));
                    marketSave.setText("优惠" + String.format("%.2f", b.doubleValue()) + "元");
                }
                marketPrice.setText("市场价" + flowModel.getMarketPrice() + "元");
                
                // The longer-validity description is chosen only for this operator id combined
                // with a normal value of 1000 or more; every other package shows infos[0].
                if (2 == flowModel.getYysid() && flowModel.getNormal() >= 1000) {
                    flowInfo.setText(infos[1]);
                } else {
                    flowInfo.setText(infos[0]);
                }
                
                // Resets every child view currently attached to the grid to the unselected style,
                // then highlights only the tapped view. Selection is shown purely through view
                // styling, not kept in the adapter.
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    View linearLayout = (View) parent.getChildAt(i);
                    TextView gbTV = (TextView) linearLayout.findViewById(R.id.flow_name);
                    TextView priceTV = (TextView) linearLayout.findViewById(R.id.flow_price);
                    LinearLayout iconInterest = (LinearLayout) linearLayout.findViewById(R.id.flow_item);

                    gbTV.setTextColor(Color.parseColor("#323232"));
                    priceTV.setTextColor(Color.parseColor("#323232"));
                    iconInterest.setBackgroundResource(R.drawable.rob_credit_blank);
                }

                TextView gbTV = (TextView) view.findViewById(R.id.flow_name);
                TextView priceTV = (TextView) view.findViewById(R.id.flow_price);
                LinearLayout iconInterest = (LinearLayout) view.findViewById(R.id.flow_item);

                gbTV.setTextColor(Color.parseColor("#ffffff"));
                priceTV.setTextColor(Color.parseColor("#ffffff"));
                iconInterest.setBackgroundResource(R.drawable.rob_credit_down);

            }
        });
        //---------------绑定流量包grid------------------
        
        marketLayout.setVisibility(View.GONE);
        
        // The watcher is attached before setText(phone), so the prefilled number is formatted and
        // can trigger the lookup at once.
        phoneET.addTextChangedListener(new PhoneWrapper());
        phoneET.setText(phone);
        // Hides the keyboard so that opening the screen with a prefilled number does not pop it
        // up.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneET.getWindowToken(), 0);
        phoneET.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the field clears it for new input and shows the cancel control, which
                // puts lastPhone back.
                phoneET.setText("");
                cancelPhone.setVisibility(View.VISIBLE);
            }
        });
        
        pay.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // flowModel stays null until a lookup returns packages or a grid item is tapped,
                // so paying before that only shows a toast.
                if (flowModel == null) {
                    ToastUtils.showToast(FlowRechargeActivity.this, "还未选择流量包类型");
                } else {
                    checkBankInfo();
                }
            }
        });
        
        creditLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (flowModel == null) {
                    ToastUtils.showToast(FlowRechargeActivity.this, "还未选择流量包类型");
                } else {
                    isHasIdcard();
                }
            }
        });
        
        // Changes the pay text colour while pressed; returning false lets the click still reach
        // the pay listener.
        pay.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pay.setTextColor(Color.parseColor("#009ce2"));
                        break;
    
                    case MotionEvent.ACTION_UP:
                        pay.setTextColor(Color.parseColor("#ffffff"));
                        break;
    
                    default:
                        break;
                }
                return false;
            }
        });
        
        creditLayout.setOnTouchListener(touchListener);
    }
    
    /**
     * Reformats the phone field into groups of 3, 4 and 4 digits and starts the number lookup.
     * Formatting calls setText from inside afterTextChanged, which re-enters this watcher. The
     * isChanged flag makes that nested pass skip formatting and run the 11-digit check instead.
     */
    private class PhoneWrapper implements TextWatcher {
        int beforeTextLength = 0;
        int onTextLength = 0;
        boolean isChanged = false;

        int location = 0;//监听前的光标位置
        int konggeNumberB = 0;//变化前输入框中的空格数
        private char[] tempChar;
        private StringBuffer buffer = new StringBuffer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the length and space count before the edit; afterTextChanged compares the
            // space count to decide how far the cursor must move.
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextLength = s.length();
            // buffer now holds the full new text, emptied in beforeTextChanged, which
            // afterTextChanged rebuilds.
            buffer.append(s.toString());
            // Formatting is skipped when the length did not change, when at most 2 characters
            // remain, or when this is the nested pass caused by the watcher's own setText. In that
            // case the flag is reset, so the pass goes on to the 11-digit check.
            if (onTextLength == beforeTextLength || onTextLength <= 2 || isChanged) {
                isChanged = false;
                return;
            }
            isChanged = true;
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            if (isChanged) {
                location = phoneET.getSelectionEnd();
                int index = 0;
                // Removes every space first. The index only advances when nothing was deleted, so
                // adjacent spaces are all removed.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                int indexC = 0;
                int konggeNumberC = 0;
                // Inserts a space at index 3 and then at index 8 of the growing buffer. For
                // example, "13812345678" becomes "138 12345678" and then "138 1234 5678", with
                // konggeNumberC = 2.
                while (indexC < buffer.length()) {
                    if (indexC == 3 || indexC == 8) {
                        buffer.insert(indexC, ' ');
                        konggeNumberC++;
                    }
                    indexC++;
                }

                // Moves the cursor right by the number of added spaces, so typing the 4th digit
                // leaves the cursor after it rather than before the inserted space.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Clamps the cursor into 0..length so Selection.setSelection never gets an
                // out-of-range index.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // Re-enters this watcher. The nested pass sees isChanged still true, skips
                // formatting and performs the lookup check below, and only then is isChanged
                // cleared here.
                phoneET.setText(str);
                Editable etable = phoneET.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
                return;
            }
            // Counts digits only, so the formatted "138 1234 5678" qualifies as 11 digits.
            String phoneStr = CommonUtils.extractDigits(phoneET.getText().toString());
            if (phoneStr != null && phoneStr.length() == 11) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneET.getWindowToken(), 0);
                
                // Pay and credit are disabled while the lookup is pending; only a response with at
                // least one package enables them again.
                creditTV.setTextColor(Color.parseColor("#ffffff"));
                creditIV.setImageResource(R.drawable.rob_credit_icon_current);
                creditLayout.setBackgroundResource(R.drawable.bg_credit_normal);//默认前的样式
                creditLayout.setClickable(false);
                creditLayout.setEnabled(false);
                creditIV.setEnabled(false);
                creditTV.setEnabled(false);
                //充值按钮设置
                pay.setBackgroundResource(R.drawable.bg_credit_normal);
                pay.setEnabled(false);
                
                //检查这手机号是不是能冲流量
                String phoneNumber = phoneStr;
                new CheckPhoneNumberManager().createRechargeFlowCheckPhone(FlowRechargeActivity.this, phoneNumber, new CheckPhoneNumberManager.PostGetResultForNumber() {

                    @Override
                    public void handle(List<FlowModel> list, FlowMobile flowMobile) {
                        // Ignores a response whose number no longer matches the digits in the
                        // field, so a slow reply for an earlier number cannot overwrite the
                        // current one.
                        if (!phoneNumber.equals(CommonUtils.extractDigits(phoneET.getText().toString()))) {
                            return;
                        }
                        //输入框失去焦点，隐藏光标
                        phoneET.clearFocus();
                        phoneET.setCursorVisible(false);
                        FlowRechargeActivity.this.list = list;
                        flowAdapter = new FlowAdapter(FlowRechargeActivity.this, FlowRechargeActivity.this.list);
                        flowBagView.setAdapter(flowAdapter);
                        cancelPhone.setVisibility(View.INVISIBLE);
                        mobile = flowMobile;
                        yyTypeTV.setVisibility(View.VISIBLE);
                        yyTypeTV.setText("(" + mobile.getProvince() + mobile.getYysName() + ")");
                        // lastPhone is set only after a matching successful lookup; pay, the
                        // cancel control and FlowRechargeResult all use it.
                        lastPhone = phoneNumber;
                        // With an empty package list, the content area, price panel and buttons
                        // keep their current state, so pay stays disabled.
                        if (list.size() > 0) {
                        
                            layoutFlowContent.setVisibility(View.VISIBLE);
                            
                            // Preselects the first package, repeating the same price and
                            // description logic as a grid tap. No grid cell is highlighted until
                            // the user taps one.
                            flowModel = list.get(0);//默认选择第一个
                            marketLayout.setVisibility(View.VISIBLE);
                            if (flowModel.getMarketPrice().equals(flowModel.getSalePrice())) {
                                marketSave.setText("优惠0.00元");
                            } else {
                                BigDecimal b = new BigDecimal(flowModel.getMarketPrice()).subtract(new BigDecimal(flowModel.getSalePrice()));
                                marketSave.setText("优惠" + String.format("%.2f", b.doubleValue()) + "元");
                            }
                            if (2 == flowModel.getYysid() && flowModel.getNormal() >= 1000) {
                                flowInfo.setText(infos[1]);
                            } else {
                                flowInfo.setText(infos[0]);
                            }
                            marketPrice.setText("市场价" + flowModel.getMarketPrice() + "元");
                            //充值按钮设置
                            pay.setBackgroundResource(R.drawable.rectangle_blue_sserror);
                            pay.setEnabled(true);

                            creditTV.setTextColor(Color.parseColor("#ffffff"));
                            creditIV.setImageResource(R.drawable.rob_credit_icon_current);
                            creditLayout.setBackgroundResource(R.drawable.btn_credit_sel);
                            creditLayout.setClickable(true);
                            creditLayout.setEnabled(true);
                            creditIV.setEnabled(true);
                            creditTV.setEnabled(true);
                        }
                    }
                    
                    @Override
                    public void handleFail() {
                        // Uses the same stale-number guard as handle; a failure only hides the
                        // package area and leaves the buttons disabled.
                        if (!phoneNumber.equals(CommonUtils.extractDigits(phoneET.getText().toString()))) {
                            return;
                        }
                        layoutFlowContent.setVisibility(View.GONE);
                    }
                });
            }else{
                // Fewer or more than 11 digits: the cursor is shown again, the operator label is
                // hidden (4 is View.INVISIBLE), and both actions are disabled.
                phoneET.setCursorVisible(true);
                yyTypeTV.setVisibility(4);
                //充值按钮设置
                pay.setBackgroundResource(R.drawable.bg_credit_normal);
                pay.setEnabled(false);

                creditTV.setTextColor(Color.parseColor("#ffffff"));
                creditIV.setImageResource(R.drawable.rob_credit_icon_current);
                creditLayout.setBackgroundResource(R.drawable.bg_credit_normal);
                creditLayout.setClickable(false);
                creditLayout.setEnabled(false);
                creditIV.setEnabled(false);
                creditTV.setEnabled(false);
            }

        }
    }
    
    /**
     * 
     * Description:手机号不正确时，标红
     * @return void
     */
    final void setMobileMarkRed() {
        // Clearing focus here also fires the focus listener with hasFocus false; the red colour
        // lasts until the field gains focus again.
        phoneET.setTextColor(Color.RED);
        phoneET.setSelected(false);
        phoneET.clearFocus();
    }
    
    /**
     * Callback handed to CreditLimitHelper; its result needs no handling on this screen.
     */
    class HandleCreditImpl implements HandleCallback {

        @Override
        public void handle() {
            // 结果无需额外处理
        }
    }

    /**
     * 
     * Description: 前往额度提升
     * @return void
     */
    final void isHasIdcard() {
        // Uses the cached ID card number when present. Otherwise it reloads the user info, caches
        // the card number if one is found and continues, or, when there is none, opens the credit
        // start screen. If the loaded user info is null, nothing happens.
        if (!TextUtils.isEmpty(AccountManager.getIdCard())) {
            new CreditLimitHelper().requestConsumeEnter(this, new HandleCreditImpl());
        } else {
            AccountManager.loadUserInfo(AccountManager.getCustomerId(),new AccountManager.UserInfoObserver() {
                @Override
                public void handle() {
                    AccountManager.setCustomerId(AccountManager.getCustomerId());
                    UserCenterInfo userInfo = AccountManager.getUserCenterInfo();
                    if (userInfo != null) {
                        String cardNo = userInfo.getIdcard();
                        if(!TextUtils.isEmpty(cardNo)){
                            AccountManager.setIdCard(cardNo);
                            new CreditLimitHelper(). requestConsumeEnter(FlowRechargeActivity.this, new HandleCreditImpl());
                        }else{
                            IntentUtils.showCreditStartLineActivity(FlowRechargeActivity.this,"extra_mine_info_add");
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Moves focus from the phone field to the pay button, which also fires the phone field's focus
     * validation.
     */
    final void clearAllFocus() {
        phoneET.setSelected(false);
        phoneET.clearFocus();
        pay.setFocusable(true);
        pay.requestFocus();
        pay.setSelected(true);
        pay.setFocusableInTouchMode(true);
    }
    
    /**
     * 
     * Description: 是否绑定银行卡 
     * @return void
     */
    public void checkBankInfo() {
        
        // Sends the pay request for lastPhone and the selected flowModel. A bankId of "0" means a
        // card must be added first. Any other value opens the result screen with the order number
        // and pay URL.
        new CheckPhoneNumberManager().sendRechargePayReq(this, new CheckPhoneNumberManager.RechargeFlowPay() {
            
            @Override
            public void handle(String orderno, String payUrl, String bankId) {


                if("0".equals(bankId)) {
                    DialogUtils.showOneButtonAndCancel(FlowRechargeActivity.this, "禀告主公，您需要添加银行卡才能进行充值哦。\n" + "原因:您尚未添加银行卡或银行卡不支持快捷支付",
                            "立即添加", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            DialogUtils.closeDialog();
                            Intent intent = new Intent(FlowRechargeActivity.this, AddCardActivity.class);
                            intent.putExtra("InvestorCode", "lianlian");
                            intent.putExtra("InvestorId", "lianlian");
                            // The add-card result comes back in onActivityResult under
                            // ADD_CARD_REQUESTCODE, where a returned card list repeats
                            // checkBankInfo.
                            startActivityForResult(intent, ADD_CARD_REQUESTCODE);
                        }
                    });
                    return;
                }



                Intent intent = new Intent();
                
                
                intent.setClass(FlowRechargeActivity.this, FlowRechargeResult.class);
                Bundle bundle = new Bundle();
                // Passes the package, the operator info from the lookup and the number to
                // FlowRechargeResult, using the keys defined below.
                bundle.putSerializable(FLOWMODEL, flowModel);
                bundle.putSerializable(FLOWMOBILE, mobile);
                bundle.putString(PHONE_KEY, lastPhone);
                bundle.putString("orderno", orderno);
                bundle.putString("payUrl", payUrl);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }, lastPhone, flowModel);
    }
    private ImageView logo_view;
    EditText phoneET;
    Button pay;
    
    
    TextView cancelPhone;
    
    LinearLayout marketLayout;
    TextView marketPrice;
    TextView marketSave;
    GridView flowBagView;
    
    FlowAdapter flowAdapter;
    TextView yyTypeTV;
    private ImageButton addPhone;

    List<FlowModel> list;
    
    
    TextView flowInfo;
    
    
    
    final DecimalFormat format = new DecimalFormat(".00");
    private String phone = "";
    /**
     * Empty until a lookup succeeds; pay and credit are guarded only by flowModel, which is set in
     * the same success path.
     */
    String lastPhone = "";
    
    FlowMobile mobile = null;
    /**
     * Null until a package is selected; the pay and credit click handlers check for it.
     */
    FlowModel flowModel = null;
    
    private final String FLOWMOBILE = "flowmobile";
    private final String FLOWMODEL = "flowmodel";
    
    /**
     * Package descriptions: index 0 is the default, and index 1 is chosen by the operator and size
     * rule in the selection code.
     */
    String[] infos = {"全国流量，即时生效，当月有效", "全国流量，即时生效，6个月内有效"};
    
    
    
    
    
    /**
     * Result codes expected from the contact picker; only SELECT_SUCCESS carries a number to use.
     */
    private final int SELECT_SUCCESS = 1;
    private final int SELECT_CANCEL = 2;
    
    /**
     * Keeps only the digits, requires exactly 11 of them, and then matches the prefix pattern
     * against the whole string; for example, "138-1234-5678" becomes "13812345678" and matches
     * through 13[0-9]. A null digits result returns false.
     */
    public boolean isMobileNO(String mobiles) {
        mobiles = CommonUtils.extractDigits(mobiles);
        
        if (mobiles == null || mobiles.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,2,5-9])|(17[0,3,6,7,8])|(14[5,7]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CONTACT_START:
                switch (resultCode) {
                    case SELECT_SUCCESS:
                        Bundle b = data.getExtras();
                        // Spaces and dashes are removed before validation, as contact numbers are
                        // often stored formatted.
                        String phoneNum = b.getString(PHONE_KEY).replace(" ", "").replace("-", "");
                        if (isMobileNO(phoneNum)) {
                            phone = phoneNum;
                            // Setting the text runs PhoneWrapper, which formats the number and
                            // starts the lookup.
                            phoneET.setText(phone);
                        } else {
                            // An invalid pick clears the field and shows the cancel control so the
                            // previous number can be restored.
                            phoneET.setText("");
                            cancelPhone.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(FlowRechargeActivity.this, "手机号码有误，请重新输入");
                        }
                        break;
                    case SELECT_CANCEL:
                        
                        break;
                    default:
                        break;
                }
                break;
            case ADD_CARD_REQUESTCODE:
                // Retries the pay check only when the add-card screen returned a card list; a
                // cancelled or empty result leaves the screen as it is.
                if(data!=null && data.getSerializableExtra("CustomerCardList")!=null){
                    checkBankInfo();//重走下快充回调
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Request code for the add-card screen, kept distinct from CONTACT_START (1).
     */
    private final static int ADD_CARD_REQUESTCODE= 0xff;
    
    @Override
    public void initNavigationBarView() {
        setNavigationBarView(R.layout.navigation_bar_view);
        setNavigationTitle("充值中心");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view that the findViewById calls in initViews rely on.
        setContentView(R.layout.activity_flow_recharge);
    }
}
