/*
 * Wraps one OTM registration request so that Gson writes it as the value of the single top-level
 * key SaveOTMRegistrationDetailsReq. The constructor and the setter both just store the given
 * body, which may be null.
 */
package com.torrora.activecash.data.model.otmRegistration.inputModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtmRegistrationInputModel {

    @SerializedName("SaveOTMRegistrationDetailsReq")
    @Expose
    private RequestBody1 requestBody1;

    public OtmRegistrationInputModel(RequestBody1 requestBody1) {
        this.requestBody1 = requestBody1;
    }

    public RequestBody1 getRequestBody1() {
        return requestBody1;
    }

    public void setRequestBody1(RequestBody1 requestBody1) {
        this.requestBody1 = requestBody1;
    }
}
