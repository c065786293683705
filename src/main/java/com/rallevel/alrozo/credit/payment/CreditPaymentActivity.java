/*
 * Runs the credit payment checkout. It fetches the order detail and shows price, available quota,
 * repayment day and fee, then lets the user pick or add a bank card, request an SMS code, enter a
 * payment password and submit. initViews starts the chain by loading the order detail. The
 * response handler binds it, storing the investor id and provider code that the consume index,
 * card list and add-card requests later read. The chosen card id, the code and the password are
 * combined only in submitPayment. The show methods switch the loading, content and error views so
 * that one is visible at a time.
 */
package com.rallevel.alrozo.credit.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.eliteloan.dialogutil.HBankInfoListener;
import com.rallevel.alrozo.main.view.DockView;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.creditpay.OrderDetailData;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.views.CommonErrorView;
import com.rallevel.alrozo.views.ViewClickObserver;

import java.util.ArrayList;
import java.util.List;

public class CreditPaymentActivity extends BaseActivity implements View.OnClickListener, HBankInfoListener, ViewClickObserver {
	/**
	 * 返回键
	 */
	private TextView backButton;
	/**
	 * 支付总金额
	 */
	private TextView salePrice;
	/**
	 * 信用支付账户可用额度
	 */
	private TextView availQuota;
	/**
	 * 信用支付还款日期
	 */
	private TextView payDay;
	/**
	 * 使用信用支付服务费用
	 */
	private TextView payFee;
	 /**
     * 银行图标
     */
    private ImageView productLogo;
	/**
	 * 金融产品名称（银行名称）
	 */
	private TextView productName;
	/**
	 * 验证码输入框
	 */
	private EditText verifyCodeInput;
	/**
	 * 发送验证码 按键
	 */
	Button submitButton;
	/**
	 * 支付密码输入框
	 */
	EditText payPwdInput;
	/**
	 * 支付密码 切换明文 按钮
	 */
	private ImageView pwdToggleIcon;
	/**
	 * 忘记支付密码 超链接
	 */
	TextView forgotPwdLink;
	/**
	 * 信用支付账户 校验提示 文本 字段
	 */
	View payPwdHint;
	/**
	 * 信用支付 密码 提示 显示/隐藏
	 */
	View payPwdLabelLayout;
	/**
	 * 支付密码输入框2
	 */
	private EditText payPwdField2;
	/**
	 * 显示支付密码 切换明文 按钮2
	 */
	private ImageView pwdToggleIcon2;
	/**
	 * 查看协议 复选框
	 */
	private CheckBox agreeCheckBox;
	/**
	 * 查看信用支付服务协议 超链接
	 */
	private TextView protocolLink;
	/**
	 * 确认支付 按钮
	 */
	private Button confirmButton;
	/**
	 * 显示密码
	 */
	private boolean passwordVisible;
	/**
	 * 显示支付密码
	 */
	private boolean payPwdVisible;
	/**
	 * 立即使用 超链接
	 */
	private TextView helpLink;
    private View contentView;
    private CommonErrorView errorView;
    private View loadingView;
    /**
     * Product id sent with both the order detail and payment requests. The error view's retry
     * reuses it.
     */
    private String productId = "PD2016080947634902247";
    private String investorId;
    /**
     * providerCode and investorId stay null until bindOrderDetail copies them from the order
     * detail. The card list, add-card and consume index calls send whatever is stored at that
     * moment.
     */
    private String providerCode;
    /**
     * Set only by showSelectedCard. submitPayment sends it as it stands, which is null if no card
     * has been chosen yet.
     */
    private String cardId;
    int selectedCardPosition;
    List<CustomerCardList> cardList = new ArrayList();
    /**
     * 倒计时Timer
     */
    private SmsCountDownTimer countDownTimer = null;

