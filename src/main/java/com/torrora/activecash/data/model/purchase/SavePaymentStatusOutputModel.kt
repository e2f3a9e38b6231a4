package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SavePaymentStatus API Response Model
 */
@Keep
@Parcelize
data class SavePaymentStatusOutputModel(
    @Keep
    @SerializedName("SavePaymentStatus_Resp")
    val savePaymentStatusResp: SavePaymentStatusResp? = null
) : Parcelable
