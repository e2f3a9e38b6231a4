/*
 * Holds one event registration's payment choices as plain mutable state: advisor name, amount,
 * EUIN, payment option, scheme code, scheme option and a self flag. Setters store values unchanged
 * and getters return them, with no validation or conversion, so the amount stays a String.
 */
package com.torrora.activecash.data.model.registrationDropCart;

public class EventSelectPaymentModel {
    private String advisorName;

    public String getAdvisorName() {
        return advisorName;
    }

    public String getAmount() {
        return amount;
    }

    public String getEuin() {
        return euin;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeOption() {
        return schemeOption;
    }

    public Boolean getSelf() {
        return isSelf;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeOption(String schemeOption) {
        this.schemeOption = schemeOption;
    }

    /**
     * Accepts null, which replaces the false default, so getSelf callers then receive a null
     * Boolean.
     */
    public void setSelf(Boolean self) {
        isSelf = self;
    }

    private String amount;
    private String euin;
    private String paymentOption;
    private String schemeCode;





    private String schemeOption;
    /**
     * Starts as false rather than null, so unboxing getSelf gives false, not a
     * NullPointerException, until setSelf stores null.
     */
    private Boolean isSelf =false;

}