    /**
     * 加载消费首页
     */
    final void loadConsumeIndex() {
        // Reads the investorId stored by bindOrderDetail, which is why OrderDetailResponseHandler
        // calls this only after binding.
        HttpRequest request = AppRequestFactory.consumeIndexRequest(AccountManager.getCustomerId(), investorId);
        ConsumeIndexHandler handler = new ConsumeIndexHandler(this);
        request.setResponseHandler(handler);
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * 开始倒计时
     *
     * @param totalTimeInSeconds
     */
    void startCountdown(long totalTimeInSeconds) {
        // 开始倒计时
        synchronized (this) {
            // Seconds are converted to milliseconds with one-second ticks: 60 becomes a 60000 ms
            // timer ticking every 1000 ms. Creation and start happen together under the activity's
            // lock.
            countDownTimer = new SmsCountDownTimer(this, 1000L * totalTimeInSeconds, 1000L);
            countDownTimer.start();
        }
    }


    void bindOrderDetail(OrderDetailData data) {
        // The server strings go into the text fields unchanged. The numbers are parsed only for
        // the quota check below.
        this.salePrice.setText(data.getOrder().getDetail().getSalePrice());
        this.availQuota.setText(data.getCurrentAvailQuota());
        this.payDay.setText(data.getCredit_pay_day());
        this.payFee.setText(data.getOrder().getPayFee());
        this.providerCode = data.getProviderCode();
        this.investorId = data.getInvestorId();
        try {
            // Sale price is parsed as a double and quota as an int. For example, "120.5" against
            // "100" gives 120.5 > 100, so confirm shows the insufficient-quota text and both the
            // confirm and send-code buttons are disabled. Equal amounts still pass.
            double aDouble = Double.valueOf(data.getOrder().getDetail().getSalePrice()).doubleValue();
            int anInt = Integer.valueOf(data.getCurrentAvailQuota()).intValue();
            if (aDouble > anInt) {
                this.confirmButton.setText("信用付额度不足");
                this.confirmButton.setEnabled(false);
                this.submitButton.setEnabled(false);
            } else {
                this.confirmButton.setText("确定");
                this.confirmButton.setEnabled(true);
                this.submitButton.setEnabled(true);
            }
        } catch (Exception e) {
            // If either string fails to parse, for example a quota with a decimal point or a null
            // field, only the trace is printed and both buttons keep their previous state.
            e.printStackTrace();
        }


    }

    private void loadOrderDetail(String productId) {
        HttpRequest request = AppRequestFactory.getOrderDetailRequest(AccountManager.getCustomerId(), productId);
        OrderDetailResponseHandler handler = new OrderDetailResponseHandler(this);
        request.setResponseHandler(handler);
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    final void showSelectedCard(String productName, String logoUrl, String tailNumber, String cardId) {
        // A missing bank name or tail number leaves the previously shown card, its logo and its
        // stored id untouched.
        if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(tailNumber)) {
            this.cardId = cardId;
            ImageLoader.getInstance().displayImage(logoUrl, this.productLogo, CommonUtils.getDefaultDisplayOptions());
            StringBuilder text = new StringBuilder(productName);
            // The label is the bank name, two spaces, then the tail number in parentheses, e.g.
            // the name followed by "  (1234)".
            text.append("  (").append(tailNumber).append(")");
            this.productName.setText(text.toString());
        }

    }

    private void loadCardList() {
        // Needs investorId and providerCode from the order detail. A tap on the product name
        // before that detail is bound sends them as null.
        HttpRequest request = AppRequestFactory.getCardListBycidRequest(AccountManager.getCustomerId(), this.investorId, this.providerCode);
        BankCardListHandler handler = new BankCardListHandler(this);
        request.setResponseHandler(handler);
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    private void sendSmsCode() {
        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
        // Requests from this screen carry source flag "10" and the cached login mobile.
        // FindPayPwdActivity builds its own request with a different flag.
        request.setSourceFlag("10");
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        request.setTel(AccountManager.getLoginCatcheMobile());
        AppSendSmsManager.sendSmsCodeReq(AccountManager.getCustomerId(), true, request, this, new SmsCodeObserver(this));
    }

    final void showLoadingView() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.GONE);
    }

    final void showContentView() {
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
    }

    final void showErrorView() {
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
    }

