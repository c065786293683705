/*
 * Carries the third registration step: customer id and type, paired name fields for school,
 * company, enterprise and online store, and contact, location and device details for iOS or
 * Android. Every field is a String behind a plain getter and setter, with no parsing, validation
 * or cross-field checks. Any combination may be set, and unset fields stay null. toString prints
 * all 27 fields as stored, in declaration order except that address comes before androidMac.
 */
package com.rallevel.alrozo.model.common.message;

public class RegistThreeRequest extends Request {

	private static final long serialVersionUID = 8909060438413854659L;

	private String CUSTOMER_ID;
	/**
	 * No check here links customerType to which of the name pairs below is filled; each pair is
	 * set independently.
	 */
	private String customerType;
	
	private String schoolName;
	private String majorName;
	
	private String companyName;
	private String vocation;
	
	private String enteroriseName;
	private String regeditNum;
	
	private String onlineStoreName;
	private String electricPlatform;
	
	private String email;
	/**
	 * Coordinates stay text: no numeric parsing or range check happens here, so a value such as
	 * 121.47 arrives exactly as the caller set it.
	 */
	private String longitude;
	/**
	 * The accessors keep this spelling, so the bean property is latiude.
	 */
	private String latiude;
	
	/**
	 * The field starts upper case but its accessors are getIosToken and setIosToken, so
	 * accessor-based mapping sees iosToken while field-based mapping sees IosToken.
	 */
	private String IosToken;
	private String versionIos;
	private String idfaIos;
	private String macIos;
	private String androidMac;
	private String address;
	
	private String adpromoteFrom;
	private String androidIp;
	private String deviceId;
	/**
	 * version, versionIos and appVersion_AN are three separate fields; setting one does not set
	 * the others.
	 */
	private String version;
	private String resolution;
	/**
	 * getAndroidID maps to bean property androidID, because the first letter is lowered when the
	 * second is lower case.
	 */
	private String androidID;
	private String talkingDeviceId;
	
	/**
	 * getAppVersion_AN gives the bean property appVersion_AN, underscore included.
	 */
	private String appVersion_AN;
	
	public String getAndroidMac() {
		return androidMac;
	}

	public void setAndroidMac(String androidMac) {
		this.androidMac = androidMac;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}

	/**
	 * The parameter spelled cUSTOMER_ID lets the bare assignment reach the field; naming it
	 * CUSTOMER_ID would shadow the field and turn this into a no-op.
	 */
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getVocation() {
		return vocation;
	}

	public void setVocation(String vocation) {
		this.vocation = vocation;
	}

	public String getEnteroriseName() {
		return enteroriseName;
	}

	public void setEnteroriseName(String enteroriseName) {
		this.enteroriseName = enteroriseName;
	}

	public String getRegeditNum() {
		return regeditNum;
	}

	public void setRegeditNum(String regeditNum) {
		this.regeditNum = regeditNum;
	}

	public String getOnlineStoreName() {
		return onlineStoreName;
	}

	public void setOnlineStoreName(String onlineStoreName) {
		this.onlineStoreName = onlineStoreName;
	}

	public String getElectricPlatform() {
		return electricPlatform;
	}

	public void setElectricPlatform(String electricPlatform) {
		this.electricPlatform = electricPlatform;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatiude() {
		return latiude;
	}

	public void setLatiude(String latiude) {
		this.latiude = latiude;
	}

	public String getIosToken() {
		return IosToken;
	}

	public void setIosToken(String ios_token) {
		this.IosToken = ios_token;
	}

	public String getVersionIos() {
		return versionIos;
	}

	public void setVersionIos(String versionIos) {
		this.versionIos = versionIos;
	}

	public String getIdfaIos() {
		return idfaIos;
	}

	public void setIdfaIos(String idfaIos) {
		this.idfaIos = idfaIos;
	}

	public String getMacIos() {
		return macIos;
	}

	public void setMacIos(String macIos) {
		this.macIos = macIos;
	}

	public String getAdpromoteFrom() {
		return adpromoteFrom;
	}

	public void setAdpromoteFrom(String adpromoteFrom) {
		this.adpromoteFrom = adpromoteFrom;
	}

	public String getAndroidIp() {
		return androidIp;
	}

	public void setAndroidIp(String androidIp) {
		this.androidIp = androidIp;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getAndroidID() {
		return androidID;
	}

	public void setAndroidID(String androidID) {
		this.androidID = androidID;
	}

	public String getTalkingDeviceId() {
		return talkingDeviceId;
	}

	public void setTalkingDeviceId(String talkingDeviceId) {
		this.talkingDeviceId = talkingDeviceId;
	}

	public String getAppVersion_AN() {
		return appVersion_AN;
	}

	public void setAppVersion_AN(String appVersion_AN) {
		this.appVersion_AN = appVersion_AN;
	}

	@Override
	public String toString() {
		// Builds one long line by concatenation; a null field prints as null, so unset name pairs
		// show up as null entries rather than being skipped.
		return "RegistThreeRequest [CUSTOMER_ID=" + CUSTOMER_ID
				+ ", customerType=" + customerType + ", schoolName="
				+ schoolName + ", majorName=" + majorName + ", companyName="
				+ companyName + ", vocation=" + vocation + ", enteroriseName="
				+ enteroriseName + ", regeditNum=" + regeditNum
				+ ", onlineStoreName=" + onlineStoreName
				+ ", electricPlatform=" + electricPlatform + ", email=" + email
				+ ", longitude=" + longitude + ", latiude=" + latiude
				+ ", IosToken=" + IosToken + ", versionIos=" + versionIos
				+ ", idfaIos=" + idfaIos + ", macIos=" + macIos + ", address="
				+ address + ", androidMac=" + androidMac + ", adpromoteFrom="
				+ adpromoteFrom + ", androidIp=" + androidIp + ", deviceId="
				+ deviceId + ", version=" + version + ", resolution="
				+ resolution + ", androidID=" + androidID + ", talkingDeviceId="
				+ talkingDeviceId + ", appVersion_AN=" + appVersion_AN + "]";
	}

}
