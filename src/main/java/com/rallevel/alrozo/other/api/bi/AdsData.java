/*
 * Describes one ad entry: its position, link, click target, validity flag and, for some positions,
 * a nested AdsConfigs block. Accessors read and write the public fields directly.
 */
package com.rallevel.alrozo.other.api.bi;

public class AdsData {


    public String actionUrl; // 原生广告、H5广告时,点击跳转地址
    /**
     * Stays null unless set, so code that reads configs for other positions must handle null.
     */
    public AdsConfigs configs;	//当posittion为XM_SOURCE_UP_WONDERFUL或XM_SOURCE_UP_WONDERFUL_MORE时的配置详情 json
    public String id;
    /**
     * An int that was never set reads as 0, which matches neither 1 nor 2.
     */
    public int isUse; // 1有效、2无效
    public String position; // 广告位置 启动页：“XM_SOURCE_UP” 精彩推荐：“XM_SOURCE_UP_WONDERFUL” 精彩推荐更多：“XM_SOURCE_UP_WONDERFUL_MORE”
    public String url;	// 广告链接

    public String getActionUrl() {
        return actionUrl;
    }
    public AdsConfigs getConfigs() {
        return configs;
    }
    public String getId() {
        return id;
    }
    public int getIsUse() {
        return isUse;
    }
    public String getPosition() {
        return position;
    }
    public String getUrl() {
        return url;
    }
    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
    public void setConfigs(AdsConfigs configs) {
        this.configs = configs;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public void setUrl(String url) {
        this.url = url;
    }


}
