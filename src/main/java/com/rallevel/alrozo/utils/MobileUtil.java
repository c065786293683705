package com.rallevel.alrozo.utils;

import android.content.Context;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 *	手机数据获取
 *
 */
public class MobileUtil {

	private Context mContext;
	/**
	 * With a null context telephonyManager stays null. Every getter except getDeviceId then throws
	 * NullPointerException.
	 */
	public MobileUtil(Context mContext){
		this.mContext = mContext;
		if (mContext != null) {
			telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		}
	}

	/**
	 * 获取用户手机IMEI/MEID唯一的设备ID
	 * @return
	 */
	public String getDeviceId() {
		// Gives "" when no TelephonyManager exists. The system call itself may still return null.
		String deviceId = "";
		if(telephonyManager != null) {
			// Reading device identifiers requires the READ_PHONE_STATE permission.
			deviceId = telephonyManager.getDeviceId();
		}
		return deviceId;
	}

	/**
	 * 获取手机号码
	 * 去掉前三位
	 * @return
	 */
	public String getLine1Number() {
		// Drops the first three characters when the number starts with "+", e.g. "+8613812345678"
		// becomes "13812345678"; other numbers are kept whole. A null
		// number or one of three characters or fewer gives null.
		String phoneNumber = telephonyManager.getLine1Number();
		if(phoneNumber != null && phoneNumber.length() > 3) {
			if (phoneNumber.startsWith("+")) {
				phoneNumber = phoneNumber.substring(3);
			}
		} else {
			phoneNumber = null;
		}
		return phoneNumber;
	}

	/**
	 * 获取sim卡的序列号
	 * @return
	 */
	public String getSimSerialNumber() {
		return telephonyManager.getSimSerialNumber();
	}

	/**
	 * 获取手机IMSI，唯一
	 * @return
	 */
	public String getSubscriberId() {
		return telephonyManager.getSubscriberId();
	}

	/**
	 * 获取网络运行商名称
	 * @return
	 */
	public String getNetworkOperatorName() {
		return telephonyManager.getNetworkOperatorName();
	}

	/**
	 * 获取语音信箱号码的字母标签
	 * @return
	 */
	public String getVoiceMailAlphaTag() {
		return telephonyManager.getVoiceMailAlphaTag();
	}

	/**
	 * 获取语音信箱号码
	 * @return
	 */
	public String getVoiceMailNumber() {
		return telephonyManager.getVoiceMailNumber();
	}

	/**
	 * 获取sim卡提供商的ISO标准国家码
	 * @return
	 */
	public String getSimCountryIso() {
		return telephonyManager.getSimCountryIso();
	}

	/**
	 * 返回手机当前使用的软件版本
	 * @return
	 */
	public String getDeviceSoftwareVersion() {
		return telephonyManager.getDeviceSoftwareVersion();
	}

	/**
	 * 获取当前注册网络的ISO标准国家码
	 * @return
	 */
	public String getNetworkCountryIso() {
		return telephonyManager.getNetworkCountryIso();
	}

	/**
	 * 获取网络的运营商公司的国家码和编号 MCC+MNC(PLMN)
	 * @return
	 */
	public String getNetworkOperator() {
		return telephonyManager.getNetworkOperator();
	}

	/**
	 * 获取用户手机运行网络的类型
	 * 
	 * @return
	 */
	public int getNetworkType() {
		return telephonyManager.getNetworkType();
	}

	/**
	 * 获取当前手机的设备类型
	 * @return
	 */
	public int getPhoneType() {
		return telephonyManager.getPhoneType();
	}

	/**
	 * Returns the MCC+MNC (mobile country code + mobile network code) of the
	 * provider of the SIM. 5 or 6 decimal digits.
	 * 
	 * @return the MCC+MNC (mobile country code + mobile network code)
	 */
	public String getSimOperator() {
		return telephonyManager.getSimOperator();
	}

	/**
	 * Returns the Service Provider Name (SPN).
	 */
	public String getSimOperatorName() {
		return telephonyManager.getSimOperatorName();
	}

	/**
	 * Returns a constant indicating the state of the device SIM card in a slot.
	 * 
	 * @see TelephonyManager#SIM_STATE_ABSENT
	 * @see TelephonyManager#SIM_STATE_UNKNOWN
	 * @see TelephonyManager#SIM_STATE_NETWORK_LOCKED
	 * @see TelephonyManager#SIM_STATE_PIN_REQUIRED
	 * @see TelephonyManager#SIM_STATE_PUK_REQUIRED
	 * @see TelephonyManager#SIM_STATE_READY
	 */
	public int getSimState() {
		return telephonyManager.getSimState();
	}

	/**
	 * Returns true if a ICC card is present = Integrated Circuit Card
	 */
	public boolean hasIccCard() {
		return telephonyManager.hasIccCard();
	}

	/**
	 * Returns true if the device is considered roaming on the current network,
	 * for GSM purposes.
	 * 
	 * @return true if the device is considered roaming on the current network
	 */
	public boolean isNetworkRoaming() {
		return telephonyManager.isNetworkRoaming();
	}

	/**
	 * Returns the neighboring cell information of the device.
	 */
	public List<NeighboringCellInfo> getNeighboringCellInfo() {
		return telephonyManager.getNeighboringCellInfo();
	}

	/**
	 * Returns a constant indicating the type of activity on a data connection
	 * (cellular).
	 * 
	 * @see TelephonyManager#DATA_ACTIVITY_NONE
	 * @see TelephonyManager#DATA_ACTIVITY_IN
	 * @see TelephonyManager#DATA_ACTIVITY_OUT
	 * @see TelephonyManager#DATA_ACTIVITY_INOUT
	 * @see TelephonyManager#DATA_ACTIVITY_DORMANT
	 */
	public int getDataActivity() {
		return telephonyManager.getDataActivity();
	}

	/**
	 * Assigned only in the constructor.
	 */
	private TelephonyManager telephonyManager;

	@Override
	public String toString() {
		// Calls every getter, so it needs a non-null TelephonyManager and the phone-state
		// permission. The output also contains device and SIM identifiers.
		return "MobileUtil [getDeviceId()=" + getDeviceId() + ", getLine1Number()=" + getLine1Number()
				+ ", getSimSerialNumber()=" + getSimSerialNumber() + ", getSubscriberId()=" + getSubscriberId()
				+ ", getNetworkOperatorName()=" + getNetworkOperatorName() + ", getVoiceMailAlphaTag()="
				+ getVoiceMailAlphaTag() + ", getVoiceMailNumber()=" + getVoiceMailNumber() + ", getSimCountryIso()="
				+ getSimCountryIso() + ", getDeviceSoftwareVersion()=" + getDeviceSoftwareVersion()
				+ ", getNetworkCountryIso()=" + getNetworkCountryIso() + ", getNetworkOperator()="
				+ getNetworkOperator() + ", getNetworkType()=" + getNetworkType() + ", getPhoneType()="
				+ getPhoneType() + ", getSimOperator()=" + getSimOperator() + ", getSimOperatorName()="
				+ getSimOperatorName() + ", getSimState()=" + getSimState() + ", hasIccCard()=" + hasIccCard()
				+ ", isNetworkRoaming()=" + isNetworkRoaming() + ", getNeighboringCellInfo()="
				+ getNeighboringCellInfo() + ", getDataActivity()=" + getDataActivity() + "]";
	}
	
}
