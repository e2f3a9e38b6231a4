/*
 * Checks that the whole string is ASCII digits: "0123" passes, while "" and "12a" fail.
 */
package com.belbevel.android.payment.util;

public class Validation {

    public static boolean isNumericData(String data) {
        return data.matches("[0-9]+");
    }
}
