/*
 * Enum pairing each gateway constant with the short code held in gateway.
 */
package com.torrora.activecash.ui.myProfile

enum class PaymentGateway(val gateway: String) {
    BILLDESK("BD"),
    RAZORPAY("RZ"),
    OTM("OM"),
    NEFT_RTGS("NR")
}
