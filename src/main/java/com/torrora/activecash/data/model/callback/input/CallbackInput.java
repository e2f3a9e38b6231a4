/*
 * The envelope for the callback request. Gson writes the CallbackRequest as the value of the
 * single key "SentCallBackRequest", giving {"SentCallBackRequest": {...}}; the matching reply key
 * is "SentCallBackResult".
 */
package com.torrora.activecash.data.model.callback.input;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackInput {
    @SerializedName("SentCallBackRequest")
    @Expose
    private CallbackRequest callbackRequest;

    public CallbackInput(CallbackRequest callbackRequest) {
        this.callbackRequest = callbackRequest;
    }

    public CallbackRequest getCallbackRequest() {
        return callbackRequest;
    }

    public void setCallbackRequest(CallbackRequest callbackRequest) {
        this.callbackRequest = callbackRequest;
    }
}
