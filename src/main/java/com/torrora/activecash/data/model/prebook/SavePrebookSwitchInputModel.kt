/*
 * Wraps a save prebook switch request under the key SavePreBookSwitchRequest_Req for Gson
 * serialization.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavePrebookSwitchInputModel(
    @SerializedName("SavePreBookSwitchRequest_Req") val savePreBookSwitchRequestReq: SavePreBookSwitchRequestReq? = null
) : Parcelable
