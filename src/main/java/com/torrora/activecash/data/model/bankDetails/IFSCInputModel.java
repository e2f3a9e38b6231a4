/*
 * Request body for looking up bank details by IFSC code. The wrapper holds one request object that
 * Gson writes under the key "FPurchaseIfscBankDeatilsRequest", which must match the server's key
 * letter for letter. The inner object carries the IFSC code plus the UserId, Password and UDP
 * strings.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IFSCInputModel {

    @SerializedName("FPurchaseIfscBankDeatilsRequest")
    @Expose
    private FPurchaseIfscBankDeatilsRequest fPurchaseIfscBankDeatilsRequest;

    public FPurchaseIfscBankDeatilsRequest getFPurchaseIfscBankDeatilsRequest() {
        return fPurchaseIfscBankDeatilsRequest;
    }

    public void setFPurchaseIfscBankDeatilsRequest(FPurchaseIfscBankDeatilsRequest fPurchaseIfscBankDeatilsRequest) {
        this.fPurchaseIfscBankDeatilsRequest = fPurchaseIfscBankDeatilsRequest;
    }

    /**
     * Non-static inner class, so it is built as model.new FPurchaseIfscBankDeatilsRequest(). Gson
     * also serializes any fields it inherits from BaseModelClass.
     */
    public class FPurchaseIfscBankDeatilsRequest extends BaseModelClass {

        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;
        @SerializedName("Password")
        @Expose
        private String password;
        /**
         * Unlike the branch request, this request carries its own UDP field, serialized under the
         * key "UDP".
         */
        @SerializedName("UDP")
        @Expose
        private String uDP;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getIFSCCode() {
            return iFSCCode;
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

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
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
