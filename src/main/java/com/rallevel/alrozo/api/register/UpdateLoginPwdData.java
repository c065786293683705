/*
 * Holds the result of a password check in the login password recovery flow: whether the password
 * was right, the remaining count and the prompt text. All three are Strings, so count must be
 * parsed before any arithmetic, and each field is null until set.
 */
package com.rallevel.alrozo.api.register;

import java.io.Serializable;

/**
 * 钱包 找回登录密码5余量以下弹出密码账号弹款data
 */
public class UpdateLoginPwdData implements Serializable {

    private static final long serialVersionUID = 1L;// serialVersionUID:编译的版本号

    // 输入密码是否正确
    private String isTruePassword;
    // 余量
    private String count;
    // 封号提示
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
