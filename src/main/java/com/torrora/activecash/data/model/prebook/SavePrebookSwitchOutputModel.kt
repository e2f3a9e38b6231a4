/*
 * Holds the result of saving a prebook switch, which is a return code, a message and a reference
 * number.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three values are nullable strings and stay null when their key is absent.
 */
@Parcelize
data class SavePrebookSwitchOutputModel(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("ReturnMsg") val returnMsg: String? = null,
    @SerializedName("RefNo") val refNo: String? = null
):Parcelable
