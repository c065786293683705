/*
 * Receives the password string that PayPasswordResponseHandler takes from a successful response.
 */
package com.rallevel.alrozo.credit.payment.password;

public interface PayPasswordCallback
{
    /**
     * 请求支付密码结果
     * @param password 支付密码
     */
    void onResult(String password);
}
