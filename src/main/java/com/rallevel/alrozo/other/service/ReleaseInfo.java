/*
 * Serializable description of a published release; UpdateHelper compares only its versionCode with
 * the installed version.
 */
package com.rallevel.alrozo.other.service;

import java.io.Serializable;

/**
 * 发布版本信息
 *
 */
public class ReleaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 版本序号
     */
    public int versionCode = 0;

    /**
     * 版本名称
     */
    public String versionName = "";
    /**
     * 最新版本号
     */
    public String version = "";

    public String updateNotice = "";

    /**
     * 发布版本的链接
     */
    public String url = "";

    public String feature = "";
}
