/*
 * Collects profile, job or business, contact, location and device details for a registration
 * request on the Request base. It keeps separate groups of fields for iOS and Android clients.
 * Every field is a String behind a plain getter and setter, so nothing is checked or converted
 * here, and coordinates stay as text.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.request.Request;

public class RegistThreeRequest extends Request {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible edits; changing
	 * it makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8909060438413854659L;
	private String name; // 姓名
	/**
	 * Read and written through getCUSTOMER_ID and setCUSTOMER_ID rather than accessors named after
	 * the field. Accessor-based bean tools therefore see the property CUSTOMER_ID, while
	 * field-based tools see customerId.
	 */
	private String customerId;
	private String customerType; // 客户类型
	private String schoolName; // 学校名称
	private String majorName; // 专业名称
	private String companyName; // 单位名称
	private String vocation; // 职业
	private String enteroriseName; // 企业名称
	private String regeditNum; // 工商注册号
	private String onlineStoreName; // 网店名称
	private String electricPlatform; // 电子商务平台
	private String email; //电子邮箱
	private String longitude; // 经度
	/**
	 * The field, its accessors getLatiude and setLatiude, and the toString label all share this
	 * spelling. Renaming one means renaming all of them to keep the printed name and the bean name
	 * matching.
	 */
	private String latiude; // 纬度

    //iOS的相关处理
	private String IosToken; // ios厂商码
	private String versionIos; //版本号(ios)
	private String idfaIos; //idfaIos(ios)
	private String macIos; //ios的Mac
	
	//安卓的相关处理
	private String address;
	private String androidMac;
	private String adpromoteFrom;
	private String androidIp;//ip地址(安卓)
	private String deviceId;//设备号(安卓)
	private String version;//版本号(安卓)
	private String resolution;//分辨率(安卓)
	private String androidID;
	private String talkingDeviceId;//推送厂商码
	private String appVersion_AN;//版本号(安卓)

	/**
	 * Accessed through getIdCard and setIdCard with a capital C, so accessor-based tools name it
	 * idCard while the field is idcard. toString does not print it.
	 */
	private String idcard;

	public String getAddress() {
		return address;
	}
	public String getAdpromoteFrom() {
		return adpromoteFrom;
	}
	public String getAndroidID() {
		return androidID;
	}
	public String getAndroidIp() {
		return androidIp;
	}
	public String getAndroidMac() {
		return androidMac;
	}
	public String getAppVersion_AN() {
		return appVersion_AN;
	}
	public String getCUSTOMER_ID() {
		return customerId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCustomerType() {
		return customerType;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getElectricPlatform() {
		return electricPlatform;
	}
	public String getEmail() {
		return email;
	}
	public String getEnteroriseName() {
		return enteroriseName;
	}
	public String getIdCard() {
		return idcard;
	}
	public String getIdfaIos() {
		return idfaIos;
	}
	public String getIosToken() {
		return IosToken;
	}
	public String getLatiude() {
		return latiude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMacIos() {
		return macIos;
	}
	public String getMajorName() {
		return majorName;
	}
	public String getName() {
		return name;
	}
	public String getOnlineStoreName() {
		return onlineStoreName;
	}
	public String getRegeditNum() {
		return regeditNum;
	}
	public String getResolution() {
		return resolution;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public String getTalkingDeviceId() {
		return talkingDeviceId;
	}
	public String getVersion() {
		return version;
	}
	public String getVersionIos() {
		return versionIos;
	}
	public String getVocation() {
		return vocation;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAdpromoteFrom(String adpromoteFrom) {
		this.adpromoteFrom = adpromoteFrom;
	}
	public void setAndroidID(String androidID) {
		this.androidID = androidID;
	}
	public void setAndroidIp(String androidIp) {
		this.androidIp = androidIp;
	}
	public void setAndroidMac(String androidMac) {
		this.androidMac = androidMac;
	}
	public void setAppVersion_AN(String appVersion_AN) {
		this.appVersion_AN = appVersion_AN;
	}
	public void setCUSTOMER_ID(String customerId) {
		this.customerId = customerId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setElectricPlatform(String electricPlatform) {
		this.electricPlatform = electricPlatform;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEnteroriseName(String enteroriseName) {
		this.enteroriseName = enteroriseName;
	}
	public void setIdCard(String idcard) {
		this.idcard = idcard;
	}
	public void setIdfaIos(String idfaIos) {
		this.idfaIos = idfaIos;
	}
	public void setIosToken(String iosToken) {
		// The parameter differs from the field only in case, and Java names are case-sensitive, so
		// this assigns the field without needing this.
		IosToken = iosToken;
	}
	public void setLatiude(String latiude) {
		this.latiude = latiude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMacIos(String macIos) {
		this.macIos = macIos;
	}
	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlineStoreName(String onlineStoreName) {
		this.onlineStoreName = onlineStoreName;
	}
	public void setRegeditNum(String regeditNum) {
		this.regeditNum = regeditNum;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public void setTalkingDeviceId(String talkingDeviceId) {
		this.talkingDeviceId = talkingDeviceId;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionIos(String versionIos) {
		this.versionIos = versionIos;
	}
	public void setVocation(String vocation) {
		this.vocation = vocation;
	}
	
	/**
	 * Prints every field except idcard, in declaration order, with unset values shown as null.
	 * Unlike RegistOneRequest, nothing is masked, so the full device, location and contact data
	 * appear wherever the request is printed.
	 */
	@Override
	public String toString() {
		return "RegistThreeRequest [name=" + name + ",customerId="	+ customerId + ", customerType=" + customerType
				+ ", schoolName=" + schoolName + ", majorName="	+ majorName + ", companyName=" + companyName
				+ ", vocation=" + vocation + ", enteroriseName="+ enteroriseName + ", regeditNum=" + regeditNum
				+ ", onlineStoreName=" + onlineStoreName + ", electricPlatform=" + electricPlatform + ", email=" + email 
				+ ", longitude=" + longitude + ", latiude=" + latiude + ", IosToken=" + IosToken + ", versionIos=" + versionIos + ", idfaIos=" + idfaIos + ", macIos=" + macIos
				+ ", address=" + address + ", androidMac=" + androidMac+ ", adpromoteFrom=" + adpromoteFrom + ", androidIp=" + androidIp+ ", deviceId=" + deviceId+ ", version=" + version
				+ ", resolution=" + resolution+ ", androidID=" + androidID+ ", talkingDeviceId=" + talkingDeviceId+ ", appVersion_AN=" + appVersion_AN+ "]";
	}


}
