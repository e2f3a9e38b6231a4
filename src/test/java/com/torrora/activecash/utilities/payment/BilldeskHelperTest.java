/*
 * Tests two static helpers: the payment message builder and the scheme-code-to-fund-type lookup.
 * The first test recomputes an HMAC-SHA256 over everything before the message's last pipe and
 * checks it against that last field. It also checks the order of the leading fields. The second
 * test checks the fund type found for several scheme codes.
 */
package com.torrora.activecash.utilities.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class BilldeskHelperTest {

    @Test
    public void paymentMessageEndsWithHmacOfItsPipeData() throws Exception {
        BilldeskHelper.BillDeskInput in = new BilldeskHelper.BillDeskInput("MID", "TX42", "1500.00",
                "001122", "HDF", "sec", "91001", "AMC", "LIQUID", "153", "20261217101500", "key");
        String msg = BilldeskHelper.INSTANCE.createBillDeskMsg(in);
        // The signature is the final field and hex text holds no pipe, so the last pipe splits the
        // signed data from it.
        int cut = msg.lastIndexOf('|');
        String pipe = msg.substring(0, cut);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("key".getBytes(), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // %02X gives two upper-case digits per byte, so the 32-byte MAC becomes 64 characters; the
        // equality check is case-sensitive.
        for (byte b : mac.doFinal(pipe.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
        assertEquals(hex.toString(), msg.substring(cut + 1));
        // Only the first five fields are kept: the fourth constructor argument comes third, ahead
        // of the amount.
        assertEquals("MID|TX42|001122|1500.00|HDF", String.join("|", java.util.Arrays.copyOf(pipe.split("\\|"), 5)));
    }

    @Test
    public void fundTypeFollowsTheSchemeCodeDigits() {
        // Letters around the digits still resolve, so "LF153G" gives a fund type.
        assertEquals("LIQUID", BilldeskHelper.getBilldeskFundType("LF153G"));
        assertEquals("OVER_NIGHT", BilldeskHelper.getBilldeskFundType("157"));
        assertEquals("LOW_DURATION", BilldeskHelper.getBilldeskFundType("43"));
        // A code with no mapping yields null, not a default type.
        assertNull(BilldeskHelper.getBilldeskFundType("99"));
    }
}
