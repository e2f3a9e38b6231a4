/*
 * Describes the body of an OTM registration request: investor identity, contact details, bank
 * account, amount, frequency and date range. Each is a String field that Gson writes under its
 * @SerializedName key. The only constructor fills all eighteen fields at once, so there is no
 * no-argument form. After that, the getters and setters read or replace single fields without
 * validation, and amounts and dates keep whatever text format the caller supplies.
 */
package com.torrora.activecash.data.model.otmRegistration.inputModel;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestBody1 extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userid;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("FolioNo")
    @Expose
    private String folioNo;
    @SerializedName("InvestorName")
    @Expose
    private String investorName;
    @SerializedName("PanCardNo")
    @Expose
    private String panCardNo;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("BankAccountType")
    @Expose
    private String bankAccountType;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    /**
     * As a String, the amount goes out quoted: setting "5000" produces "InvestmentAmount":"5000",
     * not a JSON number. Nothing here checks that it agrees with amountInWords.
     */
    @SerializedName("InvestmentAmount")
    @Expose
    private String investmentAmount;
    @SerializedName("AmountInWords")
    @Expose
    private String amountInWords;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * This is also a String rather than a boolean, so whatever text the caller passes is sent as
     * is. Under Gson's default settings a null value is dropped from the output, like any other
     * null field here.
     */
    @SerializedName("UntillCancelled")
    @Expose
    private String untillCancelled;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    /**
     * The parameters are positional and all Strings, so swapping two arguments, such as startDate
     * and endDate, still compiles and sends the values under the wrong keys. Each parameter is
     * stored in the field of the same name.
     */
    public RequestBody1(String userid, String password, String folioNo, String investorName, String panCardNo, String mobileNo,
                        String emailID, String bankName, String bankAccountNo, String bankAccountType, String ifscCode,
                        String investmentAmount, String amountInWords, String frequency, String startDate, String endDate,
                        String untillCancelled, String uDP) {
        this.userid = userid;
        this.password = password;
        this.folioNo = folioNo;
        this.investorName = investorName;
        this.panCardNo = panCardNo;
        this.mobileNo = mobileNo;
        this.emailID = emailID;
        this.bankName = bankName;
        this.bankAccountNo = bankAccountNo;
        this.bankAccountType = bankAccountType;
        this.ifscCode = ifscCode;
        this.investmentAmount = investmentAmount;
        this.amountInWords = amountInWords;
        this.frequency = frequency;
        this.startDate = startDate;
        this.endDate = endDate;
        this.untillCancelled = untillCancelled;
        this.uDP = uDP;
    }

    /**
     * Getters return the stored reference, which is null if the constructor or a setter was given
     * null.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getInvestorName() {
        return investorName;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public String getPanCardNo() {
        return panCardNo;
    }

    public void setPanCardNo(String panCardNo) {
        this.panCardNo = panCardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public String getAmountInWords() {
        return amountInWords;
    }

    public void setAmountInWords(String amountInWords) {
        this.amountInWords = amountInWords;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUntillCancelled() {
        return untillCancelled;
    }

    public void setUntillCancelled(String untillCancelled) {
        this.untillCancelled = untillCancelled;
    }

    public String getuDP() {
        return uDP;
    }

    public void setuDP(String uDP) {
        this.uDP = uDP;
    }

}