    final void openAddCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        intent.putExtra("InvestorCode", this.providerCode);
        intent.putExtra("InvestorId", this.investorId);
        // Request code 255 is the one onActivityResult checks to pick up the newly added card, so
        // the two values must change together.
        this.startActivityForResult(intent, 255);
    }

    @Override
    public void initNavigationBarView() {
        this.setNavigationBarView(R.layout.navigationbar_tansparent);
        this.setNavigationTitle("信用支付");
    }

    private View findView(int id) {
        return this.findViewById(id);
    }

    @Override
    public void initViews() {
        this.salePrice = (TextView) this.findView(R.id.tv_sale_price);
        this.availQuota = (TextView) this.findView(R.id.tv_avail_quota);
        this.backButton = (TextView) this.findView(R.id.tv_credit_index);
        this.payDay = (TextView) this.findView(R.id.tv_pay_day);
        this.payFee = (TextView) this.findView(R.id.tv_pay_fee);
        this.productName = (TextView) this.findView(R.id.tv_product_name);
        this.productLogo = (ImageView) this.findView(R.id.iv_product_logo);
        this.verifyCodeInput = (EditText) this.findView(R.id.verify_code);
        this.submitButton = (Button) this.findView(R.id.btn_send_check_code);
        this.payPwdInput = (EditText) this.findView(R.id.pay_pwd_input);
        this.pwdToggleIcon = (ImageView) this.findView(R.id.pwd_toggle_icon);
        this.payPwdHint = this.findView(R.id.creditPayHintLayout);
        this.payPwdLabelLayout = this.findView(R.id.pay_pwd_label_layout);
        this.payPwdField2 = (EditText) this.findView(R.id.pay_pwd_field_two);
        this.pwdToggleIcon2 = (ImageView) this.findView(R.id.pwd_toggle_icon_2);
        this.forgotPwdLink = (TextView) this.findView(R.id.find_pay_pwd);
        this.agreeCheckBox = (CheckBox) this.findView(R.id.cb_credit_use_checkbox);
        this.protocolLink = (TextView) this.findView(R.id.tv_read_protocol);
        this.confirmButton = (Button) this.findView(R.id.btn_credit_payment_confirm);
        this.helpLink = (TextView) this.findView(R.id.tv_need_credit_mean);
        this.errorView = (CommonErrorView) this.findView(R.id.error_view);
        this.loadingView = this.findViewById(R.id.loading_view);
        this.contentView = this.findViewById(R.id.content_view);
        this.backButton.setOnClickListener(this);
        this.productName.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.pwdToggleIcon.setOnClickListener(this);
        this.pwdToggleIcon2.setOnClickListener(this);
        this.forgotPwdLink.setOnClickListener(this);
        this.protocolLink.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.helpLink.setOnClickListener(this);
        this.findView(R.id.need_credit_payment).setOnClickListener(this);
        this.errorView.setUserClickViewObserver(this);
        // The loading view is shown before the first order detail request, and the handler's
        // onStart shows it again. The response then chooses between the content and error views.
        this.showLoadingView();
        this.loadOrderDetail(this.productId);
        // Only the first password field gets a KeyBoardTouchListener here.
        this.payPwdInput.setOnTouchListener(new KeyBoardTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned card from the add-card screen is handled; it becomes the selected card.
        if (requestCode == 255 && data != null && data.getSerializableExtra("CustomerCardList") != null) {
            CustomerCardList card = (CustomerCardList) data.getSerializableExtra("CustomerCardList");
            // An added card's number goes through getTailNumberText. onBankListItemClick instead
            // passes the number with spaces removed, so the two paths can hand showSelectedCard
            // differently formatted tail text.
            this.showSelectedCard(card.bankName, card.logoUrl, CommonUtils.getTailNumberText(card.cardNo), String.valueOf(card.id));
        }

    }

    @Override
    public void onAddClickListener() {
        // HBankInfoListener callback that opens the add-card screen. The new card comes back
        // through onActivityResult.
        this.openAddCard();
    }

    @Override
    public void onBankListItemClick(CustomerCardList data) {
        // Picking an existing card shows it and stores its id at once, with no request.
        this.showSelectedCard(data.bankName, data.logoUrl, CommonUtils.removeSpaces(data.cardNo), String.valueOf(data.id));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_check_code:
                this.sendSmsCode();
                return;
            case R.id.find_pay_pwd:
                Intent findPwdIntent = new Intent(this, FindPayPwdActivity.class);
                this.startActivity(findPwdIntent);
                return;
            case R.id.pwd_toggle_icon:
                // Input type 129 is text with the password variation (masked) and 144 is text with
                // the visible-password variation. The flag records the current state and is
                // flipped after the change.
                if (this.passwordVisible) {
                    this.pwdToggleIcon.setImageResource(R.drawable.seal_rel_eyeclose);
                    this.payPwdInput.setInputType(129);
                } else {
                    this.pwdToggleIcon.setImageResource(R.drawable.seal_rel_eyeopen);
                    this.payPwdInput.setInputType(144);
                }

                this.passwordVisible = !this.passwordVisible;
                return;
            case R.id.pwd_toggle_icon_2:
                // Same toggle for the second password field, tracked by its own flag so the two
                // fields can differ.
                if (this.payPwdVisible) {
                    this.pwdToggleIcon2.setImageResource(R.drawable.seal_rel_eyeclose);
                    this.payPwdField2.setInputType(129);
                } else {
                    this.pwdToggleIcon2.setImageResource(R.drawable.seal_rel_eyeopen);
                    this.payPwdField2.setInputType(144);
                }

                this.payPwdVisible = !this.payPwdVisible;
                return;
            case R.id.tv_product_name:
                this.loadCardList();
                return;
            case R.id.tv_read_protocol:
                // No WEB_TYPE extra is added, so CreditPayWebActivity falls back to 0 and shows
                // the agreement page.
                Intent msgIntent = new Intent(this, CreditPayWebActivity.class);
                this.startActivity(msgIntent);
                return;
            case R.id.tv_credit_index:
                IntentUtils.showMainActivity(this, AccountManager.getCustomerId());
                // Opens the main screen, then sets the dock's current tab index to 1. The help
                // link below opens the main screen without touching the tab.
                DockView.setCurrentTabIdx(1);
                return;
            case R.id.tv_need_credit_mean:
                IntentUtils.showMainActivity(this, AccountManager.getCustomerId());
                return;
            case R.id.btn_credit_payment_confirm:
                this.submitPayment();
                return;
            case R.id.need_credit_payment:
                Intent creditMsgIntent = new Intent(this, CreditPayWebActivity.class);
                // WEB_TYPE 1 selects the explanation page.
                creditMsgIntent.putExtra("WEB_TYPE", 1);
                this.startActivity(creditMsgIntent);
                return;
            default:
                return;
        }
    }

    private void submitPayment() {
    	String code = this.verifyCodeInput.getText().toString();
        String password = this.payPwdInput.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast: empty code,
        // then a code rejected by MatchUtils or shorter than 6, then an empty password, then a
        // password shorter than 6.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (MatchUtils.isVerifycationCodeRight(code) && code.length() >= 6) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this, "请输入支付密码");
            } else if (password.length() < 6) {
                ToastUtils.showToast(this, "请输入正确的支付密码");
            } else {
                // Reached only when every check passes. It sends the selected card id, the code,
                // the fixed product id and the password, and EmptyResponseHandler takes the reply.
                HttpRequest request = AppRequestFactory.getProductPayRequest(this.cardId, code, this.productId, password);
                EmptyResponseHandler handler = new EmptyResponseHandler(this);
                request.setResponseHandler(handler);
                request.start(AlrozoApp.getInstance().getHttpEngine());
            }
        } else {
            ToastUtils.showToast(this, "请输入正确的验证码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. View lookup and the first request are in initViews.
        this.setContentView(R.layout.activity_credit_payment);
    }

    @Override
    public void onViewClick() {
        // A click on the error view retries the order detail load with the same product id.
        this.loadOrderDetail(this.productId);
    }

    final void cancelCountdown() {
        if (this.countDownTimer != null) {
            // onFinish is called directly after cancel, so the timer's finish handling also runs
            // when the countdown is stopped early. Clearing the field makes a second call do
            // nothing.
            this.countDownTimer.cancel();
            this.countDownTimer.onFinish();
            this.countDownTimer = null;
        }

    }
}
