/*
 * Credentials and device info sent when requesting prebook scheme details.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps each field to its capitalized JSON key; unset fields default to null.
 */
@Parcelize
data class GetPreBookSchemeDetailsReq(
    @SerializedName("UserId")
    val userId: String?= null,
    @SerializedName("Password")
    val password: String?= null,
    @SerializedName("DeviceInfo")
    val deviceInfo: String?= null,
): Parcelable
