/*
 * Holds the six authorization views of the achievement screen and, for page indexes 0 to 5, makes
 * one of them visible and sets the other five to GONE. Every view must be passed in through its
 * setter before showViewAndGoneView is called, because each case uses all six fields. The setters
 * only store references, and nothing changes on screen until showViewAndGoneView runs.
 */
package com.rallevel.alrozo.module.achievement.manager;

import android.view.View;

import com.rallevel.alrozo.module.achievement.view.BankCardAuthView;
import com.rallevel.alrozo.module.achievement.view.CreditCardAuthView;
import com.rallevel.alrozo.module.achievement.view.RenrenAuthView;
import com.rallevel.alrozo.module.achievement.view.SinaAuthView;
import com.rallevel.alrozo.module.achievement.view.TencentAuthView;
import com.rallevel.alrozo.module.achievement.view.XuexinAuthView;

public class AchievementViewUtils {
	/** 新浪认证view */
	private SinaAuthView layoutSinaView;
	/** 腾讯认证view */
	private TencentAuthView layoutTencentView;
	/** 人人认证view */
	private RenrenAuthView layoutRenrenView;
	/** 学信认证view */
	private XuexinAuthView layoutXuexinView;
	/** 信用卡认证view */
	private CreditCardAuthView layoutCreditCardView;
	/** 银行卡认证view */
	private BankCardAuthView layoutBankCardView;
	/**
	 * @param layoutSinaView the layoutSinaView to set
	 */
	public void setLayoutSinaView(SinaAuthView layoutSinaView) {
		// Stores the reference only; visibility is untouched until showViewAndGoneView is called.
		this.layoutSinaView = layoutSinaView;
	}
	/**
	 * @param layoutTencentView the layoutTencentView to set
	 */
	public void setLayoutTencentView(TencentAuthView layoutTencentView) {
		this.layoutTencentView = layoutTencentView;
	}
	/**
	 * @param layoutRenrenView the layoutRenrenView to set
	 */
	public void setLayoutRenrenView(RenrenAuthView layoutRenrenView) {
		this.layoutRenrenView = layoutRenrenView;
	}
	/**
	 * @param layoutXuexinView the layoutXuexinView to set
	 */
	public void setLayoutXuexinView(XuexinAuthView layoutXuexinView) {
		this.layoutXuexinView = layoutXuexinView;
	}
	/**
	 * @param layoutBankCardView the layoutBankCardView to set
	 */
	public void setLayoutBankCardView(BankCardAuthView layoutBankCardView) {
		this.layoutBankCardView = layoutBankCardView;
	}
	
	/**
	 * @param layoutCreditCardView the layoutCreditCardView to set
	 */
	public void setLayoutCreditCardView(CreditCardAuthView layoutCreditCardView) {
		this.layoutCreditCardView = layoutCreditCardView;
	}
	/**
	 * 根据认证情况显示相应的view，隐藏不需要的view
	 * @param currentPage
	 */
	public void showViewAndGoneView(int currentPage){
		// Page indexes map as follows: 0 is Sina, 1 Tencent, 2 Renren, 3 Xuexin, 4 bank card and 5
		// credit card. For example, page 2 makes the Renren view visible, calls its showContent
		// and sets the other five to GONE.
		switch (currentPage) {
		case 0:
			// An unset field makes this throw NullPointerException, since every case dereferences
			// all six views.
			layoutSinaView.setVisibility(View.VISIBLE);
			// In each case showContent is called on the view just made visible, never on a hidden
			// one.
			layoutSinaView.showContent();//处理新浪点击事件
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 1:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.VISIBLE);
			layoutTencentView.showContent();//处理腾讯点击事件
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 2:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.VISIBLE);
			layoutRenrenView.showContent();//处理人人点击事件
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 3:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.VISIBLE);
			layoutXuexinView.showContent();//处理学信点击事件
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
			
		case 4:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.VISIBLE);
			// The bank card and credit card views also get showContent after becoming visible, the
			// same as the other four.
			layoutBankCardView.showContent();
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 5:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.VISIBLE);
			layoutCreditCardView.showContent();
			break;
		// Any index outside 0 to 5 leaves every visibility unchanged, so the page shown before
		// stays shown and no showContent runs.
		default:
			break;
		}
	}
}
