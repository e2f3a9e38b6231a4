/*
 * Maps a schedule response with four String keys, RefNo, ReturnCode, ReturnMessage and UDP, onto
 * Java fields by Gson's SerializedName names. Getters and setters pass the values through
 * unchanged.
 */
package com.torrora.activecash.data.model.schedule.output;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleOutput {
    @SerializedName("RefNo")
    @Expose
    private String refNo;

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;

    @SerializedName("ReturnMessage")
    @Expose
    private String returnMessage;

    @SerializedName("UDP")
    @Expose
    private String uDP;

    public String getRefNo() {
        return refNo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getUDP() {
        return uDP;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }


}
