/*
 * Wraps one RequestBody for Gson under the JSON key "PostQueryRequest". The constructor and setter
 * store the reference as given, so later edits to that RequestBody show up here.
 */
package com.torrora.activecash.data.model.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostQueryInputModel {


    @SerializedName("PostQueryRequest")
    @Expose
    private RequestBody request;

    public PostQueryInputModel(RequestBody request) {
        this.request = request;
    }

    public RequestBody getRequest() {
        return request;
    }

    public void setRequest(RequestBody request) {
        this.request = request;
    }

}
