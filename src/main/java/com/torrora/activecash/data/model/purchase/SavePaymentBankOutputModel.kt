package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SavePaymentBank API Response Model
 *
 * Contains payment reference number and UDP
 */
@Keep
@Parcelize
data class SavePaymentBankOutputModel(
    @Keep
    @SerializedName("UDP")
    val uDP: String? = null,
    @SerializedName("PaymentRefNo")
    val paymentRefNo: String? = null, // Payment reference number
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("ReturnMsg")
    val returnMsg: String? = null
) : Parcelable
