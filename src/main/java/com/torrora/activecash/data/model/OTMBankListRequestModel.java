/*
 * Builds the request body that asks for a user's OTM bank mandates. The outer object wraps one
 * Request under the JSON key GetOTMBankMandateRequest. Request adds user id, password, folio
 * number, UDP and source to the OS, ClientIpAddress and IMEI fields it inherits from
 * BaseModelClass.
 */
package com.torrora.activecash.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTMBankListRequestModel {

    @Expose
    @SerializedName("GetOTMBankMandateRequest")
    private Request request;

    public OTMBankListRequestModel() { }

    public OTMBankListRequestModel(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Request is an inner, non-static class, so each instance needs an enclosing
     * OTMBankListRequestModel and is created as model.new Request(...).
     */
    public class Request extends BaseModelClass {

        @Expose
        @SerializedName("UserId")
        private String userId;
        @Expose
        @SerializedName("Password")
        private String password;
        @Expose
        @SerializedName("PrimeFolioNo")
        private String folioNo;
        @Expose
        @SerializedName("UDP")
        private String uDP;
        @Expose
        @SerializedName("Source")
        private String requestSource;



        public Request() { }

        /**
         * Arguments run userId, password, folio number, source, then UDP. The third, named refNo,
         * is stored in folioNo and sent as PrimeFolioNo. Source and UDP come in the reverse of
         * their field order, so swapping them still compiles.
         */
        public Request(String userId, String password,String refNo, String requestSource ,String uDP ) {
            this.userId = userId;
            this.password = password;
            this.folioNo = refNo;
            this.uDP = uDP;
            this.requestSource = requestSource;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getPassword() {
            return password;
        }

        public String getRequestSource() {
            return requestSource;
        }

        public String getUDP() {
            return uDP;
        }

        public String getUserId() {
            return userId;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRequestSource(String requestSource) {
            this.requestSource = requestSource;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
