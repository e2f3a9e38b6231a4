/*
 * Carries a GetKycStatusByFolioOutputModel together with an ErrorModel and a Boolean isError flag,
 * all set at once by the constructor. Each of the three fields has its own getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel;

public class EventCheckKycStatus {

    private GetKycStatusByFolioOutputModel model;
    public ErrorModel mError;
    public Boolean isError;

    public EventCheckKycStatus(GetKycStatusByFolioOutputModel model, ErrorModel mError, Boolean isError) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
    }

    public GetKycStatusByFolioOutputModel getModel() {
        return model;
    }

    public void setModel(GetKycStatusByFolioOutputModel model) {
        this.model = model;
    }

    public ErrorModel getmError() {
        return mError;
    }

    public void setmError(ErrorModel mError) {
        this.mError = mError;
    }

    /**
     * Returns the isError flag, not the ErrorModel; getmError returns that. As a Boolean it can
     * hold null, and unboxing null in a condition throws NullPointerException.
     */
    public Boolean getError() {
        return isError;
    }

    public void setError(Boolean error) {
        isError = error;
    }
}
