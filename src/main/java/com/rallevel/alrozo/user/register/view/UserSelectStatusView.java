/*
 * A compound view that inflates its own layout of three tappable icons, each with a check mark and
 * a label, and keeps one selected status. onFinishInflate inflates that layout into this view and
 * then looks up the children, so the lookups only succeed after inflation. A click on an icon
 * switches the status, shows only that status's check and darkens its label, then reports the new
 * status to the delegate. Tapping the icon of the status that is already selected changes nothing
 * and sends no report.
 */
package com.rallevel.alrozo.user.register.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

/**
 * Lets the user pick one of three statuses (student, salaried, business owner)
 * and reports each change to a delegate.
 */
public class UserSelectStatusView extends LinearLayout implements View.OnClickListener{

    private Context context;
    /**
     * May be null; it is replaced by setDelegate and is told only about changes, not about the
     * starting status.
     */
    private UserStatusListener delegate;

    private ImageView studentIcon;
    private ImageView studentCheck;
    private TextView studentLabel;

    private ImageView salaryIcon;
    private ImageView salaryCheck;
    private TextView salaryLabel;

    private ImageView bossIcon;
    private ImageView bossCheck;
    private TextView bossLabel;

    /** Currently selected status, salaried by default. **/
    private UserStatus status = UserStatus.SALARY;

    public UserSelectStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Looks up the child views and registers the click listeners. **/
    private void initViews(){
        // These lookups find the children added by the inflate call in onFinishInflate; run
        // earlier they would return null, and setOnClickListener would throw.
        studentIcon = (ImageView)findViewById(R.id.clickToStudent);
        studentIcon.setOnClickListener(this);
        studentCheck = (ImageView)findViewById(R.id.studentCheck);
        salaryIcon = (ImageView)findViewById(R.id.clickToSalary);
        salaryIcon.setOnClickListener(this);
        salaryCheck = (ImageView)findViewById(R.id.salaryCheck);
        bossIcon = (ImageView)findViewById(R.id.clickToBoss);
        bossIcon.setOnClickListener(this);
        bossCheck = (ImageView)findViewById(R.id.bossCheck);

        studentLabel = (TextView)findViewById(R.id.labelStudent);
        salaryLabel = (TextView)findViewById(R.id.labelSalary);
        bossLabel = (TextView)findViewById(R.id.labelBoss);
    }

    /**
     * Passes the current status to the delegate, if one is set.
     */
    public void notifyStatusChanged(){
        // Being public, this lets a caller push the current status, such as the default SALARY,
        // without waiting for a click.
        if(null != delegate){
            delegate.onStatusChanged(status);
        }
    }

    /** Selectable user statuses and their codes. **/
    public enum UserStatus{
        /**
         * The code strings "0", "1" and "2" are what getUserStatus returns.
         */
        STUDENT("0"),
        SALARY("1"),
        BOSS("2");

        private String code;
        UserStatus(String code){
            this.code = code;
        }
        public String getUserStatus(){
            return code;
        }
    };

    /**
     * Passing null turns reporting off.
     */
    public void setDelegate(UserStatusListener l){
        delegate = l;
    }

    @Override
    public void onClick(View view) {
        // Matches by reference against the three icons, the only views given this listener. For
        // example, tapping the salary icon while status is SALARY leaves the checks, colours and
        // delegate untouched.
        if(view == studentIcon){
            if(status != UserStatus.STUDENT){
                status = UserStatus.STUDENT;
                studentCheck.setVisibility(View.VISIBLE);
                salaryCheck.setVisibility(View.GONE);
                bossCheck.setVisibility(View.GONE);
                // The selected label turns black and the other two turn text_gray; the other
                // branches mirror this.
                studentLabel.setTextColor(getResources().getColor(android.R.color.black));
                salaryLabel.setTextColor(getResources().getColor(R.color.text_gray));
                bossLabel.setTextColor(getResources().getColor(R.color.text_gray));
                notifyStatusChanged();
            }
            // Returning here skips the remaining comparisons once a match is handled.
            return;
        }
        if(view == salaryIcon){
            if(status != UserStatus.SALARY){
                status = UserStatus.SALARY;
                studentCheck.setVisibility(View.GONE);
                salaryCheck.setVisibility(View.VISIBLE);
                bossCheck.setVisibility(View.GONE);
                studentLabel.setTextColor(getResources().getColor(R.color.text_gray));
                salaryLabel.setTextColor(getResources().getColor(android.R.color.black));
                bossLabel.setTextColor(getResources().getColor(R.color.text_gray));
                notifyStatusChanged();
            }
            return;
        }
        if(view == bossIcon){
            if(status != UserStatus.BOSS){
                status = UserStatus.BOSS;
                studentCheck.setVisibility(View.GONE);
                salaryCheck.setVisibility(View.GONE);
                bossCheck.setVisibility(View.VISIBLE);
                studentLabel.setTextColor(getResources().getColor(R.color.text_gray));
                salaryLabel.setTextColor(getResources().getColor(R.color.text_gray));
                bossLabel.setTextColor(getResources().getColor(android.R.color.black));
                notifyStatusChanged();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // so findViewById on this view can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.user_status_item_layout, this, true);
        initViews();
    }
}
