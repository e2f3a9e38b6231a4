/*
 * Carries the SWP acknowledgement details as a Parcelable so they can travel in an Intent extra to
 * SwpAcknowledgementActivity; only amount may be null.
 */
package com.torrora.activecash.ui.acknowledgement.swp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwpAckData(
    val schemeName: String,
    val amount: String?,
    val folio: String,
    val investorName: String,
    val transactionNo: String,
    val transactionDate: String,
    val transactionType: String,
    val transactionStatus: String,
    val frequency: String,
    val startDate: String,
    val endDate: String,
    val swpMode: String
) : Parcelable
