package com.belbevel.android.payment.event;

import com.belbevel.android.payment.model.response.ResponsePayload;

/** The gateway's answer to a forced 3-D Secure (TWD) request. */
public class TwdResponseEvent {
    private final ResponsePayload response;

    public TwdResponseEvent(ResponsePayload response) {
        this.response = response;
    }

    public ResponsePayload getResponse() {
        return response;
    }
}
