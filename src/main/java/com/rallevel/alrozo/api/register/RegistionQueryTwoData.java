package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 资质进度查询 data: whether the account is new or known, and what registration already holds.
 */
public class RegistionQueryTwoData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 新老客户标识: "1" 无信息, "2"/"3" 已有客户, "4" 需用身份证号找回
     */
    private String oldOrNewFlag;
    /** 客户姓名 */
    private String name;
    /** 性别, a number as text */
    private String sex;
    /** 客户类型, "-1" when none was chosen yet */
    private String customerType;

    public String getOldOrNewFlag() {
        return oldOrNewFlag;
    }

    public void setOldOrNewFlag(String oldOrNewFlag) {
        this.oldOrNewFlag = oldOrNewFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    public String toString() {
        return "RegistionQueryTwoData [oldOrNewFlag=" + oldOrNewFlag + ", name=" + name + ", sex=" + sex
                + ", customerType=" + customerType + "]";
    }
}
