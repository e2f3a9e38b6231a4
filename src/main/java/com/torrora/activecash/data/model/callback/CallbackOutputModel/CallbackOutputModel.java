/*
 * The outer envelope of the callback reply. Gson reads the object under "SentCallBackResult" into
 * a CallbackOutput, and getResponse returns it, or null when that key is absent.
 */
package com.torrora.activecash.data.model.callback.CallbackOutputModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackOutputModel {

    @SerializedName("SentCallBackResult")
    @Expose
    private CallbackOutput response;

    public CallbackOutputModel(CallbackOutput response) {
        this.response = response;
    }

    public CallbackOutput getResponse() {
        return response;
    }

    public void setResponse(CallbackOutput response) {
        this.response = response;
    }
}
