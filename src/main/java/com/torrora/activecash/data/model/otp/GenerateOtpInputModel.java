/*
 * Holds the body of a one-time-password generation request for Gson to turn into JSON. An outer
 * wrapper writes its single field under the key "GenerateOTPRequest". The inner object carries
 * credentials, mobile number, email, a functionality name, a source and a UDP value. Callers fill
 * the inner object through its setters and attach it to the wrapper before serializing.
 */
package com.torrora.activecash.data.model.otp;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOtpInputModel {

    @Expose
    @SerializedName("GenerateOTPRequest")
    private GenerateOTPRequest generateOTPRequest;

    public GenerateOTPRequest getGenerateOTPRequest() {
        return generateOTPRequest;
    }

    public void setGenerateOTPRequest(GenerateOTPRequest generateOTPRequest) {
        this.generateOTPRequest = generateOTPRequest;
    }

    /**
     * Non-static inner class, so it is built from a wrapper instance, e.g. wrapper.new
     * GenerateOTPRequest(); building it does not set the wrapper's field, which still needs
     * setGenerateOTPRequest.
     */
    public class GenerateOTPRequest extends BaseModelClass{
        @Expose
        @SerializedName("UserId")
        private String userId;
        @Expose
        @SerializedName("Password")
        private String password;
        @Expose
        @SerializedName("MobileNo")
        private String mobileNo;
        /**
         * Email has a setter but no getter; Gson reads the field directly, so a value set here
         * still appears under "Email".
         */
        @Expose
        @SerializedName("Email")
        private String email;
        @Expose
        @SerializedName("Functionality")
        private String functionality;
        @Expose
        @SerializedName("Source")
        private String source;
        @Expose
        @SerializedName("UDP")
        private String UDP;

        public String getFunctionality() {
            return functionality;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getPassword() {
            return password;
        }

        public String getSource() {
            return source;
        }

        public String getUDP() {
            return UDP;
        }

        public String getUserId() {
            return userId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFunctionality(String functionality) {
            this.functionality = functionality;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUDP(String UDP) {
            this.UDP = UDP;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
