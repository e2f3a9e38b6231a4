package com.belbevel.android.payment.event;

import com.belbevel.android.payment.model.response.ErrorDetail;

/** The gateway gave an answer that is no payment response. */
public class PaymentErrorEvent {
    private final ErrorDetail error;

    public PaymentErrorEvent(ErrorDetail error) {
        this.error = error;
    }

    public ErrorDetail getError() {
        return error;
    }
}
