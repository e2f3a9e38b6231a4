/*
 * Carries a GetAccountStatementByFolioOutputModel together with an ErrorModel and a Boolean
 * isError flag. The constructor sets all three at once, and each field also has its own getter and
 * setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.nomineeCheck.getAccountStatement.GetAccountStatementByFolioOutputModel;

public class EventGetAccountStatementByFolio {

    private GetAccountStatementByFolioOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    public EventGetAccountStatementByFolio(GetAccountStatementByFolioOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public GetAccountStatementByFolioOutputModel getModel() {
        return model;
    }

    public void setModel(GetAccountStatementByFolioOutputModel model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; getmError gives that, and a null Boolean here
     * throws NullPointerException if unboxed.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
