/*
 * Maps the Gson response of a PAN validation call: the outer object holds one ValidatePANResult
 * under the key "ValidatePANResult", and that result carries status fields, investor flags and a
 * list of folios. Every value except the folio list is a String, so flags and amounts arrive
 * unparsed. Only getFolioObjectByFolioNumber has logic; every other method reads or writes one
 * field.
 */
package com.torrora.activecash.data.model.panCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ValidatePANOutputModel {


    @SerializedName("ValidatePANResult")
    @Expose
    private ValidatePANResult validatePANResult;

    public ValidatePANResult getValidatePANResult() {
        return validatePANResult;
    }

    public void setValidatePANResult(ValidatePANResult validatePANResult) {
        this.validatePANResult = validatePANResult;
    }

    /**
     * A non-static inner class, so Java code outside ValidatePANOutputModel must create it through
     * an enclosing instance, as outer.new ValidatePANResult().
     */
    public class ValidatePANResult {

        @SerializedName("ActivatedAmount")
        @Expose
        private String activatedAmount;
        @SerializedName("Folios")
        @Expose
        private List<Folio> folios = new ArrayList<>();
        @SerializedName("IsEKYCVerified")
        @Expose
        private String isEKYCVerified;
        @SerializedName("IsExistingInvestor")
        @Expose
        private String isExistingInvestor;
        /**
         * Unlike the keys around it, this key begins in lower case, and Gson matches names
         * exactly, so the JSON must spell it "isFATCAVerified".
         */
        @SerializedName("isFATCAVerified")
        @Expose
        private String isFATCAVerified;
        @SerializedName("PANNumber")
        @Expose
        private String pANNumber;
        @SerializedName("ReturnCode")
        @Expose
        private String returnCode;
        @SerializedName("ReturnMsg")
        @Expose
        private String returnMsg;
        @SerializedName("UDP")
        @Expose
        private String uDP;
        @SerializedName("NameAsPerPAN")
        @Expose
        private String mUserName;

        public ValidatePANResult() {
        }

        public ValidatePANResult(List<Folio> folios) {
            this.folios = folios;
        }

        public String getActivatedAmount() {
            return activatedAmount;
        }
        /**
         * Walks the folios in order and returns the first one whose folio number equals
         * selectedFolioNo, ignoring case, so "ab12" finds a folio numbered "AB12". It returns null
         * when nothing matches or the list is empty. The list must not be null, and each folio
         * number must be non-null, because equalsIgnoreCase is called on it.
         */
        public Folio getFolioObjectByFolioNumber(String selectedFolioNo){
            for (Folio items: folios){
                if(items.getFolioNo().equalsIgnoreCase(selectedFolioNo)){
                    return items;
                }
            }
            return null;
        }

        public List<Folio> getFolios() {
            return folios;
        }

        public String getIsEKYCVerified() {
            return isEKYCVerified;
        }

        public String getIsExistingInvestor() {
            return isExistingInvestor;
        }

        public String getIsFATCAVerified() {
            return isFATCAVerified;
        }

        public String getPANNumber() {
            return pANNumber;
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

        public String getmUserName() {
            return mUserName;
        }

        /**
         * Reads the same field as getPANNumber. Likewise getuDP and getUDP, and both setter
         * spellings of each, read or write one shared field.
         */
        public String getpANNumber() {
            return pANNumber;
        }

        public String getuDP() {
            return uDP;
        }

        public void setActivatedAmount(String activatedAmount) {
            this.activatedAmount = activatedAmount;
        }

        public void setFolios(List<Folio> folios) {
            this.folios = folios;
        }

        public void setIsEKYCVerified(String isEKYCVerified) {
            this.isEKYCVerified = isEKYCVerified;
        }

        public void setIsExistingInvestor(String isExistingInvestor) {
            this.isExistingInvestor = isExistingInvestor;
        }

        public void setIsFATCAVerified(String isFATCAVerified) {
            this.isFATCAVerified = isFATCAVerified;
        }

        public void setPANNumber(String pANNumber) {
            this.pANNumber = pANNumber;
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

        public void setmUserName(String mUserName) {
            this.mUserName = mUserName;
        }

        public void setpANNumber(String pANNumber) {
            this.pANNumber = pANNumber;
        }

        public void setuDP(String uDP) {
            this.uDP = uDP;
        }

    }

}
