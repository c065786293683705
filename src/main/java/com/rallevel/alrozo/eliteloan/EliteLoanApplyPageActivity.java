/*
 * Hosts a four-step loan application flow: applicant, qualification check, supplementary info and
 * card binding. Each step is a fragment created on demand and given the investor id and code, with
 * this activity as its step observer. onStepChanged updates the progress view, hides the current
 * fragment and shows or adds the target fragment in one container. Back, from the key or the
 * navigation bar, closes the screen on step 0; on later steps it drops the current step's fragment
 * reference and moves one step back.
 */
package com.rallevel.alrozo.eliteloan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult;
import com.rallevel.alrozo.eliteloan.fragment.BindCardFragment;
import com.rallevel.alrozo.eliteloan.fragment.InfoCompleteFragment;
import com.rallevel.alrozo.eliteloan.fragment.LoanApplicantFragment;
import com.rallevel.alrozo.eliteloan.fragment.QualificationVerifyFragment;
import com.rallevel.alrozo.eliteloan.view.EliteLoanProgressInfoView;
import com.rallevel.alrozo.eliteloan.view.EliteLoanStepObserver;
import com.rallevel.alrozo.home.banner.HomeBannerController;
import com.rallevel.alrozo.other.api.eliteloan.MasterQueryBean;
import com.rallevel.alrozo.other.base.BaseActivity;

/**
 * 申请借款页面框架
 */
public class EliteLoanApplyPageActivity extends BaseActivity implements EliteLoanStepObserver{

	private EliteLoanProgressInfoView progressView;//顶部进度条
	private FrameLayout fragmentContainer;

	/**
	 * The fragment now shown; switchFragment hides it on a switch and skips the transaction when
	 * asked to show it again.
	 */
	protected Fragment currentFragment;
	private LoanApplicantFragment applicantFragment = null;
	private QualificationVerifyFragment verifyFragment = null;
	private InfoCompleteFragment infoFragment = null;
	private BindCardFragment bindCardFragment = null;
	
	private String investorId;
	private String investorCode;
	private MasterQueryBean masterQuery;
	
	/**
	 * 读取外部传递的参数
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		// The defaults "JYD" and "45" apply only when the extra is present but empty; with no
		// extra at all, the fields stay null.
		if (intent.hasExtra("extra_investor_code")) {
			investorCode = intent.getStringExtra("extra_investor_code");
			if (TextUtils.isEmpty(investorCode)) {
				investorCode = "JYD";
			}
    	}
		
		if (intent.hasExtra("extra_investor_id")) {
			investorId = intent.getStringExtra("extra_investor_id");
			if (TextUtils.isEmpty(investorId)) {
				investorId = "45";
			}
    	}
		
		if (intent.hasExtra("extra_investor_master_query_bean")) {
			masterQuery = (MasterQueryBean) intent.getSerializableExtra("extra_investor_master_query_bean");
		}
	}
	/**
	 * 第1个fragment：申请借款
	 */
	private Fragment getApplicantFragment(){
		// Created once and reused until released; only this first step receives the master query
		// bean from the intent.
		if(applicantFragment == null){
			applicantFragment = new LoanApplicantFragment();
			applicantFragment.setMasterQueryBean(masterQuery);
			applicantFragment.setInvertorCodeAndInvertorId(investorId,investorCode);
			applicantFragment.setUserEliteLoanStepObserver(this);
		}
		return applicantFragment;
	}

	/**
	 * 释放所在步骤的fragment
	 */
	private void releaseStepFragment(int index){
		// The index is the step being left; step 0 has no case because back on step 0 closes the
		// screen.
		if(index == 3){//从绑定银行卡返回
			releaseBindCardFragment();
		}else if(index == 2){//从信息补充返回
			releaseInfoFragment();
		}else if(index == 1){//从资格验证返回
			releaseVerifyFragment();
		}
	}
	
	/**
	 * 第2个fragment：资格验证
	 */
	private Fragment getVerifyFragment(){
		if(verifyFragment == null){
			verifyFragment = new QualificationVerifyFragment();
			verifyFragment.setInvertorCodeAndInvertorId(investorId,investorCode);
			verifyFragment.setUserEliteLoanStepObserver(this);
		}
		return verifyFragment;
	}
	
	/**
	 * 第3个fragment：信息补充
	 */
	private Fragment getInfoFragment(){
		if(infoFragment == null){
			infoFragment = new InfoCompleteFragment();
			infoFragment.setInvertorCodeAndInvertorId(investorId,investorCode);
			infoFragment.setUserEliteLoanStepObserver(this);
		}
		return infoFragment;
	}
	
