/*
 * Holds one mobile number and email pair plus a selection flag for a popup choice; the constructor
 * sets both strings, and the flag starts false.
 */
package com.torrora.activecash.data.model.panCard;

public class MobilePopupModel {

    private String mobileNumber;
    private String email;
    /**
     * This is a boxed Boolean, so setSelected(null) makes getSelected return null, and a caller
     * that unboxes that value throws NullPointerException.
     */
    private Boolean isSelected = false;

    public MobilePopupModel(String mobileNumber, String email) {
        this.mobileNumber = mobileNumber;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
