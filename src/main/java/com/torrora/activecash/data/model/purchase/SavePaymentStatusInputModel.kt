package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SavePaymentStatus API Request Model
 */
@Keep
@Parcelize
data class SavePaymentStatusInputModel(
    @Keep
    @SerializedName("SavePaymentStatus_Req")
    val savePaymentStatusReq: SavePaymentStatusReq
) : Parcelable
