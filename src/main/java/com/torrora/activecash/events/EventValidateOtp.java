/*
 * Carries a ValidateOtpOutputModel, an ErrorModel, a Boolean isError flag and a checksum string,
 * all four set by the constructor. Model, error and flag each have a getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.ErrorModel;
import com.torrora.activecash.data.model.otp.ValidateOtpOutputModel;

public class EventValidateOtp {

    private ValidateOtpOutputModel model;
    public ErrorModel mError;
    public Boolean isError;
    /**
     * The checksum is public and has only the getter getchecksum, with no setter, so the only way
     * to change it after construction is to assign the field directly.
     */
    public String checksum;

    public EventValidateOtp(ValidateOtpOutputModel model, ErrorModel mError, Boolean isError, String checksum) {
        this.model = model;
        this.mError = mError;
        this.isError = isError;
        this.checksum = checksum;
    }

    public ValidateOtpOutputModel getModel() {
        return model;
    }

    public void setModel(ValidateOtpOutputModel model) {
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

    public String getchecksum() {
        return checksum;
    }
}
