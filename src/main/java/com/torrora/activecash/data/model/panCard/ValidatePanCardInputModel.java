/*
 * Builds the Gson request body for PAN validation: the outer object wraps one ValidatePAN under
 * the key "ValidatePAN". ValidatePAN holds the user id, password, PAN number, date of birth and
 * UDP value, all as strings. A caller creates the outer model, builds a ValidatePAN from it, fills
 * the fields and passes it to setValidatePAN. Until then getValidatePAN returns null.
 */
package com.torrora.activecash.data.model.panCard;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePanCardInputModel {


    @SerializedName("ValidatePAN")
    @Expose
    private ValidatePAN validatePAN;

    public ValidatePAN getValidatePAN() {
        return validatePAN;
    }

    public void setValidatePAN(ValidatePAN validatePAN) {
        this.validatePAN = validatePAN;
    }

    /**
     * A non-static inner class with no declared constructor, so it is created through an outer
     * instance, as model.new ValidatePAN().
     */
    public class ValidatePAN extends BaseModelClass{

        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("PANNo")
        @Expose
        private String pANNo;
        @SerializedName("DOB")
        @Expose
        private String dOB;
        @SerializedName("UDP")
        @Expose
        private String uDP;

        public String getDOB() {
            return dOB;
        }

        public String getPANNo() {
            return pANNo;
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

        public void setDOB(String dOB) {
            this.dOB = dOB;
        }

        public void setPANNo(String pANNo) {
            this.pANNo = pANNo;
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
