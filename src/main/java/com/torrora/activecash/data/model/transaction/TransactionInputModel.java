/*
 * Builds a transaction request: an outer object holds one TransationDetails under the key
 * TransationDetails, which carries folio number, password, UDP and user id. Callers create the
 * details, fill them through setters, attach them with setTransationDetails and let Gson serialise
 * the wrapper. The details extend BaseModelClass, so any fields declared there are sent too.
 */
package com.torrora.activecash.data.model.transaction;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionInputModel {

    /**
     * The JSON key is taken from this annotation string, spelled TransationDetails, not from the
     * field name.
     */
    @SerializedName("TransationDetails")
    @Expose
    private TransationDetails transationDetails;

    public TransationDetails getTransationDetails() {
        return transationDetails;
    }

    public void setTransationDetails(TransationDetails transationDetails) {
        this.transationDetails = transationDetails;
    }


    /**
     * Non-static inner class, so Java code needs an enclosing instance to create one, as in
     * wrapper.new TransationDetails().
     */
    public class TransationDetails extends BaseModelClass {

        @SerializedName("FolioNumber")
        @Expose
        private String folioNumber;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UDP")
        @Expose
        private String uDP;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getFolioNumber() {
            return folioNumber;
        }

        public void setFolioNumber(String folioNumber) {
            this.folioNumber = folioNumber;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUDP() {
            return uDP;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
