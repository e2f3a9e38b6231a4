/*
 * Holds seven user and device identifier strings, all set at once by the constructor and
 * changeable through setters. It has no serialization annotations and is not Parcelable.
 */
package com.torrora.activecash.data.model;

public class UserIdentifierModel {

    private String mMobileNumber;

    private String mEmailId;

    private String mDeviceId;

    private String mAdID;

    private String mPan;

    private String mImeiNumber;

    private String mUserName;

    /**
     * Parameter order differs from field order: pan comes fifth, then user name, with email last.
     * For example, new UserIdentifierModel(mobile, deviceId, adId, imei, pan, name, email) stores
     * name in mUserName and email in mEmailId. All seven are Strings, so a misordered call
     * compiles and stores values in the wrong fields.
     */
    public UserIdentifierModel(String mMobileNumber, String mDeviceId, String mAdID, String mImeiNumber, String mPan, String mUserName, String mEmailId) {
        this.mMobileNumber = mMobileNumber;
        this.mDeviceId = mDeviceId;
        this.mAdID = mAdID;
        this.mImeiNumber = mImeiNumber;
        this.mPan = mPan;
        this.mEmailId = mEmailId;
        this.mUserName = mUserName;
    }

    public String getmAdID() {
        return mAdID;
    }

    public String getmDeviceId() {
        return mDeviceId;
    }

    public String getmEmailId() {
        return mEmailId;
    }

    public String getmImeiNumber() {
        return mImeiNumber;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public String getmPan() {
        return mPan;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmAdID(String mAdID) {
        this.mAdID = mAdID;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setmEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    public void setmImeiNumber(String mImeiNumber) {
        this.mImeiNumber = mImeiNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public void setmPan(String mPan) {
        this.mPan = mPan;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }
}
