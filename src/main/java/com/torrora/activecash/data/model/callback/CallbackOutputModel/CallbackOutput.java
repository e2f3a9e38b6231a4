/*
 * Holds the inner result of a callback reply. Gson fills the three strings from "ReturnCode",
 * "ReturnMsg" and "UDP", and CallbackOutputModel carries this object under "SentCallBackResult".
 */
package com.torrora.activecash.data.model.callback.CallbackOutputModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackOutput {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    /**
     * The field name differs from its key "ReturnMsg". Changing the annotation string so it no
     * longer matches the reply leaves returnMessage null after parsing, with no error.
     */
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMessage;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getUDP() {
        return uDP;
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
