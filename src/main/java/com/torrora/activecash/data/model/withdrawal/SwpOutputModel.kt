/*
 * Holds a response with a return code and message, transaction and reference numbers and a short
 * link, each null if absent from the JSON.
 */
package com.torrora.activecash.data.model.withdrawal

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be passed in a Bundle or Intent.
 */
@Parcelize
data class SwpOutputModel(
    @SerializedName("UDP") val uDP: String? = null,
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("ShortUrl") val shortUrl: String? = null,
    @SerializedName("ReturnMsg") val returnMsg: String? = null,
    @SerializedName("CAMSTransactionNo") val cAMSTransactionNo: String? = null,
    @SerializedName("CAMSResponseMsg") val cAMSResponseMsg: String? = null,
    @SerializedName("TransactionReferenceNo") val transactionReferenceNo: String? = null
) : Parcelable
