/*
 * Carries one bank account entry of a folio's account statement, read and written by Gson. The six
 * upper-case JSON keys map to public fields through @SerializedName. The getters and setters read
 * or replace those same fields, so direct field access and the accessors always see the same
 * value.
 */
package com.torrora.activecash.data.model.nomineeCheck.getAccountStatement;

import com.google.gson.annotations.SerializedName;

public class BankDetail {
    @SerializedName("BANK_ACCOUNT_NUMBER")
    public String bANK_ACCOUNT_NUMBER;
    @SerializedName("BANK_ACCOUNT_TYPE")
    public String bANK_ACCOUNT_TYPE;
    @SerializedName("BANK_BRANCH_CITY")
    public String bANK_BRANCH_CITY;
    @SerializedName("BANK_BRANCH_NAME")
    public String bANK_BRANCH_NAME;
    @SerializedName("BANK_IFSC")
    public String bANK_IFSC;
    @SerializedName("BANK_NAME")
    public String bANK_NAME;
    public String bank_pincode;
    public String hold_mode_code;

    public String getBank_pincode() {
        return this.bank_pincode;
    }

    public void setBank_pincode(String bank_pincode) {
        this.bank_pincode = bank_pincode;
    }

    public String getHold_mode_code() {
        return this.hold_mode_code;
    }

    public void setHold_mode_code(String hold_mode_code) {
        this.hold_mode_code = hold_mode_code;
    }

    public String getbANK_ACCOUNT_NUMBER() {
        return this.bANK_ACCOUNT_NUMBER;
    }

    public void setbANK_ACCOUNT_NUMBER(String bANK_ACCOUNT_NUMBER) {
        this.bANK_ACCOUNT_NUMBER = bANK_ACCOUNT_NUMBER;
    }

    public String getbANK_ACCOUNT_TYPE() {
        return this.bANK_ACCOUNT_TYPE;
    }

    public void setbANK_ACCOUNT_TYPE(String bANK_ACCOUNT_TYPE) {
        this.bANK_ACCOUNT_TYPE = bANK_ACCOUNT_TYPE;
    }

    public String getbANK_BRANCH_CITY() {
        return this.bANK_BRANCH_CITY;
    }

    public void setbANK_BRANCH_CITY(String bANK_BRANCH_CITY) {
        this.bANK_BRANCH_CITY = bANK_BRANCH_CITY;
    }

    public String getbANK_BRANCH_NAME() {
        return this.bANK_BRANCH_NAME;
    }

    public void setbANK_BRANCH_NAME(String bANK_BRANCH_NAME) {
        this.bANK_BRANCH_NAME = bANK_BRANCH_NAME;
    }

    public String getbANK_IFSC() {
        return this.bANK_IFSC;
    }

    public void setbANK_IFSC(String bANK_IFSC) {
        this.bANK_IFSC = bANK_IFSC;
    }

    public String getbANK_NAME() {
        return this.bANK_NAME;
    }

    public void setbANK_NAME(String bANK_NAME) {
        this.bANK_NAME = bANK_NAME;
    }
}
