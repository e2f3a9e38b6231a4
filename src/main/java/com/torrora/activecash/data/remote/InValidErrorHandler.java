/*
 * Turns a request failure into an ErrorModel: a generic apology with the ic_arrow icon by default,
 * replaced by a connectivity message when the throwable's message reports a host-resolution
 * failure.
 */
package com.torrora.activecash.data.remote;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.ErrorModel;

public class InValidErrorHandler {

    /**
     * Builds the error model shown for a failed request.
     */
    public static ErrorModel showError(Throwable e) {

        ErrorModel errorModel;

        //defaultMessage
        errorModel = new ErrorModel
                (R.drawable.ic_arrow,
                        "Oops, something went wrong." +
                                "Please try again in a few mins." +
                                " We are working on fixing the issue.");

        // The null check lets throwables without a message keep the default model; e itself must
        // not be null.
        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {

            errorModel.setResourceId(R.drawable.ic_arrow);

            errorModel.setMessage("There seems to be a problem with your internet connection." +
                    "For further assistance please call our Call Center at 18005550100.");
        }

        return errorModel;
    }

}
