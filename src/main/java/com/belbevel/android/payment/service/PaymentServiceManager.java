package com.belbevel.android.payment.service;

import android.content.Context;
import android.os.Handler;

import com.belbevel.android.payment.event.OtpResponseEvent;
import com.belbevel.android.payment.event.PaymentErrorEvent;
import com.belbevel.android.payment.event.TransactionErrorEvent;
import com.belbevel.android.payment.event.TwdResponseEvent;
import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.ErrorDetail;
import com.belbevel.android.payment.model.response.ResponsePayload;

import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * Runs the gateway calls on a worker thread and posts each result on the EventBus from the main
 * thread: the answer as OtpResponseEvent (TIO) or TwdResponseEvent (TWD), a declined transaction
 * or a call that got no answer as TransactionErrorEvent, an answer that cannot be read as
 * PaymentErrorEvent.
 */
public class PaymentServiceManager {

    private final PaymentService mService;

    public PaymentServiceManager(PaymentService service) {
        mService = service;
    }

    public void callTIORequest(RequestPayload payload, Context context) {
        call(payload, false, context);
    }

    public void callTWDForcefullRequest(RequestPayload payload, Context context) {
        call(payload, true, context);
    }

    private void call(RequestPayload payload, boolean twd, Context context) {
        Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(() -> {
            Object event;
            try {
                ResponsePayload response = mService.send(payload);
                if ("F".equalsIgnoreCase(response.getStatus())) {
                    event = new TransactionErrorEvent(new ErrorDetail(response.getErrorInfo().getErrorCode(), response.getErrorInfo().getErrorDesc()));
                } else {
                    event = twd ? new TwdResponseEvent(response) : new OtpResponseEvent(response);
                }
            } catch (IOException e) {
                event = new TransactionErrorEvent(new ErrorDetail("", String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                event = new PaymentErrorEvent(new ErrorDetail("", String.valueOf(e.getMessage())));
            }
            final Object result = event;
            mainHandler.post(() -> EventBus.getDefault().post(result));
        }).start();
    }
}
