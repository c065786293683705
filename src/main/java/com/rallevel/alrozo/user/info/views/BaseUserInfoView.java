/*
 * Lays out three labelled text inputs plus an address line and a locate icon, and gives subclasses
 * shared behaviour for address validation and for submitting a StartLineRequest. Submission checks
 * the network, then sends the request over the app's HTTP engine with a StartLineResponseHandler
 * bound to this view. Callers record starting values through setPositionInfo and
 * setAddressOfUserInfo, and hasInfoChanged compares the current trimmed text against them. Taps on
 * the address text or the locate icon are forwarded to the LocationChangeListener.
 */
package com.rallevel.alrozo.user.info.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.request.StartLineRequest;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.views.EditTextWithCancelIcon;
import com.rallevel.alrozo.user.info.views.UserSelectStatusView.UserStatus;

public abstract class BaseUserInfoView extends LinearLayout implements
        View.OnClickListener {

    protected EditTextWithCancelIcon primaryInput;
    protected EditTextWithCancelIcon secondaryInput;
    protected EditTextWithCancelIcon emailInput;
    protected TextView primaryLabel;
    protected TextView secondaryLabel;
    protected TextView emailLabel;
    protected TextView addressText;
    protected ImageView locateIcon;

    protected Context context;

    /**
     * Address copy kept for subclasses; the subclasses here store whatever value setAddressText
     * receives into it.
     */
    protected String address = "";

    private String idCard;
    private boolean intentTag = false;

    /**
     * Baseline values compared by hasInfoChanged; they stay empty until setPositionInfo and
     * setAddressOfUserInfo are called.
     */
    private String p1Original = "";
    private String p2Original = "";
    private String eOriginal = "";
    private String aOriginal = "";

    private LocationChangeListener locationChangeListener;

    /**
     * Each constructor inflates the shared layout into this view before initViews, so findViewById
     * can reach its children.
     */
    public BaseUserInfoView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.collegedetailsinfomation,
                this, true);
        initViews();
    }

    public BaseUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.collegedetailsinfomation,
                this, true);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseUserInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.collegedetailsinfomation,
                this, true);
        initViews();
    }

    private void initViews() {
        primaryInput = (EditTextWithCancelIcon) findViewById(R.id.first_input);
        secondaryInput = (EditTextWithCancelIcon) findViewById(R.id.second_input);
        emailInput = (EditTextWithCancelIcon) findViewById(R.id.third_input);

        primaryLabel = (TextView) findViewById(R.id.first_typeface);
        secondaryLabel = (TextView) findViewById(R.id.second_typeface);
        emailLabel = (TextView) findViewById(R.id.third_typeface);

        addressText = (TextView) findViewById(R.id.city_tv);
        addressText.setOnClickListener(this);
        locateIcon = (ImageView) findViewById(R.id.locate_auto_imageView);

        // When a province and a city are stored, the address shows as province-city: a province A
        // and a city B show as A-B. Otherwise the locate icon appears, and only in that case does
        // it get a click listener.
        String province = AlrozoApp.getProvince();
        String city = AlrozoApp.getCity();
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            addressText.setText(province + "-" + city);
        } else {
            locateIcon.setVisibility(View.VISIBLE);
            locateIcon.setOnClickListener(this);
        }
    }

    /**
     * Without a network connection it shows a toast and returns without building a request.
     * Otherwise it stores the request's ID card number and starts the request built for the given
     * status.
     */
    public void submitRequest(StartLineRequest request, UserStatus status) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast(context, R.string.nono);
            return;
        }

        idCard = request.getIdcard();

        HttpRequest httpReq = AppRequestFactory.creditstartline(request, status);

        httpReq.setResponseHandler(new StartLineResponseHandler(this, request));

        httpReq.start(AlrozoApp.getInstance().getHttpEngine());
    }

    protected boolean validateAddress() {
        String ad = addressText.getText().toString().trim();
        if (TextUtils.isEmpty(ad)) {
            ToastUtils.showToast(context, "定位失败，请选择您的现居住地");
            return false;
        }

        return true;
    }

    /**
     * Locks the three inputs and the address text and hides their clear icons; the locate icon is
     * left as it is.
     */
    public void disableInputs() {
        primaryInput.setEnabled(false);
        secondaryInput.setEnabled(false);
        emailInput.setEnabled(false);

        addressText.setEnabled(false);

        primaryInput.setHasFoucs(false);
        primaryInput.setClearIconVisible(false);

        secondaryInput.setHasFoucs(false);
        secondaryInput.setClearIconVisible(false);

        emailInput.setHasFoucs(false);
        emailInput.setClearIconVisible(false);
    }

    public boolean isIntentTag() {
        return intentTag;
    }

    // 三项输入均非空时，比较当前内容与原始信息是否不同
    public boolean hasInfoChanged() {
        // Returns false whenever any of the three inputs is empty, even if the address changed;
        // the address itself may be empty. Baselines are stored untrimmed while current values are
        // trimmed, so a baseline "abc " against the same text "abc " counts as changed, because
        // the current value becomes "abc".
        String p1 = "", p2 = "", e = "", a = "";
        if (!TextUtils.isEmpty(primaryInput.getText().toString())
                && !TextUtils.isEmpty(secondaryInput.getText().toString())
                && !TextUtils.isEmpty(emailInput.getText().toString())) {

            p1 = TextUtils.isEmpty(primaryInput.getText().toString()) ? ""
                    : primaryInput.getText().toString().trim();
            p2 = TextUtils.isEmpty(secondaryInput.getText().toString()) ? ""
                    : secondaryInput.getText().toString().trim();
            e = TextUtils.isEmpty(emailInput.getText().toString()) ? ""
                    : emailInput.getText().toString().trim();
            a = TextUtils.isEmpty(addressText.getText().toString()) ? ""
                    : addressText.getText().toString().trim();

        } else {
            return false;
        }

        if (!p1Original.equals(p1) || !p2Original.equals(p2)
                || !eOriginal.equals(e) || !aOriginal.equals(a)) {
            return true;
        }

        return false;
    }

    /**
     * Does not check which view was clicked, so the address text and the locate icon trigger the
     * same callback; with no listener set the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (locationChangeListener != null) {
            locationChangeListener.onLocationChanged();
        }
    }

    public void setAddressOfUserInfo(String address) {
        this.aOriginal = address;
    }

    /**
     * Empty or null text is ignored, so the current address stays on screen.
     */
    public void setAddressText(String address) {
        if (!TextUtils.isEmpty(address)) {
            addressText.setText(address);
        }
    }

    public void setIntentTag(boolean intentTag) {
        this.intentTag = intentTag;
    }

    public void setLocationChangeListener(
            LocationChangeListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
    }

    /**
     * Sets each input and its baseline together, so right after this call these fields compare as
     * unchanged, provided the values carry no leading or trailing spaces.
     */
    public void setPositionInfo(String info1, String info2, String infoE) {
        primaryInput.setText(info1);
        this.p1Original = info1;

        secondaryInput.setText(info2);
        this.p2Original = info2;

        emailInput.setText(infoE);
        this.eOriginal = infoE;
    }
}
