/*
 * Response model for the branch lookup: Gson fills a list of FPurchaseBranch rows, each holding
 * one branch's bank, location and IFSC/MICR codes. The reply's ReturnCode, ReturnMsg and UDP
 * strings sit beside the list, stored as received. Only the keys in @SerializedName tie fields to
 * the payload, and several use underscores such as "Bank_Id", so they must be kept exactly as
 * written.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankBranchOutputModel {

    /**
     * Starts as an empty ArrayList, so when the reply omits this key Gson leaves the empty list in
     * place and getFPurchaseBranches does not return null.
     */
    @SerializedName("FPurchaseBranches")
    @Expose
    private List<FPurchaseBranch> fPurchaseBranches = new ArrayList<>();
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    /**
     * Returns the live list, so adding or removing entries through it changes this model.
     */
    public List<FPurchaseBranch> getFPurchaseBranches() {
        return fPurchaseBranches;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getUDP() {
        return uDP;
    }

    public void setFPurchaseBranches(List<FPurchaseBranch> fPurchaseBranches) {
        this.fPurchaseBranches = fPurchaseBranches;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }

    /**
     * Non-static inner class: Gson builds these while reading the list, but a hand-made instance
     * needs an enclosing model, as in model.new FPurchaseBranch().
     */
    public class FPurchaseBranch {

        /**
         * Ids are boxed Integer, so a missing key leaves them null, and unboxing getBankId() into
         * an int then throws NullPointerException.
         */
        @SerializedName("Bank_Id")
        @Expose
        private Integer bankId;
        @SerializedName("Bank_Name")
        @Expose
        private String bankName;
        @SerializedName("Branch_Address")
        @Expose
        private String branchAddress;
        @SerializedName("Branch_City")
        @Expose
        private String branchCity;
        @SerializedName("Branch_District")
        @Expose
        private String branchDistrict;
        @SerializedName("Branch_Id")
        @Expose
        private Integer branchId;
        @SerializedName("Branch_Name")
        @Expose
        private String branchName;
        @SerializedName("Branch_State")
        @Expose
        private String branchState;
        /**
         * IFSC and MICR codes are kept as strings, which keeps leading zeros intact; a code such
         * as 0012 parsed to an int would become 12.
         */
        @SerializedName("IFSC_Code")
        @Expose
        private String iFSCCode;
        @SerializedName("MICR_Code")
        @Expose
        private String mICRCode;

        public Integer getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public String getBranchDistrict() {
            return branchDistrict;
        }

        public Integer getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchState() {
            return branchState;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public String getMICRCode() {
            return mICRCode;
        }

        public void setBankId(Integer bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public void setBranchCity(String branchCity) {
            this.branchCity = branchCity;
        }

        public void setBranchDistrict(String branchDistrict) {
            this.branchDistrict = branchDistrict;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setBranchState(String branchState) {
            this.branchState = branchState;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setMICRCode(String mICRCode) {
            this.mICRCode = mICRCode;
        }
    }
}
