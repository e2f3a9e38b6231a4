/*
 * Gson-mapped response for the withdrawal detail call. It holds a top-level return code and
 * message, the folio number, header id and UDP, and two lists: one of SchemeDetail and one of
 * BankDetail. Every value arrives as a String, including balances and amounts, so callers parse
 * numbers themselves. SchemeDetail, BankDetail and the nested GetIRDetailWithdrawalInputModel are
 * non-static inner classes, so creating one outside Gson needs an enclosing
 * GetIRDetailWithdrawalOutputModel instance. BankDetail adds one isSelected flag that has no
 * @SerializedName or @Expose.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIRDetailWithdrawalOutputModel {

    /**
     * Starts as null and stays null when the response has no BankDetails key, so check for null
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("BankDetails")
    @Expose
    private List<BankDetail> bankDetails = null;
    @SerializedName("FolioNo")
    @Expose
    private String folioNo;
    @SerializedName("IRHeaderId")
    @Expose
    private String iRHeaderId;
    /**
     * ReturnCode and ReturnMsg are plain strings. This class neither interprets them nor checks
     * for success; it only holds what was parsed.
     */
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    /**
     * Follows the same null rule as bankDetails: null when the SchemeDetails key is absent, and an
     * empty list when the array is empty.
     */
    @SerializedName("SchemeDetails")
    @Expose
    private List<SchemeDetail> schemeDetails = null;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public String getIRHeaderId() {
        return iRHeaderId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<SchemeDetail> getSchemeDetails() {
        return schemeDetails;
    }

    public String getUDP() {
        return uDP;
    }

    /**
     * Stores the given list reference as is. Passing null returns the model to the state it has
     * when the key is absent.
     */
    public void setBankDetails(List<BankDetail> bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public void setIRHeaderId(String iRHeaderId) {
        this.iRHeaderId = iRHeaderId;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setSchemeDetails(List<SchemeDetail> schemeDetails) {
        this.schemeDetails = schemeDetails;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }

    /**
     * One scheme entry in SchemeDetails. ClosingBalance, MarketValue and Max_Amount are kept as
     * strings exactly as sent, so converting them to numbers, and handling an empty or null value,
     * is left to the reader.
     */
    public class SchemeDetail{

        @SerializedName("ClosingBalance")
        @Expose
        private String closingBalance;
        @SerializedName("DefaultBankAccountNo")
        @Expose
        private String defaultBankAccountNo;
        /**
         * Held as a String rather than a boolean, so the text is kept as sent and any check on it
         * must compare strings.
         */
        @SerializedName("DefaultBankAvailable")
        @Expose
        private String defaultBankAvailable;
        @SerializedName("MarketValue")
        @Expose
        private String marketValue;
        /**
         * The JSON key is Max_Amount with an underscore, while the field and accessors use
         * maxAmount. The field can be renamed, but the annotation value must stay as it is.
         */
        @SerializedName("Max_Amount")
        @Expose
        private String maxAmount;
        @SerializedName("SchemeCode")
        @Expose
        private String schemeCode;
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;
        @SerializedName("TaxStatus")
        @Expose
        private String taxStatus;

        public String getClosingBalance() {
            return closingBalance;
        }

        public String getDefaultBankAccountNo() {
            return defaultBankAccountNo;
        }

        public String getDefaultBankAvailable() {
            return defaultBankAvailable;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public void setClosingBalance(String closingBalance) {
            this.closingBalance = closingBalance;
        }

        public void setDefaultBankAccountNo(String defaultBankAccountNo) {
            this.defaultBankAccountNo = defaultBankAccountNo;
        }

        public void setDefaultBankAvailable(String defaultBankAvailable) {
            this.defaultBankAvailable = defaultBankAvailable;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public void setTaxStatus(String taxStatus) {
            this.taxStatus = taxStatus;
        }
    }

    /**
     * One bank account entry in BankDetails. Ten fields map to JSON keys, and one more flag lives
     * only on the object.
     */
    public class BankDetail{

        @SerializedName("AccountNumber")
        @Expose
        private String accountNumber;
        @SerializedName("AccountType")
        @Expose
        private String accountType;
        @SerializedName("BankEligible")
        @Expose
        private String bankEligible;
        @SerializedName("BankInfo")
        @Expose
        private String bankInfo;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("BranchCity")
        @Expose
        private String branchCity;
        @SerializedName("BranchName")
        @Expose
        private String branchName;
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;
        @SerializedName("MinorBank")
        @Expose
        private String minorBank;
        @SerializedName("PayoutID")
        @Expose
        private String payoutID;
        private boolean isSelected;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankEligible() {
            return bankEligible;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public String getMinorBank() {
            return minorBank;
        }

        public String getPayoutID() {
            return payoutID;
        }

        /**
         * Returns the local selection flag, not a value from the response.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBankEligible(String bankEligible) {
            this.bankEligible = bankEligible;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchCity(String branchCity) {
            this.branchCity = branchCity;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setMinorBank(String minorBank) {
            this.minorBank = minorBank;
        }

        public void setPayoutID(String payoutID) {
            this.payoutID = payoutID;
        }

        /**
         * Sets the local flag only; no other method in this class reads it.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Carries the same seven fields and JSON keys as the outer class. Inside this file, the simple
     * name GetIRDetailWithdrawalInputModel resolves to this inner class, not to the top-level
     * request class of the same name in this package. Code here that needs the request type must
     * use its fully qualified name.
     */
    public class GetIRDetailWithdrawalInputModel{

        /**
         * BankDetail and SchemeDetail here refer to the outer class's inner types, so these lists
         * share their element types with the outer model.
         */
        @SerializedName("BankDetails")
        @Expose
        private List<BankDetail> bankDetails = null;
        @SerializedName("FolioNo")
        @Expose
        private String folioNo;
        @SerializedName("IRHeaderId")
        @Expose
        private String iRHeaderId;
        @SerializedName("ReturnCode")
        @Expose
        private String returnCode;
        @SerializedName("ReturnMsg")
        @Expose
        private String returnMsg;
        @SerializedName("SchemeDetails")
        @Expose
        private List<SchemeDetail> schemeDetails = null;
        @SerializedName("UDP")
        @Expose
        private String uDP;

        public List<BankDetail> getBankDetails() {
            return bankDetails;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getIRHeaderId() {
            return iRHeaderId;
        }

        public String getReturnCode() {
            return returnCode;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public List<SchemeDetail> getSchemeDetails() {
            return schemeDetails;
        }

        public String getUDP() {
            return uDP;
        }

        public void setBankDetails(List<BankDetail> bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public void setIRHeaderId(String iRHeaderId) {
            this.iRHeaderId = iRHeaderId;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setReturnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
        }

        public void setSchemeDetails(List<SchemeDetail> schemeDetails) {
            this.schemeDetails = schemeDetails;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }
    }

}
