/*
 * Holds one customer's credit-line profile as plain fields with matching getters and setters, and
 * prints them through toString. Nothing is checked or derived: each setter stores its argument as
 * given and each getter returns the stored value, so any field may be null until set. Being
 * Serializable, an instance can be passed whole between components that use the same class.
 */
package com.rallevel.alrozo.other.api.creditlimit;

import java.io.Serializable;

public class CreditLineModel implements Serializable {

    private String city;

    private String companyName;

    private String customerId;

    /**
     * A boxed Integer rather than int, so an unset type stays null instead of reading as 0, and
     * callers that unbox it must handle null.
     */
    private Integer customerType;

    private String email;

    private String enterpriseName;

    private String idcard;

    private String majorName;

    private String name;

    private String overdueStatus;

    private String regeditNum;

    /**
     * Also a boxed Integer, so "no value" (null) stays apart from a count of zero days.
     */
    private Integer remainDay;

    private String schoolName;

    private String vocation;

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getName() {
        return name;
    }

    public String getOverdueStatus() {
        return overdueStatus;
    }

    public String getRegeditNum() {
        return regeditNum;
    }

    public Integer getRemainDay() {
        return remainDay;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getVocation() {
        return vocation;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdueStatus(String overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public void setRegeditNum(String regeditNum) {
        this.regeditNum = regeditNum;
    }

    public void setRemainDay(Integer remainDay) {
        this.remainDay = remainDay;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    @Override
    public String toString() {
        // Joins all fourteen fields in a fixed order that differs from the declaration order, as
        // name:value pairs with no quotes or escaping. Null fields print as the text null, so
        // remainDay 3 with customerType unset gives "{remainDay:3,customerType:null,...". A string
        // value holding a comma or colon makes the text ambiguous, and the output does not parse
        // as JSON.
        return "{" +
                "remainDay:" + remainDay +
                ",customerType:" + customerType +
                ",schoolName:" + schoolName +
                ",enterpriseName:" + enterpriseName +
                ",idcard:" + idcard +
                ",companyName:" + companyName +
                ",overdueStatus:" + overdueStatus +
                ",vocation:" + vocation +
                ",customerId:" + customerId +
                ",email:" + email +
                ",regeditNum:" + regeditNum +
                ",name:" + name +
                ",majorName:" + majorName +
                ",city:" + city +
                "}";
    }
}
