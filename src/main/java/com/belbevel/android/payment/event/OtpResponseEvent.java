package com.belbevel.android.payment.event;

import com.belbevel.android.payment.model.response.ResponsePayload;

/** The gateway's answer to an OTP (TIO) request. */
public class OtpResponseEvent {
    private final ResponsePayload response;

    public OtpResponseEvent(ResponsePayload response) {
        this.response = response;
    }

    public ResponsePayload getResponse() {
        return response;
    }
}
