package com.belbevel.android.payment.event;

import com.belbevel.android.payment.model.response.ErrorDetail;

/** The transaction failed: declined by the gateway, or no answer. */
public class TransactionErrorEvent {
    private final ErrorDetail error;

    public TransactionErrorEvent(ErrorDetail error) {
        this.error = error;
    }

    public ErrorDetail getError() {
        return error;
    }
}
