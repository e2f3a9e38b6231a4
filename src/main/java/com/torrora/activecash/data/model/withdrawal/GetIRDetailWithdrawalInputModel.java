/*
 * Gson-mapped request body that wraps a single FolioSchemeRequest under the JSON key
 * "FolioSchemeRequest", which carries folio number, password, UDP and user id as strings.
 * FolioSchemeRequest is a non-static inner class. Code that builds one by hand needs an outer
 * instance first, as in outer.new FolioSchemeRequest(), and then passes it to
 * setFolioSchemeRequest.
 */
package com.torrora.activecash.data.model.withdrawal;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetIRDetailWithdrawalInputModel {

    @SerializedName("FolioSchemeRequest")
    @Expose
    private FolioSchemeRequest folioSchemeRequest;

    public FolioSchemeRequest getFolioSchemeRequest() {
        return folioSchemeRequest;
    }

    public void setFolioSchemeRequest(FolioSchemeRequest folioSchemeRequest) {
        this.folioSchemeRequest = folioSchemeRequest;
    }

    public class FolioSchemeRequest extends BaseModelClass{

        @SerializedName("FolioNo")
        @Expose
        private String folioNo;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UDP")
        @Expose
        private String uDP;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getFolioNo() {
            return folioNo;
        }

        public String getPassword() {
            return password;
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

        public void setUDP(String uDP) {
            this.uDP = uDP;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
