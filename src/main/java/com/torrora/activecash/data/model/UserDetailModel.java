/*
 * Carries a user id, password and source string between Android components as a Parcelable. The
 * no-argument constructor leaves all three null until the setters fill them.
 */
package com.torrora.activecash.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetailModel implements Parcelable {

    private String mUserId;
    private String mUserPassword;
    private String mSource;

    public UserDetailModel() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: id, password, source.
     * Reordering one side alone swaps values, so the password would come back as the user id.
     */
    public UserDetailModel(Parcel in) {
        mUserId = in.readString();
        mUserPassword = in.readString();
        mSource = in.readString();
    }

    public static final Creator<UserDetailModel> CREATOR = new Creator<UserDetailModel>() {
        @Override
        public UserDetailModel createFromParcel(Parcel in) {
            return new UserDetailModel(in);
        }

        @Override
        public UserDetailModel[] newArray(int size) {
            return new UserDetailModel[size];
        }
    };

    public String getmSource() {
        return mSource;
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmUserPassword() {
        return mUserPassword;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public void setmUserPassword(String mUserPassword) {
        this.mUserPassword = mUserPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserId);
        dest.writeString(mUserPassword);
        dest.writeString(mSource);
    }

}
