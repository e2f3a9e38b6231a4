/*
 * Gson-mapped request for the multiple bank mandate call. It sends one ObjGetOTMBanksRequest,
 * holding user id, password, folio number, UDP and source, under the JSON key
 * "GetOTMBankMandateRequest". ObjGetOTMBanksRequest is a non-static inner class, so build the
 * wrapper first, create the body with wrapper.new ObjGetOTMBanksRequest(...), and then attach it
 * with the setter.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Input Model for the get multiple bank api
 */

public class GetMultipleBankMandateRequest {

    /**
     * The JSON key GetOTMBankMandateRequest differs from the field name; only the key is sent over
     * the wire.
     */
    @SerializedName("GetOTMBankMandateRequest")
    @Expose
    private ObjGetOTMBanksRequest objGetOTMBanksRequest;

    /**
     * Leaves the body null. Set it before serializing, or the key is either omitted or written as
     * null, depending on Gson's null setting.
     */
    public GetMultipleBankMandateRequest(){}

    public GetMultipleBankMandateRequest(GetMultipleBankMandateRequest.ObjGetOTMBanksRequest objGetOTMBanksRequest) {
        this.objGetOTMBanksRequest = objGetOTMBanksRequest;
    }

    public GetMultipleBankMandateRequest.ObjGetOTMBanksRequest getObjGetOTMBanksRequest() {
        return objGetOTMBanksRequest;
    }

    public void setObjGetOTMBanksRequest(GetMultipleBankMandateRequest.ObjGetOTMBanksRequest objGetOTMBanksRequest) {
        this.objGetOTMBanksRequest = objGetOTMBanksRequest;
    }

    public class ObjGetOTMBanksRequest extends BaseModelClass{

        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("Password")
        @Expose
        private String password;
        /**
         * Sent as PrimeFolioNo, although the field and accessors use folioNo.
         */
        @SerializedName("PrimeFolioNo")
        @Expose
        private String folioNo;
        @SerializedName("UDP")
        @Expose
        private String uDP;
        @SerializedName("Source")
        @Expose
        private String source;

        public ObjGetOTMBanksRequest(){}

        /**
         * Arguments come in the order userId, password, folioNo, uDP, source. All are Strings, so
         * swapping two still compiles.
         */
        public ObjGetOTMBanksRequest(String userId, String password, String folioNo, String uDP, String source) {
            this.userId = userId;
            this.password = password;
            this.folioNo = folioNo;
            this.uDP = uDP;
            this.source = source;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getPassword() {
            return password;
        }

        public String getSource() {
            return source;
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

        public void setSource(String source) {
            this.source = source;
        }

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
