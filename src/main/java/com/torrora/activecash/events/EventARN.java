/*
 * Wraps a ValidateArnResponse, an ErrorModel and a Boolean isError flag in one event object,
 * filled by the constructor.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.ValidateArnResponse;

public class EventARN {

    private ValidateArnResponse model;
    /**
     * Only model has accessors; mError and isError are public and are read or changed directly.
     */
    public ErrorModel mError;
    public Boolean isError;

    public EventARN(ValidateArnResponse model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public ValidateArnResponse getModel() {
        return model;
    }

    public void setModel(ValidateArnResponse model) {
        this.model = model;
    }
}
