/*
 * Wraps a CityStateOutput in a public output field, with no accessors.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.cityState.output.CityStateOutput;

public class EventCityState {

    public CityStateOutput output;

    public EventCityState(CityStateOutput output) {
        this.output = output;
    }
}
