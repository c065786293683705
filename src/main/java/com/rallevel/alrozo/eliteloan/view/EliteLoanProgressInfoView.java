/*
 * Shows a four-step progress bar in which each step has a button and a label, and three dividers
 * join the steps. When the view is inflated from XML, onFinishInflate inflates its child layout
 * into itself, looks up the children and applies the stored current index, which decides which
 * steps take clicks. setEliteLoadProgressInfo separately paints each step as done, current or
 * to-do and highlights the dividers up to the current step. A click on an enabled step other than
 * the current one goes to the registered EliteLoanStepObserver as a zero-based step index, and the
 * observer must call setEliteLoanCurAtIndex itself if the step should change.
 */
package com.rallevel.alrozo.eliteloan.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;

public class EliteLoanProgressInfoView extends LinearLayout implements View.OnClickListener {

    /**
     * Step n's button and its label below both stand for zero-based step n-1, and they stay null
     * until onFinishInflate has run.
     */
    private Button stepButton1;
    private Button stepButton2;
    private Button stepButton3;
    private Button stepButton4;

    private TextView stepLabel1;
    private TextView stepLabel2;
    private TextView stepLabel3;
    private TextView stepLabel4;

    /**
     * Divider n is highlighted once progress reaches progressType n, and is faded before that.
     */
    private View divider1;
    private View divider2;
    private View divider3;

    /**
     * Zero-based index, expected 0 to 3, of the step the user is on; steps with an equal or lower
     * index take clicks.
     */
    private int eliteLoanCurAtIndex = 0;

    /**
     * Only one observer is kept, and while it is null, clicks are dropped.
     */
    private EliteLoanStepObserver stepObserver = null;

    /**
     * Kept for the LayoutInflater call in onFinishInflate.
     */
    private Context context;

    public EliteLoanProgressInfoView(Context context) {
        super(context);
        this.context = context;
    }

    public EliteLoanProgressInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The three-argument LinearLayout constructor exists only from API level 11, hence the
     * annotation.
     */
    @TargetApi(11)
    public EliteLoanProgressInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    // Only steps up to the current index react to clicks.
    private void updateClickListeners() {
        // Each branch sets a step's button and label together, so both always agree. Example:
        // index 1 leaves steps one and two clickable and clears three and four. An index outside 0
        // to 3 matches no branch, so the earlier listeners remain, which right after bindViews
        // means every step stays clickable.
        if (eliteLoanCurAtIndex == 0) {
            stepButton1.setOnClickListener(this);
            stepButton2.setOnClickListener(null);
            stepButton3.setOnClickListener(null);
            stepButton4.setOnClickListener(null);
            stepLabel1.setOnClickListener(this);
            stepLabel2.setOnClickListener(null);
            stepLabel3.setOnClickListener(null);
            stepLabel4.setOnClickListener(null);
        } else if (eliteLoanCurAtIndex == 1) {
            stepButton1.setOnClickListener(this);
            stepButton2.setOnClickListener(this);
            stepButton3.setOnClickListener(null);
            stepButton4.setOnClickListener(null);
            stepLabel1.setOnClickListener(this);
            stepLabel2.setOnClickListener(this);
            stepLabel3.setOnClickListener(null);
            stepLabel4.setOnClickListener(null);
        } else if (eliteLoanCurAtIndex == 2) {
            stepButton1.setOnClickListener(this);
            stepButton2.setOnClickListener(this);
            stepButton3.setOnClickListener(this);
            stepButton4.setOnClickListener(null);
            stepLabel1.setOnClickListener(this);
            stepLabel2.setOnClickListener(this);
            stepLabel3.setOnClickListener(this);
            stepLabel4.setOnClickListener(null);
        } else if (eliteLoanCurAtIndex == 3) {
            stepButton1.setOnClickListener(this);
            stepButton2.setOnClickListener(this);
            stepButton3.setOnClickListener(this);
            stepButton4.setOnClickListener(this);
            stepLabel1.setOnClickListener(this);
            stepLabel2.setOnClickListener(this);
            stepLabel3.setOnClickListener(this);
            stepLabel4.setOnClickListener(this);
        }
    }

    private void notifyStep(int step) {
        // Without an observer the step is dropped silently.
        if (stepObserver != null) {
            stepObserver.onStepChanged(step);
        }
    }

    private void setStepBackground(Button button, int state) {
        // State 0 means current and 1 means done; any other value, such as the 3 that
        // setEliteLoadProgressInfo passes, gives the to-do look.
        if (state == 0) {
            button.setBackgroundResource(R.drawable.eliteloan_step_current);
        } else if (state == 1) {
            button.setBackgroundResource(R.drawable.eliteloan_step_done);
        } else {
            button.setBackgroundResource(R.drawable.eliteloan_step_todo);
        }
    }

