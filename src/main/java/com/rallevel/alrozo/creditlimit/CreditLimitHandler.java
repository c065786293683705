/*
 * Builds the pager from a parsed authorization reply: cards and dots are created, a new adapter is
 * set, the saved page is restored, and then each card and the bottom view receive the data.
 */
package com.rallevel.alrozo.creditlimit;

import android.os.Handler;
import android.os.Message;

import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;

class CreditLimitHandler extends Handler{
		final CreditLimitFragment fragment;

		CreditLimitHandler(CreditLimitFragment creditLimitFragment){
			fragment = creditLimitFragment;
		}
		
		@Override
		public void handleMessage(Message msg) {
			ApplyAuthData applyAuthData = (ApplyAuthData) msg.obj;
			if(applyAuthData != null){
				
				// 创建viewpager的数据
				fragment.createCardViews();
				
				fragment.addIndicatorDots();
				
				// 给viewPager 添加适配器
				fragment.viewPager.setAdapter(new CreditLimitPagerAdapter(fragment));
				
				// 移动到上一次的位置
				fragment.viewPager.setCurrentItem(fragment.currentIndex);
				
				fragment.setCardData(applyAuthData.getList(), applyAuthData);
				
				// 底部 给bottomInfoView设置数据
				fragment.bottomInfoView.setBottomInfo(applyAuthData);
			}


			
		}
	};
