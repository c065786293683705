/*
 * Base for the achievement pager pages: it inflates one shared layout, binds its icon, tip texts
 * and arrow buttons, and routes their clicks to the subclass's onClick. Subclasses supply
 * setAuthTips and setImageViewIcon to render their own authorization state. The owner must hand in
 * the ViewPager through setViewPager before any arrow click, because the arrows page through it.
 * It also provides the login prompt and the top-tip reveal that subclasses share.
 */
package com.rallevel.alrozo.module.achievement.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.utils.DialogUtils;

public abstract class CommonView extends LinearLayout implements View.OnClickListener {

    /**
     * The page's main icon. Clicking it starts the subclass's authorization flow, and subclasses
     * swap its image by state.
     */
    protected ImageView achievement_type_iv;
    protected TextView tvTip1;
    protected TextView tvTip2;
    /**
     * Not part of the inflated layout: it stays null until setViewPager is called.
     */
    protected ViewPager viewPager;
    protected ImageView ivLeft;
    protected ImageView ivRight;
    protected TextView tvTopTip;
    protected TextView tvBankCardTip1;
    /**
     * Used for strings, dialogs and intents. The login dialog and the Renren flow cast it to
     * Activity, so it must be one.
     */
    protected Context context;

    /**
     * Inflating with attachToRoot true adds the layout's views under this LinearLayout. initViews
     * then runs before any subclass constructor body, so the child fields are set by the time a
     * subclass uses them.
     */
    public CommonView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_achievement_viewpager, this, true);
        initViews();
    }

    public CommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_achievement_viewpager, this, true);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_achievement_viewpager, this, true);
        initViews();
    }

    private void initViews() {
        // Only the icon and the two arrows get this object as click listener. The tip TextViews
        // are looked up but take no clicks.
        achievement_type_iv = (ImageView) findViewById(R.id.achievement_type_iv);
        achievement_type_iv.setOnClickListener(this);
        tvTip1 = (TextView) findViewById(R.id.tvTip1);
        tvTip2 = (TextView) findViewById(R.id.tvTip2);
        ivLeft = (ImageView) findViewById(R.id.ivleft);
        ivRight = (ImageView) findViewById(R.id.ivright);
        ivRight.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvTopTip = (TextView) findViewById(R.id.tvTopTip);
        tvBankCardTip1 = (TextView) findViewById(R.id.tvBankCardTip1);
    }

    /**
     * Subclasses read their own authorized flag and update tvTip1 and tvTip2 from it.
     */
    public abstract void setAuthTips();

    public abstract void setImageViewIcon();

    /**
     * The "再逛逛" button has no listener, so it only closes the dialog. The other button starts
     * RegistFirstActivity for a result with request code 239, which the hosting Activity's
     * onActivityResult receives.
     */
    public void showUnloginDialog(final Context context) {
        DialogUtils.showTwoBtnDialog("登录/注册体验全套服务吧！", "再逛逛", null, "登录/注册", new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegistFirstActivity.class);
                ((Activity) context).startActivityForResult(intent, 239);
            }
        });
    }

    /**
     * Only shows the view; its text comes from the layout.
     */
    public void showTopViewTip() {
        tvTopTip.setVisibility(View.VISIBLE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

}
