/*
 * Holds a user's profile details as plain Strings in four groups: current address, employer with
 * its address and phone, a family contact, and one more contact. Each getter and setter only reads
 * or writes its field; there is no validation, so empty or null values pass through unchanged.
 * toString prints every field in declaration order.
 */
package com.rallevel.alrozo.other.api.eliteloan;

public class InfoCompleteBean {
	/**
	 * Current address: province name and code, city name and the street-level address; there is no
	 * city code for this address.
	 */
	private String currProvName;
	private String currCityName;
	private String currProvCode;
	private String detailedAddr;
	/**
	 * Employer group: company name, its province name and code, city name, detailed address,
	 * position name, and phone split into area code and number.
	 */
	private String companyName;
	private String companyProvName;
	private String companyCityName;
	private String companyProvCode;
	private String companyDetailedAddr;
	private String postName;
	/**
	 * Area code and number are stored apart, so joining them for display is left to the caller.
	 */
	private String companyPhoneArea;
	private String companyPhone;
	/**
	 * Family contact: name, phone, and relation type as both a display name and a code; the
	 * accessor names repeat the faimily spelling, so renaming a field means renaming its getter
	 * and setter too.
	 */
	private String familyUserName;
	private String familyPhone;
	private String faimilyTypeName;
	private String faimilyTypeCode;
	/**
	 * Second contact, with the same name, phone, type name and type code layout as the family
	 * group.
	 */
	private String contactsName;
	private String contactsPhone;
	private String contactsTypeName;
	private String contactsTypeCode;

	public String getCompanyCityName() {
		return companyCityName;
	}

	public String getCompanyDetailedAddr() {
		return companyDetailedAddr;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public String getCompanyPhoneArea() {
		return companyPhoneArea;
	}

	public String getCompanyProvCode() {
		return companyProvCode;
	}

	public String getCompanyProvName() {
		return companyProvName;
	}

	public String getContactsName() {
		return contactsName;
	}

	public String getContactsPhone() {
		return contactsPhone;
	}

	public String getContactsTypeCode() {
		return contactsTypeCode;
	}

	public String getContactsTypeName() {
		return contactsTypeName;
	}

	public String getCurrCityName() {
		return currCityName;
	}

	public String getCurrProvCode() {
		return currProvCode;
	}

	public String getCurrProvName() {
		return currProvName;
	}

	public String getDetailedAddr() {
		return detailedAddr;
	}

	public String getFaimilyTypeCode() {
		return faimilyTypeCode;
	}

	public String getFaimilyTypeName() {
		return faimilyTypeName;
	}

	public String getFamilyPhone() {
		return familyPhone;
	}

	public String getFamilyUserName() {
		return familyUserName;
	}

	public String getPostName() {
		return postName;
	}

	public void setCompanyCityName(String companyCityName) {
		this.companyCityName = companyCityName;
	}

	public void setCompanyDetailedAddr(String companyDetailedAddr) {
		this.companyDetailedAddr = companyDetailedAddr;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyPhone(String companyPhone) {
		this.companyPhone = companyPhone;
	}

	public void setCompanyPhoneArea(String companyPhoneArea) {
		this.companyPhoneArea = companyPhoneArea;
	}

	public void setCompanyProvCode(String companyProvCode) {
		this.companyProvCode = companyProvCode;
	}

	public void setCompanyProvName(String companyProvName) {
		this.companyProvName = companyProvName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}

	public void setContactsTypeCode(String contactsTypeCode) {
		this.contactsTypeCode = contactsTypeCode;
	}

	public void setContactsTypeName(String contactsTypeName) {
		this.contactsTypeName = contactsTypeName;
	}

	public void setCurrCityName(String currCityName) {
		this.currCityName = currCityName;
	}

	public void setCurrProvCode(String currProvCode) {
		this.currProvCode = currProvCode;
	}

	public void setCurrProvName(String currProvName) {
		this.currProvName = currProvName;
	}

	public void setDetailedAddr(String detailedAddr) {
		this.detailedAddr = detailedAddr;
	}

	public void setFaimilyTypeCode(String faimilyTypeCode) {
		this.faimilyTypeCode = faimilyTypeCode;
	}

	public void setFaimilyTypeName(String faimilyTypeName) {
		this.faimilyTypeName = faimilyTypeName;
	}

	public void setFamilyPhone(String familyPhone) {
		this.familyPhone = familyPhone;
	}

	public void setFamilyUserName(String familyUserName) {
		this.familyUserName = familyUserName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	/**
	 * Concatenation prints null fields as the text null, and the output includes every phone
	 * number and address held in the bean.
	 */
	@Override
	public String toString() {
		return "InfoCompleteBean [currProvName=" + currProvName + ", currCityName=" + currCityName + ", currProvCode="
				+ currProvCode + ", detailedAddr=" + detailedAddr + ", companyName=" + companyName
				+ ", companyProvName=" + companyProvName + ", companyCityName=" + companyCityName + ", companyProvCode="
				+ companyProvCode + ", companyDetailedAddr=" + companyDetailedAddr + ", postName=" + postName
				+ ", companyPhoneArea=" + companyPhoneArea + ", companyPhone=" + companyPhone + ", familyUserName="
				+ familyUserName + ", familyPhone=" + familyPhone + ", faimilyTypeName=" + faimilyTypeName
				+ ", faimilyTypeCode=" + faimilyTypeCode + ", contactsName=" + contactsName + ", contactsPhone="
				+ contactsPhone + ", contactsTypeName=" + contactsTypeName + ", contactsTypeCode=" + contactsTypeCode
				+ "]";
	}

}
