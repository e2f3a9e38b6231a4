/*
 * Carries a FolioDetailsOutputModel together with an ErrorModel and a Boolean isError flag, all
 * set at once by the constructor. Each field has a getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.myFolio.FolioDetailsOutputModel;

public class EventFolioDetails {

    private FolioDetailsOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    public EventFolioDetails(FolioDetailsOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public FolioDetailsOutputModel getModel() {
        return model;
    }

    public void setModel(FolioDetailsOutputModel model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; getmError gives that. A null Boolean here
     * throws NullPointerException if unboxed.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
