/*
 * Shows the mailbox verification screen, which has only a title and a back button. A click on the
 * title back icon closes the screen.
 */
package com.rallevel.alrozo.module.user;

import android.view.View;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

/**
 * 邮箱验证界面
 *
 */
public class MailboxVerificationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mailbox_verification;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.back, this);
    }

    @Override
    protected String getTitleStr() {
        return "邮箱验证";
    }


    @Override
    public void onClick(View v) {
        // Only the title back icon, registered through showLeftBtn, has a case; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.public_title_left_iv:
                finish();
                break;

            default:
                break;
        }
    }
}
