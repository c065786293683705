/*
 * Holds the payment password check result in the same three String fields as UpdateLoginPwdData:
 * isTruePassword, count and prompt. count and prompt are Strings here but ints in
 * QcashNewExtractSaveData, so code shared between them needs a conversion.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 钱包 修改支付密码
 */
public class UpdatePwdInfoData implements Serializable {

    private static final long serialVersionUID = 1L;// serialVersionUID:编译的版本号

    // 密码是否正确
    private String isTruePassword;
    private String count;
    private String prompt;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIsTruePassword() {
        return isTruePassword;
    }

    public void setIsTruePassword(String isTruePassword) {
        this.isTruePassword = isTruePassword;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

}
