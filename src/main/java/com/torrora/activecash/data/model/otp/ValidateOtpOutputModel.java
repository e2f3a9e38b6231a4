/*
 * Receives the reply to an OTP validation call as parsed by Gson: whether the code was accepted, a
 * result message, and the same return code, return message and UDP fields as the generation reply.
 */
package com.torrora.activecash.data.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOtpOutputModel {

    @Expose
    @SerializedName("IsValid")
    private Boolean IsValid;

    @Expose
    @SerializedName("ResultMsg")
    private String ResultMsg;

    @Expose
    @SerializedName("ReturnCode")
    private String ReturnCode;

    @Expose
    @SerializedName("ReturnMsg")
    private String ReturnMsg;

    @Expose
    @SerializedName("UDP")
    private String UDP;

    public Boolean getIsValid() {
        return IsValid;
    }

    public String getResultMsg() {
        return ResultMsg;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public String getUDP() {
        return UDP;
    }

    public void setIsValid(Boolean isValid) {
        IsValid = isValid;
    }

    public void setResultMsg(String resultMsg) {
        ResultMsg = resultMsg;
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