	/**
	 * 第4个fragment：绑定银行卡
	 */
	private Fragment getBindCardFragment(){
		if(bindCardFragment == null){
			bindCardFragment = new BindCardFragment();
			bindCardFragment.setInvertorCodeAndInvertorId(investorId,investorCode);
			bindCardFragment.setUserEliteLoanStepObserver(this);
		}
		return bindCardFragment;
	}
	
	/**
	 * 处理返回键
	 */
	private boolean handleBack(){
		if(progressView != null){
			if(progressView.getEliteLoanCurAtIndex() == 0){//第1步，退出
				finish();
			}else{//第2、3、4步，返回上一步，释放当前步骤
				// After its field is cleared, the left step's getter builds a new instance on its
				// next visit.
				releaseStepFragment(progressView.getEliteLoanCurAtIndex());
				onStepChanged(progressView.getEliteLoanCurAtIndex()-1);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 释放申请fragment
	 */
	private void releaseApplicantFragment(){
		if(applicantFragment != null){
			applicantFragment = null;
		}
	}
	
	/**
	 * 释放验证fragment
	 */
	private void releaseVerifyFragment(){
		if(verifyFragment != null){
			verifyFragment = null;
		}
	}
	
	/**
	 * 释放信息补充fragment，并重置筛选结果
	 */
	private void releaseInfoFragment(){
		if(infoFragment != null){
			infoFragment = null;
			// The shared filter state is reset only when an info fragment existed.
			EliteLoanCommonFilterResult.resetFilters();
		}
	}
	
	/**
	 * 释放绑定银行卡fragment
	 */
	private void releaseBindCardFragment(){
		if(bindCardFragment != null){
			bindCardFragment = null;
		}
	}
	
	/**
	 * 步骤改变，切换fragment
	 */
	@Override
	public void onStepChanged(int index) {
		// The progress view is updated first; an index outside 0 to 3 updates it but leaves the
		// fragment and the title unchanged.
		progressView.setEliteLoanCurAtIndex(index);//大步骤变更
		progressView.setEliteLoadProgressInfo(index);//小进度条
		switch (index) {
		case 0:
			switchFragment(getApplicantFragment());
			setNavigationTitle("申请借款");
			break;
		case 1:
			switchFragment(getVerifyFragment());
			setNavigationTitle("资格验证");
			break;
		case 2:
			switchFragment(getInfoFragment());
			setNavigationTitle("信息补充");
			break;
		case 3:
			switchFragment(getBindCardFragment());
			setNavigationTitle("绑定银行卡");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 切换fragment
	 * @param to 要显示的fragment
	 */
	protected void switchFragment(Fragment to) {
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            // A fragment is added the first time it is displayed and only shown after that, so
            // hidden steps keep their views and state.
            if (!to.isAdded()) {
                transaction.add(R.id.fragment_container, to);
            } else {
                transaction.show(to);
            }
            
            currentFragment = to;
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change not surviving a state restore.
            transaction.commitAllowingStateLoss();
        }
        // The layout request runs even when no switch took place.
        fragmentContainer.requestLayout();
    }

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.term_navigation_bar);
        setNavigationTitle("申请借款");
	}

	@Override
	public void initViews() {
		progressView = (EliteLoanProgressInfoView) findViewById(R.id.et_eliteloan_progress);
		progressView.setUserEliteLoanStepObserver(this);
		// The flow starts at step 0 with the applicant fragment.
		progressView.setEliteLoadProgressInfo(0);
		
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		switchFragment(getApplicantFragment());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// While the qualification step is shown, only results with request code 0x0000ffff reach
		// verifyFragment and all others are dropped; on any other step the result goes to the
		// current fragment.
		if (currentFragment != null && currentFragment instanceof QualificationVerifyFragment) {
			if (requestCode==0x0000ffff && verifyFragment != null) {
				verifyFragment.onActivityResult(requestCode,resultCode, data);
			}
		} else {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取投资商信息
        readIntentExtras();
		setContentView(R.layout.activity_eliteloan_apply);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseApplicantFragment();
		releaseVerifyFragment();
		releaseInfoFragment();
		releaseBindCardFragment();
		HomeBannerController.setBannerFlag(false);
	}
	
	@Override
	protected void onBackAction(boolean unlogin) {
		// Calls the base handler with false, whatever value was passed in, and then runs the
		// step-aware back logic.
		super.onBackAction(false);
		handleBack();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only when the progress view exists; otherwise handleBack
		// returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return handleBack();
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
