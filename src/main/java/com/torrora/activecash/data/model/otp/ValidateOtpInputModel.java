/*
 * Holds the body of an OTP validation request for Gson. A wrapper writes its single field under
 * "ValidateOTPRequest". The inner object has the same credential, contact, functionality and UDP
 * fields as the generation request, plus the code the user entered, sent as "OTPCode". Callers
 * build the inner object from a wrapper, fill it and attach it with setValidateOTPRequest before
 * serializing.
 */
package com.torrora.activecash.data.model.otp;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOtpInputModel {

    @Expose
    @SerializedName("ValidateOTPRequest")
    private ValidateOTPRequest validateOTPRequest;

    public ValidateOTPRequest getValidateOTPRequest() {
        return validateOTPRequest;
    }

    public void setValidateOTPRequest(ValidateOTPRequest validateOTPRequest) {
        this.validateOTPRequest = validateOTPRequest;
    }

    /**
     * Needs an enclosing wrapper to construct, as in wrapper.new ValidateOTPRequest(), and must
     * then be passed to setValidateOTPRequest to be serialized.
     */
    public class ValidateOTPRequest extends BaseModelClass{

        @Expose
        @SerializedName("UserId")
        private String userId;
        @Expose
        @SerializedName("Password")
        private String password;
        @Expose
        @SerializedName("MobileNo")
        private String mobileNo;
        @Expose
        @SerializedName("Email")
        private String email;
        @Expose
        @SerializedName("Functionality")
        private String functionality;
        @Expose
        @SerializedName("OTPCode")
        private String OTPCode;
        @Expose
        @SerializedName("UDP")
        private String UDP;

        public String getEmail() {
            return email;
        }

        public String getFunctionality() {
            return functionality;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOTPCode() {
            return OTPCode;
        }

        public String getPassword() {
            return password;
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

        public void setOTPCode(String OTPCode) {
            this.OTPCode = OTPCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUDP(String UDP) {
            this.UDP = UDP;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
