/*
 * Carries the user id, password and UDP string that Gson writes under "UserId", "Password" and
 * "UDP". StateCityListInputModel nests this object under "StateCityRequest".
 */
package com.torrora.activecash.data.model.cityState.input;

import com.torrora.activecash.data.model.BaseModelClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also serializes fields declared in superclasses, so any serialized fields of BaseModelClass
 * appear next to these three in the JSON.
 */
public class CityStateInput extends BaseModelClass {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("UDP")
    @Expose
    private String uDP;

    public CityStateInput(String userId, String password, String uDP) {
        this.userId = userId;
        this.password = password;
        this.uDP = uDP;
    }

    public String getPassword() {
        return password;
    }

    public String getUDP() {
        return uDP;
    }

    public String getUserId() {
        return userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
