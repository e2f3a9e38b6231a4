/*
 * Maps the "PostQueryResult" JSON object onto the CallbackOutput type nested in
 * CallbackOutputModel, so a posted query's reply reuses that type. The constructor and setter only
 * store the given reference.
 */
package com.torrora.activecash.data.model.query.queryInput;

import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutput;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostQueryOutputModel {


    @SerializedName("PostQueryResult")
    @Expose
    private CallbackOutput response;

    public PostQueryOutputModel(CallbackOutput response) {
        this.response = response;
    }

    public CallbackOutput getResponse() {
        return response;
    }

    public void setResponse(CallbackOutput response) {
        this.response = response;
    }

}
