/*
 * Response model for an IFSC lookup. Gson maps one IFscSIPBankDetails object, not a list, holding
 * the bank and branch names and ids, address, center, state and IFSC code, next to the ReturnCode,
 * ReturnMsg and UDP strings. The nested object has no initializer, so getIFscSIPBankDetails
 * returns null whenever the reply omits it, and callers need to check for null before reading from
 * it.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IFSCcodeOutputModel {

    @SerializedName("IFscSIPBankDetails")
    @Expose
    private IFscSIPBankDetails iFscSIPBankDetails;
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
     * Returns the stored nested object itself, so setters called on it change this response.
     */
    public IFscSIPBankDetails getIFscSIPBankDetails() {
        return iFscSIPBankDetails;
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

    public void setIFscSIPBankDetails(IFscSIPBankDetails iFscSIPBankDetails) {
        this.iFscSIPBankDetails = iFscSIPBankDetails;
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
     * Non-static inner class, so a hand-built instance needs an enclosing response, as in
     * response.new IFscSIPBankDetails().
     */
    public class IFscSIPBankDetails {

        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("Bank_Id")
        @Expose
        private Integer bankId;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        /**
         * Boxed Integer, so a missing BranchId reads as null, and unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("BranchId")
        @Expose
        private Integer branchId;
        @SerializedName("BranchName")
        @Expose
        private String branchName;
        @SerializedName("Center")
        @Expose
        private String center;
        /**
         * The IFSC code stays a String, so it is compared and shown exactly as the server sent it.
         */
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;
        @SerializedName("State")
        @Expose
        private String state;

        public String getAddress() {
            return address;
        }

        public Integer getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public Integer getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCenter() {
            return center;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public String getState() {
            return state;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankId(Integer bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setState(String state) {
            this.state = state;
        }

    }
}
