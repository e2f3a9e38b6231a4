/*
 * Holds the state of an OTP step: a default folio number, the mobile number and email in use, a
 * whichOtp string and a completion flag, each read or written by its own accessor.
 */
package com.torrora.activecash.data.model.registrationDropCart;

public class EventOTPModel {

    private String defaultFolioNumber;
    private String mobileNumber;
    private String whichOtp;
    private String email;
    /**
     * A primitive boolean, so unlike the Boolean flags in the other step models it cannot be null,
     * and its getter is isComplete rather than getComplete.
     */
    private boolean isComplete = false;

    public EventOTPModel() {
    }

    public String getDefaultFolioNumber() {
        return defaultFolioNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getWhichOtp() {
        return whichOtp;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDefaultFolioNumber(String defaultFolioNumber) {
        this.defaultFolioNumber = defaultFolioNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setWhichOtp(String whichOtp) {
        this.whichOtp = whichOtp;
    }
}
