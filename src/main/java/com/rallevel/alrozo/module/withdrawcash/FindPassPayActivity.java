/*
 * Screen that shows the forgot-pay-password layout with a fixed title and a back button; pressing
 * back closes it and logs a TalkingData button event.
 */
package com.rallevel.alrozo.module.withdrawcash;

import android.view.View;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.tendcloud.tenddata.TCAgent;

public class FindPassPayActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish() only schedules the close, so this event call still runs right after it.
                TCAgent.onEvent(getApplicationContext(), "button", "忘记支付密码2-1-返回");
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "忘记支付密码";
    }
}
