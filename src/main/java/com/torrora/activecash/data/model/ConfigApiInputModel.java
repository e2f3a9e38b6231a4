/*
 * Holds four app build values, appOS, buildNumber, versionCode and versionName, as plain strings
 * behind getters and setters.
 */
package com.torrora.activecash.data.model;

public class ConfigApiInputModel {

    public String getAppOS() {
        return appOS;
    }

    public void setAppOS(String appOS) {
        this.appOS = appOS;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * These fields carry no Gson annotations and are public, so callers may bypass the accessors.
     * Nothing here checks or converts the values, and each stays null until set.
     */
    public String appOS ;
    public String buildNumber ;
    public String versionCode ;
    public String versionName ;

}
