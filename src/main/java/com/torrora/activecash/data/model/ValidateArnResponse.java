/*
 * Holds the reply of an ARN validation call as Gson maps it from JSON: broker code, name and
 * contact fields, a return code and message, and a list of nested CamsBrokerInfo entries. Gson
 * fills each field from the key named in its @SerializedName, so Java names can change freely but
 * the key strings must match the payload exactly. Callers read the result through the getters.
 */
package com.torrora.activecash.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateArnResponse {

    @SerializedName("BrokerCode")
    @Expose
    private String brokerCode;
    @SerializedName("BrokerName")
    @Expose
    private String brokerName;
    /**
     * This list starts as null, unlike the list fields in the bankDetails models. When the key is
     * missing from the reply, getCamsBrokerInfo returns null, so callers must check before
     * iterating.
     */
    @SerializedName("CamsBrokerInfo")
    @Expose
    private List<CamsBrokerInfo> camsBrokerInfo = null;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * ReturnCode and ReturnMsg are kept as raw strings and nothing in this class interprets them,
     * so any success check belongs to the caller.
     */
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;

    public String getBrokerCode() {
        return brokerCode;
    }

    public String getBrokerName() {
        return brokerName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public List<CamsBrokerInfo> getCamsBrokerInfo() {
        return camsBrokerInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setBrokerCode(String brokerCode) {
        this.brokerCode = brokerCode;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setCamsBrokerInfo(List<CamsBrokerInfo> camsBrokerInfo) {
        this.camsBrokerInfo = camsBrokerInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * This is a non-static inner class, so creating one from Java needs an enclosing response, as
     * in response.new CamsBrokerInfo().
     */
    public class CamsBrokerInfo {

        @SerializedName("EUIN")
        @Expose
        private String eUIN;
        @SerializedName("EUIN_Email")
        @Expose
        private String eUINEmail;
        @SerializedName("EUIN_Mobile")
        @Expose
        private String eUINMobile;
        @SerializedName("EmployeeName")
        @Expose
        private String employeeName;
        /**
         * ValidFrom and ValidTo stay unparsed strings, so any comparison on them is textual unless
         * the caller parses them first.
         */
        @SerializedName("ValidFrom")
        @Expose
        private String validFrom;
        @SerializedName("ValidTo")
        @Expose
        private String validTo;

        public String getEUIN() {
            return eUIN;
        }

        public String getEUINEmail() {
            return eUINEmail;
        }

        public String getEUINMobile() {
            return eUINMobile;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getValidFrom() {
            return validFrom;
        }

        public String getValidTo() {
            return validTo;
        }

        public void setEUIN(String eUIN) {
            this.eUIN = eUIN;
        }

        public void setEUINEmail(String eUINEmail) {
            this.eUINEmail = eUINEmail;
        }

        public void setEUINMobile(String eUINMobile) {
            this.eUINMobile = eUINMobile;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setValidFrom(String validFrom) {
            this.validFrom = validFrom;
        }

        public void setValidTo(String validTo) {
            this.validTo = validTo;
        }
    }
}
