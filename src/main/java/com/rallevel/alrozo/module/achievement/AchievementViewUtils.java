/*
 * Shows exactly one of six authorization views for a page index and hides the other five. The
 * setters store the view references, and showViewAndGoneView maps index 0 to 5 onto the Sina,
 * Tencent, Renren, Xuexin, bank card and credit card views in that order. The matched view is made
 * VISIBLE and its showContent is called, while the rest are set GONE. Every case touches all six
 * fields, so all six setters must be called before the first switch.
 */
package com.rallevel.alrozo.module.achievement;

import android.view.View;

import com.rallevel.alrozo.module.achievement.view.BankCardAuthView;
import com.rallevel.alrozo.module.achievement.view.CreditCardAuthView;
import com.rallevel.alrozo.module.achievement.view.RenrenAuthView;
import com.rallevel.alrozo.module.achievement.view.SinaAuthView;
import com.rallevel.alrozo.module.achievement.view.TencentAuthView;
import com.rallevel.alrozo.module.achievement.view.XuexinAuthView;

public class AchievementViewUtils {

	/**
	 * Each reference stays null until its setter runs, and any case of showViewAndGoneView
	 * dereferences all six.
	 */
	private SinaAuthView layoutSinaView;
	private TencentAuthView layoutTencentView;
	private RenrenAuthView layoutRenrenView;
	private XuexinAuthView layoutXuexinView;
	private BankCardAuthView layoutBankCardView;
	private CreditCardAuthView layoutCreditCardView;
	
	public void setLayoutTencentView(TencentAuthView layoutTencentView) {
		this.layoutTencentView = layoutTencentView;
	}

	public void setLayoutSinaView(SinaAuthView layoutSinaView) {
		this.layoutSinaView = layoutSinaView;
	}

	public void setLayoutRenrenView(RenrenAuthView layoutRenrenView) {
		this.layoutRenrenView = layoutRenrenView;
	}

	public void setLayoutXuexinView(XuexinAuthView layoutXuexinView) {
		this.layoutXuexinView = layoutXuexinView;
	}

	public void setLayoutBankCardView(BankCardAuthView layoutBankCardView) {
		this.layoutBankCardView = layoutBankCardView;
	}

	public void setLayoutCreditCardView(CreditCardAuthView layoutCreditCardView) {
		this.layoutCreditCardView = layoutCreditCardView;
	}

	/**
	 * For example, currentPage 3 makes the Xuexin view visible and calls its showContent, and the
	 * other five become GONE so they take no layout space. Only the view being shown gets
	 * showContent.
	 */
	public void showViewAndGoneView(int currentPage){
		switch (currentPage) {
		case 0:
			layoutSinaView.setVisibility(View.VISIBLE);
			layoutSinaView.showContent();
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 1:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.VISIBLE);
			layoutTencentView.showContent();
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 2:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.VISIBLE);
			layoutRenrenView.showContent();
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 3:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.VISIBLE);
			layoutXuexinView.showContent();
			layoutBankCardView.setVisibility(View.GONE);
			layoutCreditCardView.setVisibility(View.GONE);
			break;
		case 4:
			layoutSinaView.setVisibility(View.GONE);
			layoutTencentView.setVisibility(View.GONE);
			layoutRenrenView.setVisibility(View.GONE);
			layoutXuexinView.setVisibility(View.GONE);
			layoutBankCardView.setVisibility(View.VISIBLE);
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
		// Any index outside 0 to 5 changes nothing, so whichever view was visible before stays
		// visible.
		default:
			break;
		}
	}
}
