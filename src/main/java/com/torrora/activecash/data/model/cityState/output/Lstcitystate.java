/*
 * One state with its cities. Gson reads "State" as a single string and "City" as a JSON array of
 * strings, so {"State": "S", "City": ["A", "B"]} gives state "S" and a two-element cityList.
 */
package com.torrora.activecash.data.model.cityState.output;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lstcitystate {

    /**
     * The class has no no-argument constructor, so a missing "City" key leaves cityList null
     * rather than empty.
     */
    @SerializedName("City")
    @Expose
    private List<String> cityList;
    @SerializedName("State")
    @Expose
    private String state;

    public Lstcitystate(List<String> cityList, String state) {
        this.cityList = cityList;
        this.state = state;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public String getState() {
        return state;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public void setState(String state) {
        this.state = state;
    }
}
