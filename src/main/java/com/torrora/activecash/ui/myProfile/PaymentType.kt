/*
 * Enum pairing each payment type with the string held in type.
 */
package com.torrora.activecash.ui.myProfile

enum class PaymentType(val type: String ) {
    NET_BANKING("NETBANK"),
    UPI("UPI"),
    NEFT_RTGS("NEFTRTGS"),
    OTM("PAYOTM")
}
