/*
 * Wraps one SaveMultiPurchaseSIPRequest under the JSON key saveMultiPurchaseSIPRequest, and is
 * Parcelable.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The nested request type must itself be Parcelable for Parcelize to build this class.
 */
@Keep
@Parcelize
data class SavePurchaseSipDetailsInputModel(
    @SerializedName("saveMultiPurchaseSIPRequest")
    @Keep
    val saveMultiPurchaseSIPRequest: SaveMultiPurchaseSIPRequest? = null,
): Parcelable
