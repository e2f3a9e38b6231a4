/*
 * Carries a GetIRDetailWithdrawalOutputModel together with an ErrorModel and a Boolean isError
 * flag. The constructor sets all three at once, and each field has its own getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.withdrawal.GetIRDetailWithdrawalOutputModel;

public class EventIRDetail {

    private GetIRDetailWithdrawalOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    public EventIRDetail(GetIRDetailWithdrawalOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public GetIRDetailWithdrawalOutputModel getModel() {
        return model;
    }

    public void setModel(GetIRDetailWithdrawalOutputModel model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; getmError returns that. A null Boolean throws
     * NullPointerException if unboxed.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