    private void bindViews() {
        // The child layout must be inflated first, or findViewById returns null and the listener
        // calls fail. Every step is registered here, and onFinishInflate then narrows that through
        // setEliteLoanCurAtIndex.
        stepButton1 = (Button) findViewById(R.id.btn_elite_step1);
        stepButton1.setOnClickListener(this);
        stepButton2 = (Button) findViewById(R.id.btn_elite_step2);
        stepButton2.setOnClickListener(this);
        stepButton3 = (Button) findViewById(R.id.btn_elite_step3);
        stepButton3.setOnClickListener(this);
        stepButton4 = (Button) findViewById(R.id.btn_elite_step4);
        stepButton4.setOnClickListener(this);

        stepLabel1 = (TextView) findViewById(R.id.tv_elite_step1);
        stepLabel1.setOnClickListener(this);
        stepLabel2 = (TextView) findViewById(R.id.tv_elite_step2);
        stepLabel2.setOnClickListener(this);
        stepLabel3 = (TextView) findViewById(R.id.tv_elite_step3);
        stepLabel3.setOnClickListener(this);
        stepLabel4 = (TextView) findViewById(R.id.tv_elite_step4);
        stepLabel4.setOnClickListener(this);

        divider1 = findViewById(R.id.v_elite_progress_divider1);
        divider2 = findViewById(R.id.v_elite_progress_divider2);
        divider3 = findViewById(R.id.v_elite_progress_divider3);
    }

    protected void setDividerColor(View divider, boolean fade) {
        // fade true gives the pale colour for a segment not yet reached; false gives the highlight
        // colour for a passed one.
        if (fade) {
            divider.setBackgroundColor(Color.parseColor("#e1e1e1"));
        } else {
            divider.setBackgroundColor(Color.parseColor("#00a0e6"));
        }
    }

    public int getEliteLoanCurAtIndex() {
        return eliteLoanCurAtIndex;
    }

    @Override
    public void onClick(View v) {
        // A step's button and label lead to the same index, and tapping the current step sends
        // nothing. With the listeners from updateClickListeners, only earlier steps can send.
        // Example: at index 2, tapping label one sends 0 and tapping step three sends nothing.
        if (v == stepButton1 || v == stepLabel1) {
            if (getEliteLoanCurAtIndex() != 0) {
                notifyStep(0);
            }
        } else if (v == stepButton2 || v == stepLabel2) {
            if (getEliteLoanCurAtIndex() != 1) {
                notifyStep(1);
            }
        } else if (v == stepButton3 || v == stepLabel3) {
            if (getEliteLoanCurAtIndex() != 2) {
                notifyStep(2);
            }
        } else if (v == stepButton4 || v == stepLabel4) {
            if (getEliteLoanCurAtIndex() != 3) {
                notifyStep(3);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaching to this view places the layout's children inside this LinearLayout, and
        // binding must follow it.
        LayoutInflater.from(context).inflate(R.layout.elite_loan_progress_info_view, this, true);
        bindViews();
        // Re-applies the stored index so that only the allowed steps keep the listeners bindViews
        // just set.
        this.setEliteLoanCurAtIndex(eliteLoanCurAtIndex);
    }

    public void setEliteLoadProgressInfo(int progressType) {
        // progressType 0 to 3 marks the steps before it done, that step current and the rest
        // to-do, and highlights the dividers before it. Example: 2 gives done, done, current,
        // to-do, with dividers one and two highlighted and three faded. Other values change
        // nothing, and only one of these independent ifs can match.
        if (progressType == 0) {
            setStepBackground(stepButton1, 0);
            setStepBackground(stepButton2, 3);
            setStepBackground(stepButton3, 3);
            setStepBackground(stepButton4, 3);
            setDividerColor(divider1, true);
            setDividerColor(divider2, true);
            setDividerColor(divider3, true);
        }
        if (progressType == 1) {
            setStepBackground(stepButton1, 1);
            setStepBackground(stepButton2, 0);
            setStepBackground(stepButton3, 3);
            setStepBackground(stepButton4, 3);
            setDividerColor(divider1, false);
            setDividerColor(divider2, true);
            setDividerColor(divider3, true);
        }
        if (progressType == 2) {
            setStepBackground(stepButton1, 1);
            setStepBackground(stepButton2, 1);
            setStepBackground(stepButton3, 0);
            setStepBackground(stepButton4, 3);
            setDividerColor(divider1, false);
            setDividerColor(divider2, false);
            setDividerColor(divider3, true);
        }
        if (progressType == 3) {
            setStepBackground(stepButton1, 1);
            setStepBackground(stepButton2, 1);
            setStepBackground(stepButton3, 1);
            setStepBackground(stepButton4, 0);
            setDividerColor(divider1, false);
            setDividerColor(divider2, false);
            setDividerColor(divider3, false);
        }
    }

    public void setEliteLoanCurAtIndex(int eliteLoanCurAtIndex) {
        // Call this only after inflation, since updateClickListeners uses the buttons and labels
        // directly; it does not repaint, so pair it with setEliteLoadProgressInfo.
        this.eliteLoanCurAtIndex = eliteLoanCurAtIndex;
        updateClickListeners();
    }

    public void setUserEliteLoanStepObserver(EliteLoanStepObserver stepObserver) {
        // Replaces any earlier observer.
        this.stepObserver = stepObserver;
    }

}
