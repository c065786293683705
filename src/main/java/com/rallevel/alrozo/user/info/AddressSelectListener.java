package com.rallevel.alrozo.user.info;

/**
 * 地址选择监听器
 */
public interface AddressSelectListener {
    
    /**
     * 点击确定时回调所选的省、市、区及邮编
     */
	void onAddressSelected(String province,String city, String districe, String zipcode);
}
