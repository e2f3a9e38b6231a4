/*
 * Purchase kinds, each with the one-letter code stored in type.
 */
package com.torrora.activecash.ui.myProfile

enum class TransactionType(val type: String) {
    SIP("S"),
    ONE_TIME("P")
}
