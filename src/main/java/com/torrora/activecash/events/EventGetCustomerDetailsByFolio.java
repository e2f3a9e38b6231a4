/*
 * Carries a GetCustomerDetailsByFolioOutputMode together with an ErrorModel and a Boolean isError
 * flag. The constructor sets all three at once, and each field has its own getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.nomineeCheck.GetCustomerDetailsByFolioOutputMode;

public class EventGetCustomerDetailsByFolio {

    private GetCustomerDetailsByFolioOutputMode model;
    public ErrorModel mError;
    public Boolean isError;

    public EventGetCustomerDetailsByFolio(GetCustomerDetailsByFolioOutputMode model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public GetCustomerDetailsByFolioOutputMode getModel() {
        return model;
    }

    public void setModel(GetCustomerDetailsByFolioOutputMode model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; a null Boolean throws NullPointerException
     * when unboxed in a condition.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
