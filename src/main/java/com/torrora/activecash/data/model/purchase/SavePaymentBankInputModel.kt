package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SavePaymentBank API Request Model
 */
@Keep
@Parcelize
data class SavePaymentBankInputModel(
    @Keep
    @SerializedName("SavePaymentBank_Req")
    val savePaymentBankReq: SavePaymentBankReq? = null
) : Parcelable
