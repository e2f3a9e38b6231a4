/*
 * Holds three device fields that Gson maps to the JSON keys OS, ClientIpAddress and IMEI. Request
 * classes such as OTMBankListRequestModel.Request and ValidateArnRequest.CAMSBrokerInfoRequest
 * extend it, so their JSON carries these keys too. The fields are public and also reachable
 * through the getters and setters.
 */
package com.torrora.activecash.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModelClass {
    @Expose
    @SerializedName("OS")
    public String oS;
    @Expose
    @SerializedName("ClientIpAddress")
    public String clientIpAddress;
    @Expose
    @SerializedName("IMEI")
    public String iMEI;

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public String getiMEI() {
        return iMEI;
    }

    public String getoS() {
        return oS;
    }

    public void setClientIpAddress(String clientIpAddress) {
        this.clientIpAddress = clientIpAddress;
    }

    public void setiMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public void setoS(String oS) {
        this.oS = oS;
    }
}
