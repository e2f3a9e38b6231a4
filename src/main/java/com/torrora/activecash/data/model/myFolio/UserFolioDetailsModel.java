/*
 * Holds a user's name, email, mobile number and a total market value, all as strings behind plain
 * getters and setters with no checks, so each stays null until set and the market value gets no
 * formatting or arithmetic here. With no @SerializedName annotations, reflective JSON mapping
 * would use the raw field names.
 */
package com.torrora.activecash.data.model.myFolio;

public class UserFolioDetailsModel {
    private String mUserName;
    private String totalMarketValue;
    private String mUserEmail;
    private String mUserMobile;

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public String getmUserEmail() {
        return mUserEmail;
    }

    public String getmUserMobile() {
        return mUserMobile;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setTotalMarketValue(String totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public void setmUserEmail(String mUserEmail) {
        this.mUserEmail = mUserEmail;
    }

    public void setmUserMobile(String mUserMobile) {
        this.mUserMobile = mUserMobile;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }
}
