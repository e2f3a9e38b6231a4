/*
 * Holds the details of one SIP transaction acknowledgement as an immutable Parcelable record, so
 * it can be passed between Android components in a Bundle or Intent.
 */
package com.torrora.activecash.ui.acknowledgement.sip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SipAckData(
    val schemeName: String,
    val amount: String,
    val isDirect: String,
    val folio: String,
    val investorName: String,
    val transactionNo: String,
    val transactionDate: String,
    val transactionType: String,
    val bankName: String,
    val transactionStatus: String,
    val frequency: String,
    val startDate: String,
    val endDate: String,
    val sipMode: String,
    val brokerCode: String? = null,      // Nullable
    val brokerName: String? = null,       // Nullable
    val euin: String? = null,   // Nullable
    val euinDeclaration: String? = null ,// Nullable
    val urn : String? = null ,// Nullable
    val paymentMode: String? = null
) : Parcelable
