// Stands in for the BillDesk SDK's payment screen. No payment can be made here: it answers the
// caller's "callback" at once with a BillDesk response for the "msg" it was given whose auth status
// is 0399 (not authorised), then finishes.
package com.billdesk.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class PaymentOptions extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] msg = String.valueOf(getIntent().getStringExtra("msg")).split("\\|");
        // MerchantID|CustomerID|TxnReferenceNo|..|TxnAmount|..|TxnDate|AuthStatus|..|ErrorDescription|CheckSum
        String[] response = new String[26];
        Arrays.fill(response, "NA");
        System.arraycopy(msg, 0, response, 0, Math.min(2, msg.length));
        if (msg.length > 3) response[4] = msg[3];
        response[13] = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date());
        response[14] = "0399";
        response[24] = "Payment not made";
        ((LibraryPaymentStatusProtocol) getIntent().getParcelableExtra("callback"))
                .paymentStatus(TextUtils.join("|", response), this);
        finish();
    }
}
