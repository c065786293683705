/*
 * Serializable payload of the home page reply, grouping a credit summary, a single banner, a
 * banner list, basic user info and a menu list. Fields sit among their accessors rather than at
 * the top. toString prints all five fields through their own toString methods. HomePageCredit,
 * HomePageBanner and HomeMenu do not override toString, so they print as Object's default.
 */
package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePageData implements Serializable {

	private static final long serialVersionUID = 1L;
	private HomePageCredit credit;

	public HomePageCredit getCredit() {
		return credit;
	}

	public void setCredit(HomePageCredit credit) {
		this.credit = credit;
	}

	private HomePageBanner banner;
	/**
	 * The setters keep the list objects they are given, so later changes a caller makes to those
	 * lists show up here.
	 */
	private ArrayList<HomePageBanner> banners;

	public HomePageBanner getBanner() {
		return banner;
	}

	public ArrayList<HomePageBanner> getBanners() {
		return banners;
	}

	public void setBanner(HomePageBanner banner) {
		this.banner = banner;
	}

	public void setBanners(ArrayList<HomePageBanner> banners) {
		this.banners = banners;
	}

	private CommonBaseUserInfo basicInfo;
	private ArrayList<HomeMenu> menus;

	public CommonBaseUserInfo getBasicInfo() {
		return basicInfo;
	}

	public ArrayList<HomeMenu> getMenus() {
		return menus;
	}

	public void setBasicInfo(CommonBaseUserInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public void setMenus(ArrayList<HomeMenu> menus) {
		this.menus = menus;
	}

	@Override
	public String toString() {
		return "HomePageData [credit=" + credit + ", banner=" + banner
				+ ", banners=" + banners + ", basicInfo=" + basicInfo
				+ ", menus=" + menus + "]";
	}

}
