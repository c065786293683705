/*
 * Reports a tapped banner by its index in the banner list.
 */
package com.rallevel.alrozo.home.banner;

public interface BannerItemClickListener {
	
	public void onItemClick(int position);
	
}
