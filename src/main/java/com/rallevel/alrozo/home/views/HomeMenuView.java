/*
 * Lays out a list of HomeMenu entries as rows of HomeMenuItemView cells inside an inflated
 * container. setHomeMenuAdapter clears the container and picks a layout by count: fewer than three
 * items use two-column rows, and three or more use three-column rows followed by a partial row for
 * any remainder. Each row is inflated from the same three-slot layout, and slots it does not use
 * are hidden. Every cell gets the shared credit and its own menu.
 */
package com.rallevel.alrozo.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.HomeMenu;
import com.rallevel.alrozo.other.api.home.HomePageCredit;

import java.util.ArrayList;

/**
 * 功能按钮view
 */
public class HomeMenuView extends LinearLayout {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 功能按钮容器
	 */
	private LinearLayout menuContainer;

	/**
	 * 功能按钮属性
	 */
	private ArrayList<HomeMenu> menus;

	/**
	 * 用户信用属性
	 */
	private HomePageCredit credit;

	/**
	 * Each constructor inflates the container, and onFinishInflate inflates it again, so
	 * menuContainer refers to the most recently inflated copy.
	 */
	public HomeMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bindViews();
	}

	public HomeMenuView(Context context) {
		super(context);
		this.context = context;
		bindViews();
	}

	public HomeMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		bindViews();
	}

	/**
	 * 绑定view
	 */
	private void bindViews() {

		LayoutInflater inflater = LayoutInflater.from(context);

		View rootView = inflater.inflate(R.layout.layout_home_menu_container,
				this, true);
		menuContainer = (LinearLayout) rootView
				.findViewById(R.id.ll_menu_container);

	}

	/**
	 * 两个view的排列方式
	 */
	private void addTwoItemRow(int index) {

		// index points at the second of the two items, so slots 1 and 2 get menus index-1 and
		// index and slot 3 is hidden. For example, with 5 items it is called with 4 and shows
		// items 3 and 4.
		View row = LayoutInflater.from(context).inflate(
				R.layout.layout_home_menu_row, null);

		setThirdItemVisibility(row, View.INVISIBLE);

		// 每行第一个
		HomeMenu menu = menus.get(index - 1);

		HomeMenuItemView itemView = (HomeMenuItemView) row
				.findViewById(R.id.rl_item_1);
		itemView.setHomeMenu(menu, credit);
		itemView.setHomeMenuIcon(menu);

		// 每行第二个
		menu = menus.get(index);

		itemView = (HomeMenuItemView) row.findViewById(R.id.rl_item_2);
		itemView.setHomeMenu(menu, credit);
		itemView.setHomeMenuIcon(menu);

		menuContainer.addView(row);

	}

	/**
	 * 每行第二个view可见性
	 */
	private void setSecondItemVisibility(View row, int state) {
		row.findViewById(R.id.rl_item_2).setVisibility(state);
	}

	/**
	 * 每行三个的排列方式
	 */
	private void addRowsByThree(ArrayList<HomeMenu> menus, int dateSize) {

		// Full rows come first, then the remainder row. For example, 7 items give quotient 2 and
		// remainder 1: rows [0,1,2] and [3,4,5], then a single row for index 6. With 8 items the
		// last row holds indexes 6 and 7.
		int remain = menus.size() % 3;
		int quotient = menus.size() / 3;

		// 均分
		if (quotient * 3 == dateSize && remain == 0) {

			addThreeColumnRows(quotient);
			// 多一个
		} else if (remain == 1) {

			addThreeColumnRows(quotient);
			addSingleItemRow(dateSize - 1);
			// 多两个
		} else if (remain == 2) {

			addThreeColumnRows(quotient);
			addTwoItemRow(dateSize - 1);
		}

	}

	/**
	 * 单个item排列方式
	 */
	private void addSingleItemRow(int index) {

		// Only slot 1 is shown; the other two slots are INVISIBLE, so they still take up space.
		View row = LayoutInflater.from(context).inflate(
				R.layout.layout_home_menu_row, null);
		setSecondItemVisibility(row, View.INVISIBLE);
		setThirdItemVisibility(row, View.INVISIBLE);

		HomeMenu menu = menus.get(index);
		HomeMenuItemView itemView = (HomeMenuItemView) row
				.findViewById(R.id.rl_item_1);
		itemView.setHomeMenu(menu, credit);
		itemView.setHomeMenuIcon(menu);

		menuContainer.addView(row);

	}

	/**
	 * 每行第三个view可见性
	 */
	private void setThirdItemVisibility(View row, int state) {
		row.findViewById(R.id.rl_item_3).setVisibility(state);

	}

	/**
	 * 每行两个
	 */
	private void addRowsByTwo(ArrayList<HomeMenu> menus, int dateSize) {

		// Reached only with fewer than three items. 1 item gives quotient 0 and a trailing row for
		// index 0, and 2 items give one full row. The last branch would handle odd counts above
		// one.
		int remain = menus.size() % 2;
		int quotient = menus.size() / 2;

		// 只有一个
		if (quotient == 0 && remain == 1) {
			addTrailingItemRow(0);
			// 均分
		} else if (quotient * 2 == dateSize && remain == 0) {
			addTwoColumnRows(quotient);
		} else {
			addTwoColumnRows(quotient);
			addTrailingItemRow(dateSize - 1);
		}

	}

	/**
	 * 每行三个view排列
	 */
	private void addThreeColumnRows(int remain) {

		// The argument is the number of full rows. Row r takes items 3r, 3r+1 and 3r+2 and makes
		// slot 3 visible.
		int index = 0;

		while (index < remain) {
			// 每一行
			View row = LayoutInflater.from(context).inflate(
					R.layout.layout_home_menu_row, null);
			setThirdItemVisibility(row, View.VISIBLE);
			// 每行第一个item
			HomeMenu menu = menus.get(index * 3);
			HomeMenuItemView itemView = (HomeMenuItemView) row
					.findViewById(R.id.rl_item_1);
			itemView.setHomeMenu(menu, credit);
			itemView.setHomeMenuIcon(menu);
			// 每行第二个item
			menu = menus.get(index * 3 + 1);
			itemView = (HomeMenuItemView) row.findViewById(R.id.rl_item_2);
			itemView.setHomeMenu(menu, credit);
			itemView.setHomeMenuIcon(menu);
			// 每行第三个item
			menu = menus.get(index * 3 + 2);
			itemView = (HomeMenuItemView) row.findViewById(R.id.rl_item_3);
			itemView.setHomeMenu(menu, credit);
			itemView.setHomeMenuIcon(menu);

			menuContainer.addView(row);

			index++;
		}
	}

	/**
	 * 每行两个view排列方式
	 */
	private void addTwoColumnRows(int remain) {

		// Row r takes items 2r and 2r+1; slot 3 keeps the visibility set in the layout.
		int index = 0;

		while (index < remain) {

			View row = LayoutInflater.from(context).inflate(
					R.layout.layout_home_menu_row, null);

			// 每行第一个item
			HomeMenu menu = menus.get(index * 2);

			HomeMenuItemView itemView = (HomeMenuItemView) row
					.findViewById(R.id.rl_item_1);
			itemView.setHomeMenu(menu, credit);
			itemView.setHomeMenuIcon(menu);

			// 每行第二个item
			menu = menus.get(index * 2 + 1);
			itemView = (HomeMenuItemView) row.findViewById(R.id.rl_item_2);
			itemView.setHomeMenu(menu, credit);
			itemView.setHomeMenuIcon(menu);

			menuContainer.addView(row);

			index++;
		}

	}

	/**
	 * 尾行方式
	 */
	private void addTrailingItemRow(int index) {

		// Unlike addSingleItemRow, slot 3 is GONE rather than INVISIBLE, so only two cell spaces
		// stay in the row.
		View row = LayoutInflater.from(context).inflate(
				R.layout.layout_home_menu_row, null);
		setSecondItemVisibility(row, View.INVISIBLE);
		setThirdItemVisibility(row, View.GONE);

		HomeMenu menu = menus.get(index);
		HomeMenuItemView itemView = (HomeMenuItemView) row
				.findViewById(R.id.rl_item_1);
		itemView.setHomeMenu(menu, credit);
		itemView.setHomeMenuIcon(menu);

		menuContainer.addView(row);

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	public void setHomeMenuAdapter(ArrayList<HomeMenu> datas,
			HomePageCredit credit) {

		// A null or empty list returns before anything is cleared, so earlier rows and menus stay
		// in place.
		if (datas == null || datas.size() == 0) {
			return;
		}

		// 成员属性赋值
		menus = datas;
		this.credit = credit;

		// 初始化功能按钮
		menuContainer.removeAllViews();
		int dateSize = datas.size();
		if (dateSize < 3) {
			addRowsByTwo(datas, dateSize);
		} else {
			addRowsByThree(datas, dateSize);
		}

	}

}
