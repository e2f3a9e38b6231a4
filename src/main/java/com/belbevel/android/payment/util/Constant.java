/*
 * Holds the gateway endpoint read by PaymentService, plus a debug-level logging shortcut over
 * Log.d.
 */
package com.belbevel.android.payment.util;

import android.util.Log;

public class Constant {

    public static final String PAYMENT_URL = "https://gateway.example/belbevel/payment";

    public static void showOutputLog(String tag, String message) {
        Log.d(tag, message);
    }
}
