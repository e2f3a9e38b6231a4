/*
 * Response model for a city list: Gson fills the "FPurchaseBrancheCity" array as plain strings,
 * next to ReturnCode, ReturnMsg and UDP. The key must stay spelled exactly as in the payload for
 * the list to bind.
 */
package com.torrora.activecash.data.model.bankDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BankNameCityOutputModel {

    /**
     * Begins as an empty list, so a reply without this key yields an empty list rather than null.
     */
    @SerializedName("FPurchaseBrancheCity")
    @Expose
    private List<String> fPurchaseBrancheCity = new ArrayList<>();
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public List<String> getFPurchaseBrancheCity() {
        return fPurchaseBrancheCity;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getUDP() {
        return uDP;
    }

    public void setFPurchaseBrancheCity(List<String> fPurchaseBrancheCity) {
        this.fPurchaseBrancheCity = fPurchaseBrancheCity;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }

}
