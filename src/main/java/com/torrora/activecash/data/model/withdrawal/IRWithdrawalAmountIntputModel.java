/*
 * Holds the JSON body for an instant-redemption withdrawal request, which Gson turns into or reads
 * from text through the field annotations. The outer object has a single property under the key
 * "WithdrawalAmountRequest", and that property holds the inner WithdrawalAmountRequest with every
 * detail as a String. A caller first creates the outer object, then creates the inner one through
 * it (outer.new WithdrawalAmountRequest()), fills it with setters, and passes it to
 * setWithdrawalAmountRequest. Compared with WithdrawalRequest, the inner body has
 * IsInstantRedemption, IRHeaderId and IsIRMAXAmount, and has no UDP or NEFT_IFSCcode.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IRWithdrawalAmountIntputModel {

    @SerializedName("WithdrawalAmountRequest")
    @Expose
    private WithdrawalAmountRequest withdrawalAmountRequest;

    /**
     * Returns null until the setter is called or Gson fills it from a "WithdrawalAmountRequest"
     * key. A missing key in parsed JSON also leaves it null.
     */
    public WithdrawalAmountRequest getWithdrawalAmountRequest() {
        return withdrawalAmountRequest;
    }

    public void setWithdrawalAmountRequest(WithdrawalAmountRequest withdrawalAmountRequest) {
        this.withdrawalAmountRequest = withdrawalAmountRequest;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to the outer
     * object that created it. It can only be constructed as outer.new WithdrawalAmountRequest().
     * It extends BaseModelClass, so any fields that class declares travel with these ones.
     */
    public class WithdrawalAmountRequest extends BaseModelClass {
        /**
         * The OTP flag and its value are plain Strings, not booleans, so whatever text a caller
         * sets is sent unchanged.
         */
        @SerializedName("OTP_Flag")
        @Expose
        private String otpFlag;
        @SerializedName("OTP_Flag_Value")
        @Expose
        private String otpFlagValue;
        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("FolioNo")
        @Expose
        private String folioNo;
        @SerializedName("SchemeCode")
        @Expose
        private String schemeCode;
        /**
         * Amount is text, not a number. No parsing, rounding or range check happens here, and a
         * value such as "1500.50" is passed exactly as given.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Bank_Name")
        @Expose
        private String bankName;
        @SerializedName("BranchName")
        @Expose
        private String branchName;
        @SerializedName("BankCity")
        @Expose
        private String bankCity;
        @SerializedName("AccNo")
        @Expose
        private String accNo;
        @SerializedName("AccType")
        @Expose
        private String accType;
        @SerializedName("IFSCcode")
        @Expose
        private String iFSCcode;
        @SerializedName("RedeemPayout")
        @Expose
        private String redeemPayout;
        /**
         * These three fields are the instant-redemption extras, each a String under its own key.
         * For example, a caller may send IsIRMAXAmount as "Y" or "true", and nothing here checks
         * which.
         */
        @SerializedName("IsInstantRedemption")
        @Expose
        private String isInstantRedemption;
        @SerializedName("IRHeaderId")
        @Expose
        private String iRHeaderId;
        @SerializedName("IsIRMAXAmount")
        @Expose
        private String isIRMAXAmount;

        /**
         * The accessors below only read or write their field and apply no validation. Any field
         * left unset is null.
         */
        public String getAccNo() {
            return accNo;
        }

        public String getAccType() {
            return accType;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getIFSCcode() {
            return iFSCcode;
        }

        public String getIRHeaderId() {
            return iRHeaderId;
        }

        public String getIsIRMAXAmount() {
            return isIRMAXAmount;
        }

        public String getIsInstantRedemption() {
            return isInstantRedemption;
        }

        public String getOtpFlag() {
            return otpFlag;
        }

        public String getOtpFlagValue() {
            return otpFlagValue;
        }

        public String getPassword() {
            return password;
        }

        public String getRedeemPayout() {
            return redeemPayout;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public void setIFSCcode(String iFSCcode) {
            this.iFSCcode = iFSCcode;
        }

        public void setIRHeaderId(String iRHeaderId) {
            this.iRHeaderId = iRHeaderId;
        }

        public void setIsIRMAXAmount(String isIRMAXAmount) {
            this.isIRMAXAmount = isIRMAXAmount;
        }

        public void setIsInstantRedemption(String isInstantRedemption) {
            this.isInstantRedemption = isInstantRedemption;
        }

        public void setOtpFlag(String otpFlag) {
            this.otpFlag = otpFlag;
        }

        public void setOtpFlagValue(String otpFlagValue) {
            this.otpFlagValue = otpFlagValue;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRedeemPayout(String redeemPayout) {
            this.redeemPayout = redeemPayout;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
