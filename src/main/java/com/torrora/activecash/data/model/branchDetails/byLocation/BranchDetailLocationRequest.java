/*
 * Request body carrying credentials, coordinates as strings and UDP. Fields are set once in the
 * constructor and read only by serialization.
 */
package com.torrora.activecash.data.model.branchDetails.byLocation;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDetailLocationRequest extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    /**
     * All five parameters are Strings, so swapped latitude and longitude still compile. Callers
     * must follow this exact order.
     */
    public BranchDetailLocationRequest(String userId, String password, String latitude, String longitude, String uDP) {
        this.userId = userId;
        this.password = password;
        this.latitude = latitude;
        this.longitude = longitude;
        this.uDP = uDP;
    }
}
