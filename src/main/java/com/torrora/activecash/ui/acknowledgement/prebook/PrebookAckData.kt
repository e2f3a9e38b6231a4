/*
 * Holds the values for a prebook acknowledgement: shared fields first, then purchase-only fields
 * defaulting to null, and a redemption flag defaulting to "N".
 */
package com.torrora.activecash.ui.acknowledgement.prebook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrebookAckData(
    //Both (Purchase & Redemption)
    val isSuccess: Boolean,
    val fromSchemeName: String,
    val toSchemeName: String,
    val switchAmount: String,
    val transactionDate: String,
    val isDirect: Boolean,
    val isPurchase: Boolean,
    val folio: String,
    val investorName: String,
    val transactionNo: String,
    val transactionType: String,
    //For Only Purchase
    val purchaseAmount: String? = null,
    val brokerCode: String? = null,
    val euin: String? = null,
    val paymentMode: String? = null,
    val bankName: String? = null,
    //For Only Redemption
    val isAllUnits: String? = "N",
): Parcelable
