/*
 * Carries a ConfigApiOutputModel together with an ErrorModel and a Boolean isError flag, all three
 * set by the constructor.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.config.ConfigApiOutputModel;

public class EventConfigUpdate {

    private ConfigApiOutputModel model;
    /**
     * Only model has accessors; mError and isError are public fields with no getters or setters.
     */
    public ErrorModel mError;
    public Boolean isError;

    public EventConfigUpdate(ConfigApiOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public ConfigApiOutputModel getModel() {
        return model;
    }

    public void setModel(ConfigApiOutputModel model) {
        this.model = model;
    }
}
