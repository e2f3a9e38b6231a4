// Stands in for the BillDesk SDK's callback interface, passed to PaymentOptions as "callback".
package com.billdesk.sdk;

import android.app.Activity;

public interface LibraryPaymentStatusProtocol {
    void paymentStatus(String status, Activity context);

    void onError(Exception e);

    void cancelTransaction();

    void tryAgain();
}
