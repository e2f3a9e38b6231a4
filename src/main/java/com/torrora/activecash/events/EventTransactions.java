/*
 * Carries a TransactionOutputModel together with an ErrorModel and a Boolean isError flag, all set
 * by the constructor. Each field has its own getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel;

public class EventTransactions {

    private TransactionOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    public EventTransactions(TransactionOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public TransactionOutputModel getModel() {
        return model;
    }

    public void setModel(TransactionOutputModel model) {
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
     * when unboxed.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
