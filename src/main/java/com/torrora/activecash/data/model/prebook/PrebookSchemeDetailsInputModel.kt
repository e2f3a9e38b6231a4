/*
 * Wraps the request under a GetPreBookSchemeDetailsReq key, so Gson nests it as one named JSON
 * object.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrebookSchemeDetailsInputModel(
    @SerializedName("GetPreBookSchemeDetailsReq")
    val getPreBookSchemeDetailsReq: GetPreBookSchemeDetailsReq?= null
): Parcelable
