/*
 * Wraps one request object under the SaveSWPTransactionReq JSON key; being a var, it can be set
 * after construction.
 */
package com.torrora.activecash.data.model.withdrawal

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwpInputModel(
    @SerializedName("SaveSWPTransactionReq") var saveSWPTransactionReq:SaveSWPTransactionReq? = null
) : Parcelable
