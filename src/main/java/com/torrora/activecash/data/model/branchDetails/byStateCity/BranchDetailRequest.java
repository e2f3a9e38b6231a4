/*
 * Request body with the same credential and UDP keys as the location variant, but State and City
 * instead of coordinates. It has no getters, so serialization is the only reader.
 */
package com.torrora.activecash.data.model.branchDetails.byStateCity;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDetailRequest extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    /**
     * Five String parameters in a fixed order, so a swapped state and city compiles unnoticed.
     */
    public BranchDetailRequest(String userId, String password, String state, String city, String uDP) {
        this.userId = userId;
        this.password = password;
        this.state = state;
        this.city = city;
        this.uDP = uDP;
    }
}
