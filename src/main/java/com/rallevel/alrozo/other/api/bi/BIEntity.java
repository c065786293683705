/*
 * Carries one analytics event: what happened, which user and device, the app and OS, where it came
 * from and which page or URL, the network kind, a message and timing. It is a serializable bean of
 * private fields with plain getters and setters, and toString lists all seventeen fields for
 * logging. Nothing here validates values or derives one field from another.
 */
package com.rallevel.alrozo.other.api.bi;

import java.io.Serializable;

public class BIEntity implements Serializable {

    /**
     * Fixed at 1L, so Java serialization does not compute an ID from the class shape, and field
     * changes must be kept compatible by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * type 事件行为 0 //应用启动 1，切换到前台 2，切换到后台 3，应用退出 4,注册/登陆;5,界面访问;6,SDK下载;7,发送引导界面广告预览
     * 8，注册推广 9，浏览推广详情 10，分享推广详情 11，docker 展示 12，docker 点击
     */
    private int type;
    /**
     * uid 非登陆时为设备唯一标识,登陆后为用户唯一标识
     */
    private String uid;
    /**
     * token 登陆时为个人token,未登录默认为 “alrozo” 未知是, 默认为 “alrozo”
     */
    private String token;
    /**
     * parent 的 会话唯一标识 启动时候为 “”
     */
    private String parent;
    /**
     * appType 应用类型 区分开 0-渭钞 1-鑫用花 2-土豆贷 3-微贷款助手 4- 钱兜兜 5-大宝箱 6-宝妈工作室 7-小盆友成长守护 8-一夜暴富
     * 9-视频宝
     */
    private int appType;
    /**
     * osType 应用类型 0 安卓 1 IOS
     */
    private int osType;
    /**
     * userAgent 应用版本
     */
    private String userAgent;
    /**
     * host 设备唯一标识
     */
    private String host;
    /**
     * from
     * 来源页面。（最好包含：启动，登陆，5个TAB页面，注册页，点网页/广告/网络动态 链接，点抽屉栏目，webview加载的多个页面
     * ）不带http://或者www。 h5页面后面跟下#号：randplaza/welcome#!/bi/1
     */
    private String from;
    /**
     * urlOrClassName type=2时传递ActivityName type=3时传递Url
     */
    private String urlOrClassName;
    /**
     * title 文字标签
     */
    private String title;
    /**
     * doWhat 看，点...
     */
    private String doWhat;
    /**
     * netType 0，未知 1，WWAN 2，WIFI
     */
    private int netType;
    /**
     * msg 信息
     */
    private String msg;
    /**
     * startTime 进入时间
     */
    private String startTime;
    /**
     * endTime 结束时间
     */
    private String endTime;
    /**
     * duration 此次用时
     */
    private long duration;

    public int getAppType() {
        return appType;
    }

    public String getDoWhat() {
        return doWhat;
    }

    /**
     * duration is a long set on its own; nothing here computes it from the startTime and endTime
     * strings, so the three can disagree.
     */
    public long getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFrom() {
        return from;
    }

    public String getHost() {
        return host;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * An event whose netType was never set returns 0, the unknown value, rather than failing.
     */
    public int getNetType() {
        return netType;
    }

    /**
     * Defaults to 0, so an unset OS type reads the same as Android.
     */
    public int getOsType() {
        return osType;
    }

    public String getParent() {
        return parent;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns whatever was set; the default described for a logged-out user is not filled in here,
     * so an unset token is null.
     */
    public String getToken() {
        return token;
    }

    /**
     * An unset type returns 0, the same code as the app-start event, so every producer must call
     * setType.
     */
    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrlOrClassName() {
        return urlOrClassName;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDoWhat(String doWhat) {
        this.doWhat = doWhat;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrlOrClassName(String urlOrClassName) {
        this.urlOrClassName = urlOrClassName;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Fields appear in a different order from their declarations, with the timing fields right
     * after host and before from; uid and token are printed as they are.
     */
    @Override
    public String toString() {
        // String concatenation turns null references into the text null, so unset string fields
        // show as null rather than as empty.
        return "BIEntity [type=" + type + ", uid=" + uid + ", token=" + token
                + ", parent=" + parent + ", appType=" + appType + ", osType="
                + osType + ", userAgent=" + userAgent + ", host=" + host
                + ", startTime=" + startTime + ", endTime=" + endTime
                + ", duration=" + duration + ", from=" + from
                + ", urlOrClassName=" + urlOrClassName + ", title=" + title
                + ", doWhat=" + doWhat + ", netType=" + netType + ", msg="
                + msg + "]";
    }

}
