/*
 * Wraps one Request so the body nests it under a single key; the setter can swap it before
 * serialization, and a null request makes a default Gson write an empty object.
 */
package com.torrora.activecash.data.model.schedule.input;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializes as {"Request": {...}}.
 */
public class ScheduleInput {

    @SerializedName("Request")
    @Expose
    private Request request;

    public ScheduleInput(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
