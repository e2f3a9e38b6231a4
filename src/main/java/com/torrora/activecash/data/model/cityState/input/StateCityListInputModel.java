/*
 * Gson writes the wrapped CityStateInput under the single key "StateCityRequest", giving a body of
 * the form {"StateCityRequest": {"UserId": ..., "Password": ..., "UDP": ...}}.
 */
package com.torrora.activecash.data.model.cityState.input;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateCityListInputModel {

    /**
     * The field name and the key differ; only the annotation sets the key.
     */
    @SerializedName("StateCityRequest")
    @Expose
    private CityStateInput cityStateInput;

    public StateCityListInputModel(CityStateInput cityStateInput) {
        this.cityStateInput = cityStateInput;
    }

    public CityStateInput getCityStateInput() {
        return cityStateInput;
    }

    public void setCityStateInput(CityStateInput cityStateInput) {
        this.cityStateInput = cityStateInput;
    }
}
