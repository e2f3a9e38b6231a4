/*
 * Holds a payment status reply read by Gson under the SerializedName keys, and is Parcelable for
 * passing between components.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
@Keep
@Parcelize
data class SavePaymentStatusResp (
    @SerializedName("UDP")
    @Keep
    val uDP: String? = null,
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("ReturnMsg")
    val returnMsg: String? = null
): Parcelable
