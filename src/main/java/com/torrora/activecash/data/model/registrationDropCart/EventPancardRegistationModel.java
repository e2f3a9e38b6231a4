/*
 * Holds the PAN step as plain strings (PAN number, date of birth and mobile number) plus a
 * completion flag; the setters store each value as given, null included, with no checks.
 */
package com.torrora.activecash.data.model.registrationDropCart;

/**
 * PAN step state, kept as JSON in the preferences until the step is complete.
 */
public class EventPancardRegistationModel {

    private String panNumber;
    private String dob;
    private String mobileNumber;
    private boolean isComplete = false;

    /**
     * Because this no-argument constructor exists, Gson runs the field initializers, so JSON
     * without isComplete reads back as false.
     */
    public EventPancardRegistationModel() {
    }

    public String getDob() {
        return dob;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }
}
