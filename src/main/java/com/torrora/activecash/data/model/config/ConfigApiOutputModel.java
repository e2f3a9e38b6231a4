/*
 * Holds a config response as Gson maps it: the JSON keys "error", "message" and "status" fill the
 * three fields, and the nested "message" object is read into a Message.
 */
package com.torrora.activecash.data.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigApiOutputModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Null when the JSON lacks a "message" key or sets it to null, so callers must check before
     * reading its fields.
     */
    @SerializedName("message")
    @Expose
    private Message message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
