/*
 * Maps an HTTP status code to the ErrorModel shown to the user. It starts from a default apology
 * with the ic_arrow icon and overrides only the message for recognised codes.
 */
package com.torrora.activecash.data.remote;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.ErrorModel;

public class ValidErrorHandler {

    /**
     * Builds the error model shown for an HTTP status code.
     */
    public static ErrorModel showError(int i) {
        ErrorModel errorModel;

        //defaultMessage
        errorModel = new ErrorModel
                (R.drawable.ic_arrow,
                        "Oops, something went wrong." +
                                "Please try again in a few mins." +
                                " We are working on fixing the issue.");

        // Only 400 and 404 have cases; any other code, such as 500, skips the switch and returns
        // the default model unchanged.
        switch (i) {
            case 400:

                errorModel.setMessage("Oops, something went wrong." +
                        "Please try again in a few mins." +
                        " We are working on fixing the issue.");
                break;
            case 404:
                errorModel.setMessage("Oops, something went wrong." +
                        "Please try again in a few mins." +
                        " We are working on fixing the issue.");
                break;

        }

        return errorModel;
    }

}
