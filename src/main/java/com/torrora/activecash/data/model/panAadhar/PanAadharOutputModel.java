/*
 * Receives the reply to a folio status request as parsed by Gson: a return code and message plus a
 * nested details object. The details hold a PAN status, PAN number and Aadhaar link value for each
 * of the Inv, Jh1 and Jh2 groups. The poa group has a status and link value but no number, and a
 * trxnAllowed value sits alongside. Every value is kept as the raw string from the reply; nothing
 * here parses or checks them.
 */
package com.torrora.activecash.data.model.panAadhar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanAadharOutputModel {

    @Expose
    @SerializedName("PanAdhaarStatusDetails")
    private PanAdhaarStatusDetails panAdhaarStatusDetails;

    @Expose
    @SerializedName("ReturnCode")
    private String ReturnCode;

    @Expose
    @SerializedName("ReturnMsg")
    private String ReturnMsg;

    public PanAdhaarStatusDetails getPanAdhaarStatusDetails() {
        return panAdhaarStatusDetails;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public void setPanAdhaarStatusDetails(PanAdhaarStatusDetails panAdhaarStatusDetails) {
        this.panAdhaarStatusDetails = panAdhaarStatusDetails;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    /**
     * Non-static inner class with no base class, unlike the request models; Gson fills it while
     * parsing the reply, and code building one by hand needs an outer instance, e.g. output.new
     * PanAdhaarStatusDetails().
     */
    public class PanAdhaarStatusDetails{

        @Expose
        @SerializedName("InvPanStatus")
        private String InvPanStatus;

        @Expose
        @SerializedName("InvPanNumber")
        private String InvPanNumber;

        @Expose
        @SerializedName("InvPanAadhaarLink")
        private String InvPanAadhaarLink;

        @Expose
        @SerializedName("Jh1PanStatus")
        private String Jh1PanStatus;

        @Expose
        @SerializedName("Jh1PanNumber")
        private String Jh1PanNumber;

        @Expose
        @SerializedName("Jh1PanAadhaarLink")
        private String Jh1PanAadhaarLink;

        @Expose
        @SerializedName("Jh2PanStatus")
        private String Jh2PanStatus;

        @Expose
        @SerializedName("Jh2PanNumber")
        private String Jh2PanNumber;

        @Expose
        @SerializedName("Jh2PanAadhaarLink")
        private String Jh2PanAadhaarLink;

        /**
         * JSON keys must match exactly: the poa keys start lowercase ("poaPanStatus") while the
         * Inv and Jh keys start uppercase ("InvPanStatus"), so a reply sending "PoaPanStatus"
         * would leave this field null.
         */
        @Expose
        @SerializedName("poaPanStatus")
        private String poaPanStatus;

        @Expose
        @SerializedName("poaPanAadhaarLink")
        private String poaPanAadhaarLink;

        /**
         * Kept as a string, so its meaning is left to callers; an absent key gives null, on which
         * calling a method throws, while literal.equals(getTrxnAllowed()) just yields false.
         */
        @Expose
        @SerializedName("trxnAllowed")
        private String trxnAllowed;

        /**
         * The getters and setters below only read and write the raw fields with no defaulting, so
         * each getter returns null for a key absent from the reply.
         */
        public String getInvPanAadhaarLink() {
            return InvPanAadhaarLink;
        }

        public String getInvPanNumber() {
            return InvPanNumber;
        }

        public String getInvPanStatus() {
            return InvPanStatus;
        }

        public String getJh1PanAadhaarLink() {
            return Jh1PanAadhaarLink;
        }

        public String getJh1PanNumber() {
            return Jh1PanNumber;
        }

        public String getJh1PanStatus() {
            return Jh1PanStatus;
        }

        public String getJh2PanAadhaarLink() {
            return Jh2PanAadhaarLink;
        }

        public String getJh2PanNumber() {
            return Jh2PanNumber;
        }

        public String getJh2PanStatus() {
            return Jh2PanStatus;
        }

        public String getPoaPanAadhaarLink() {
            return poaPanAadhaarLink;
        }

        public String getPoaPanStatus() {
            return poaPanStatus;
        }

        public String getTrxnAllowed() {
            return trxnAllowed;
        }

        public void setInvPanAadhaarLink(String invPanAadhaarLink) {
            InvPanAadhaarLink = invPanAadhaarLink;
        }

        public void setInvPanNumber(String invPanNumber) {
            InvPanNumber = invPanNumber;
        }

        public void setInvPanStatus(String invPanStatus) {
            InvPanStatus = invPanStatus;
        }

        public void setJh1PanAadhaarLink(String jh1PanAadhaarLink) {
            Jh1PanAadhaarLink = jh1PanAadhaarLink;
        }

        public void setJh1PanNumber(String jh1PanNumber) {
            Jh1PanNumber = jh1PanNumber;
        }

        public void setJh1PanStatus(String jh1PanStatus) {
            Jh1PanStatus = jh1PanStatus;
        }

        public void setJh2PanAadhaarLink(String jh2PanAadhaarLink) {
            Jh2PanAadhaarLink = jh2PanAadhaarLink;
        }

        public void setJh2PanNumber(String jh2PanNumber) {
            Jh2PanNumber = jh2PanNumber;
        }

        public void setJh2PanStatus(String jh2PanStatus) {
            Jh2PanStatus = jh2PanStatus;
        }

        public void setPoaPanAadhaarLink(String poaPanAadhaarLink) {
            this.poaPanAadhaarLink = poaPanAadhaarLink;
        }

        public void setPoaPanStatus(String poaPanStatus) {
            this.poaPanStatus = poaPanStatus;
        }

        public void setTrxnAllowed(String trxnAllowed) {
            this.trxnAllowed = trxnAllowed;
        }
    }
}
