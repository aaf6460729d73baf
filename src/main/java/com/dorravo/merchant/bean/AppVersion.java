package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * Newest published app version, from the version check. versionCode is compared with the
 * installed version number; isForce 1 makes the update dialog non-cancelable.
 */
public class AppVersion implements Serializable {
    private String downloadUrl;
    private int isForce;
    private int versionCode;
    private String versionDesc;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
