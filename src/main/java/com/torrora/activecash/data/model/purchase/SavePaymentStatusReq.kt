/*
 * Holds the fields of a payment status update, with JSON keys taken from the SerializedName values
 * when Gson writes or reads it, and is Parcelable so it can pass between Android components.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string rather than null, so a partly filled request still has a
 * value for every key.
 */
@Keep
@Parcelize
data class SavePaymentStatusReq (
    @SerializedName("PaymentRefNo")
    @Keep
    val paymentRefNo: String ="",
    @SerializedName("AdditionalInfo")
    val additionalInfo: String ="",
    @SerializedName("UserId")
    val userId: String ="",
    @SerializedName("PGReferenceNo")
    val pGReferenceNo: String ="",
    @SerializedName("PaymentStatus")
    val paymentStatus: String ="",
    @SerializedName("Password")
    val password: String =""
): Parcelable
