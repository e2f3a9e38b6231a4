/*
 * Wraps the folio request fields under a single "FolioDetails" JSON key, so Gson writes them as
 * one nested object with the keys "FolioNumber", "Password", "UDP" and "UserId".
 */
package com.torrora.activecash.data.model.myFolio;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolioDetailsInputModel {

    @SerializedName("FolioDetails")
    @Expose
    private FolioDetails folioDetails;

    public FolioDetails getFolioDetails() {
        return folioDetails;
    }

    public void setFolioDetails(FolioDetails folioDetails) {
        this.folioDetails = folioDetails;
    }

    /**
     * This is a non-static inner class, so Java code must create it through an outer instance, as
     * in model.new FolioDetails(), and then pass it to setFolioDetails.
     */
    public class FolioDetails extends BaseModelClass {
        @SerializedName("FolioNumber")
        @Expose
        private String folioNumber;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("UDP")
        @Expose
        private String u_d_p;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getFolioNumber() {
            return folioNumber;
        }

        public String getPassword() {
            return password;
        }

        public String getUDP() {
            return u_d_p;
        }

        public String getUserId() {
            return userId;
        }

        public void setFolioNumber(String folioNumber) {
            this.folioNumber = folioNumber;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUDP(String u_d_p) {
            this.u_d_p = u_d_p;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
