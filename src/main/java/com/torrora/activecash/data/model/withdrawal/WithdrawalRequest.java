/*
 * Holds the JSON body for a standard withdrawal request. The outer object has one property under
 * the key "WithdrawalAmountRequest", whose inner class carries the investor, scheme, amount and
 * bank details as Strings. A caller builds it either with the no-arg constructors and setters, or
 * by passing the inner object to the one-argument outer constructor. The inner class can only be
 * created through an outer instance, as outer.new WithdrawalAmountRequest(...), because it is not
 * static. Unlike the instant-redemption body, this one has UDP and NEFT_IFSCcode and none of the
 * IR fields.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalRequest {

    @SerializedName("WithdrawalAmountRequest")
    @Expose
    private WithdrawalAmountRequest withdrawalAmountRequest;

    /**
     * The empty constructor leaves the inner request null. The request must then be set before the
     * body carries any withdrawal data.
     */
    public WithdrawalRequest() {
    }

    /**
     * The one-argument constructor takes an inner object that may belong to a different outer
     * instance. It is stored as given, with no copy or null check.
     */
    public WithdrawalRequest(WithdrawalAmountRequest withdrawalAmountRequest) {
        this.withdrawalAmountRequest = withdrawalAmountRequest;
    }

    public WithdrawalAmountRequest getWithdrawalAmountRequest() {
        return withdrawalAmountRequest;
    }

    public void setWithdrawalAmountRequest(WithdrawalAmountRequest withdrawalAmountRequest) {
        this.withdrawalAmountRequest = withdrawalAmountRequest;
    }

    /**
     * Each instance keeps a hidden reference to the outer WithdrawalRequest used to create it. It
     * extends BaseModelClass, so any fields declared there belong to the same object.
     */
    public class WithdrawalAmountRequest extends BaseModelClass {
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
         * Amount is passed as text, so a value such as "2500" is sent exactly as given, with no
         * numeric check here.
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
         * UDP is sent under the key "UDP". WithdrawalResponse also has a "UDP" key, but the two
         * fields are not linked in code.
         */
        @SerializedName("UDP")
        @Expose
        private String uDP;

        /**
         * The empty constructor leaves every field null, so each value must be set before use.
         */
        public WithdrawalAmountRequest() {

        }

        /**
         * The full constructor's arguments are positional Strings. nEFTIFSCcode comes before
         * redeemPayout and uDP, so swapping two adjacent arguments compiles fine but sends values
         * under the wrong keys.
         */
        public WithdrawalAmountRequest(String otpFlag, String otpFlagValue, String userId, String password,
                                       String folioNo, String schemeCode, String amount, String bankName, String branchName,
                                       String bankCity, String accNo, String accType, String iFSCcode, String nEFTIFSCcode, String redeemPayout, String uDP) {
            this.otpFlag = otpFlag;
            this.otpFlagValue = otpFlagValue;
            this.userId = userId;
            this.password = password;
            this.folioNo = folioNo;
            this.schemeCode = schemeCode;
            this.amount = amount;
            this.bankName = bankName;
            this.branchName = branchName;
            this.bankCity = bankCity;
            this.accNo = accNo;
            this.accType = accType;
            this.iFSCcode = iFSCcode;
            // The constructor can assign nEFTIFSCcode even though the field is declared below it,
            // because a field's position in the class does not limit access from constructors.
            this.nEFTIFSCcode = nEFTIFSCcode;
            this.uDP = uDP;
            this.redeemPayout = redeemPayout;
        }

        /**
         * The NEFT IFSC code is its own key, separate from "IFSCcode". Setting one never fills the
         * other.
         */
        @SerializedName("NEFT_IFSCcode")
        @Expose
        private String nEFTIFSCcode;

        public String getNEFTIFSCcode() {
            return nEFTIFSCcode;
        }

        public void setNEFTIFSCcode(String nEFTIFSCcode) {
            this.nEFTIFSCcode = nEFTIFSCcode;
        }


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBankCity() {
            return bankCity;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getAccType() {
            return accType;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public String getIFSCcode() {
            return iFSCcode;
        }

        public void setIFSCcode(String iFSCcode) {
            this.iFSCcode = iFSCcode;
        }

        public String getRedeemPayout() {
            return redeemPayout;
        }

        public void setRedeemPayout(String redeemPayout) {
            this.redeemPayout = redeemPayout;
        }

        /**
         * The UDP getter and setter keep the name in upper case, unlike the field name uDP.
         */
        public String getUDP() {
            return uDP;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        public String getOtpFlag() {
            return otpFlag;
        }

        public void setOtpFlag(String otpFlag) {
            this.otpFlag = otpFlag;
        }

        public String getOtpFlagValue() {
            return otpFlagValue;
        }

        public void setOtpFlagValue(String otpFlagValue) {
            this.otpFlagValue = otpFlagValue;
        }

    }
}
