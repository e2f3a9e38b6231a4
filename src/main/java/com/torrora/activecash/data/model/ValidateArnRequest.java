/*
 * Builds the request body that sends an ARNNo value with user credentials. The outer object wraps
 * one CAMSBrokerInfoRequest under that JSON key. That inner object sends UserId, Password and
 * ARNNo alongside the OS, ClientIpAddress and IMEI fields it inherits from BaseModelClass.
 */
package com.torrora.activecash.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateArnRequest {

    @Expose
    @SerializedName("CAMSBrokerInfoRequest")
    public CAMSBrokerInfoRequest cAMSBrokerInfoRequest;

    public ValidateArnRequest() { }

    public ValidateArnRequest(CAMSBrokerInfoRequest cAMSBrokerInfoRequest) {
        this.cAMSBrokerInfoRequest = cAMSBrokerInfoRequest;
    }

    public CAMSBrokerInfoRequest getcAMSBrokerInfoRequest() {
        return cAMSBrokerInfoRequest;
    }

    public void setcAMSBrokerInfoRequest(CAMSBrokerInfoRequest cAMSBrokerInfoRequest) {
        this.cAMSBrokerInfoRequest = cAMSBrokerInfoRequest;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ValidateArnRequest and is created
     * as outer.new CAMSBrokerInfoRequest(...). The three-argument constructor leaves the inherited
     * device fields null until their setters are called.
     */
    public class CAMSBrokerInfoRequest extends BaseModelClass {
        @Expose
        @SerializedName("UserId")
        public String userid;
        @Expose
        @SerializedName("Password")
        public String password;
        @Expose
        @SerializedName("ARNNo")
        public String aRNNo;

        public CAMSBrokerInfoRequest(){}

        public CAMSBrokerInfoRequest(String userid, String password,String aRNNo){
            this.userid = userid;
            this.password = password;
            this.aRNNo = aRNNo;
        }
    }
}
