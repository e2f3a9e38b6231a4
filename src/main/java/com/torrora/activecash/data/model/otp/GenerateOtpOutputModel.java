/*
 * Receives the reply to an OTP generation call as parsed by Gson: a return code, a return message
 * and a UDP value, all kept as strings exactly as sent.
 */
package com.torrora.activecash.data.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateOtpOutputModel {

    @Expose
    @SerializedName("ReturnCode")
    private String ReturnCode;
    @Expose
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @Expose
    @SerializedName("UDP")
    private String UDP;

    public String getReturnCode(){
        return ReturnCode;
    }
    public String getReturnMsg(){
        return ReturnMsg;
    }
    public String getUDP(){
        return UDP;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    public void setUDP(String UDP) {
        this.UDP = UDP;
    }
}
