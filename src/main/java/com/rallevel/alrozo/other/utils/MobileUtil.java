/*
 * Reads telephony details of the device through the TelephonyManager that the constructor obtains
 * from the given Context, with one thin getter per value. The manager is fetched once and shared
 * by all getters; getDeviceId returns an empty string when no Context was given, while the other
 * getters call the manager directly. toString gathers every getter's result into one bracketed
 * line, so it also reads the phone number, SIM serial and subscriber ID.
 */
package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

public class MobileUtil {
	/**
	 * Set once in the constructor and never reassigned; it stays null when the constructor
	 * receives a null Context.
	 */
	private TelephonyManager telephonyManager;
	private Context mContext;

	/**
	 * Looks up the telephony system service right away, so the Context must be usable at the
	 * moment the object is built.
	 */
	public MobileUtil(Context context) {
		this.mContext = context;
		if (mContext != null) {
			telephonyManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
	}

	// 获取网络活动状态
	public int getDataActivity() {
		// Returns one of TelephonyManager's DATA_ACTIVITY constants, which toString prints as a
		// bare number.
		return telephonyManager.getDataActivity();
	}

	// 获取手机的唯一标识
	public String getDeviceId() {
		return telephonyManager != null ? telephonyManager.getDeviceId() : "";
	}

	// 获取设备软件版本
	public String getDeviceSoftwareVersion() {
		return telephonyManager.getDeviceSoftwareVersion();
	}

	// 获取手机号（去掉前三位）：如果没有读写SIM的权限，此方法就会出现问题
	public String getLine1Number() {
		// Drops the first three characters when the value starts with "+", so "+8613812345678"
		// returns its last 11; other values are kept whole. A null value, or one of 3 characters
		// or fewer, returns null.
		String PhoneNumber = telephonyManager.getLine1Number();
		return (PhoneNumber == null || PhoneNumber.length() <= 3) ? null
				: PhoneNumber.startsWith("+") ? PhoneNumber.substring(3) : PhoneNumber;
	}

	// 获取当前注册的网络周边的基站信息
	public List<NeighboringCellInfo> getNeighboringCellInfo() {
		return telephonyManager.getNeighboringCellInfo();
	}

	// 获取移动网络注册（或暂时）的国家ISO码
	public String getNetworkCountryIso() {
		return telephonyManager.getNetworkCountryIso();
	}

	// 获取已注册的网络运营商MCC / MNC的手机代码
	public String getNetworkOperator() {
		return telephonyManager.getNetworkOperator();
	}

	// 注册网络的名称
	public String getNetworkOperatorName() {
		return telephonyManager.getNetworkOperatorName();
	}

	// 返回当前移动终端的无线电信号接入技术，一些无线接入技术接口定义在NETWORK_TYPE常数
	public int getNetworkType() {
		return telephonyManager.getNetworkType();
	}

	// 返回手机制式类型常数
	public int getPhoneType() {
		return telephonyManager.getPhoneType();
	}

	// 返回SIM卡提供商的国家代码ISO封闭式
	public String getSimCountryIso() {
		return telephonyManager.getSimCountryIso();
	}

	// 返回MCC / MNC的SIM操作商的代码
	public String getSimOperator() {
		return telephonyManager.getSimOperator();
	}

	// 返回服务提供商的名称
	public String getSimOperatorName() {
		return telephonyManager.getSimOperatorName();
	}

	// 返回SIM卡的序列号，需要READ_PHONE_STATE权限
	public String getSimSerialNumber() {
		return telephonyManager.getSimSerialNumber();
	}

	// 返回常数，指示SIM卡的状态
	public int getSimState() {
		return telephonyManager.getSimState();
	}

	// 返回唯一的用户ID，就是在这部手机SIM中的ID，需要READ_PHONE_STATE权限
	public String getSubscriberId() {
		return telephonyManager.getSubscriberId();
	}

	// 返回语音邮件号码的字母标签
	public String getVoiceMailAlphaTag() {
		return telephonyManager.getVoiceMailAlphaTag();
	}

	// 返回设备的语音邮件号码
	public String getVoiceMailNumber() {
		return telephonyManager.getVoiceMailNumber();
	}

	// 是否插有SIM卡
	public boolean hasIccCard() {
		return telephonyManager.hasIccCard();
	}

	// 是否处于漫游状态
	public boolean isNetworkRoaming() {
		return telephonyManager.isNetworkRoaming();
	}

	@Override
	public String toString() {
		// Calls every getter of the class in the order shown, so building this string needs the
		// same permissions as each of them; a null result, such as getLine1Number on a number of 3
		// characters or fewer, is written as "null", and the cell list appears through its own
		// toString.
		return "MobileUtil [getDeviceId()=" + getDeviceId()
				+ ", getLine1Number()=" + getLine1Number()
				+ ", getSimSerialNumber()=" + getSimSerialNumber()
				+ ", getSubscriberId()=" + getSubscriberId()
				+ ", getNetworkOperatorName()=" + getNetworkOperatorName()
				+ ", getVoiceMailAlphaTag()=" + getVoiceMailAlphaTag()
				+ ", getVoiceMailNumber()=" + getVoiceMailNumber()
				+ ", getSimCountryIso()=" + getSimCountryIso()
				+ ", getDeviceSoftwareVersion()=" + getDeviceSoftwareVersion()
				+ ", getNetworkCountryIso()=" + getNetworkCountryIso()
				+ ", getNetworkOperator()=" + getNetworkOperator()
				+ ", getNetworkType()=" + getNetworkType() + ", getPhoneType()="
				+ getPhoneType() + ", getSimOperator()=" + getSimOperator()
				+ ", getSimOperatorName()=" + getSimOperatorName()
				+ ", getSimState()=" + getSimState() + ", hasIccCard()="
				+ hasIccCard() + ", isNetworkRoaming()=" + isNetworkRoaming()
				+ ", getNeighboringCellInfo()=" + getNeighboringCellInfo()
				+ ", getDataActivity()=" + getDataActivity() + "]";
	}

}
