/*
 * Wraps an ad response: one AdsData payload plus a status string and an error description, all
 * public and exposed through getters and setters.
 */
package com.rallevel.alrozo.other.api.bi;

public class AdsEntity {

    public AdsData data; // 返回结果集
    public String errorDescription; // 错误描述
    /**
     * Kept as a String, so callers compare text rather than a boolean.
     */
    public String successful; // 返回状态码

    public AdsData getData() {
        return data;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
    public String getSuccessful() {
        return successful;
    }
    public void setData(AdsData data) {
        this.data = data;
    }
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
    public void setSuccessful(String successful) {
        this.successful = successful;
    }

}
