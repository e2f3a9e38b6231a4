/*
 * Carries a GetFolioSchemeSummaryOutputModel together with an ErrorModel and a Boolean isError
 * flag. The constructor sets all three, and each field then has its own getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryOutputModel;

public class EventFolioSchemeSummary {

    private GetFolioSchemeSummaryOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    /**
     * Takes the three values in the order model, error, flag; the constructor does not check that
     * they agree with each other.
     */
    public EventFolioSchemeSummary(GetFolioSchemeSummaryOutputModel model, ErrorModel mError,
                                   Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public GetFolioSchemeSummaryOutputModel getModel() {
        return model;
    }

    public void setModel(GetFolioSchemeSummaryOutputModel model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; getmError returns that.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
