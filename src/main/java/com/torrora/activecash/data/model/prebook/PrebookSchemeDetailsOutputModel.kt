/*
 * Carries the prebook scheme details response, which holds a return code, a message and a list of
 * scheme details.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to null, so a key missing from the JSON stays null.
 */
@Parcelize
data class PrebookSchemeDetailsOutputModel(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("ReturnMsg") val returnMsg: String? = null,
    @SerializedName("PreBookSchemeDetails") val preBookSchemeDetails: List<PreBookSchemeDetails>? = null
) : Parcelable
