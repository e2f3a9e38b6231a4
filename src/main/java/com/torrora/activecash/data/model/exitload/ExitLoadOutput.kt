/*
 * Holds the reply to an exit-load query, which Gson maps from JSON through the SerializedName
 * keys.
 */
package com.torrora.activecash.data.model.exitload

import com.google.gson.annotations.SerializedName

/**
 * Only ReturnCode and ReturnMsg are typed non-null. Every amount, unit, percentage and date
 * arrives as a nullable String, so callers must parse the numbers and handle absent values
 * themselves.
 */
data class ExitLoadOutput(
    @SerializedName("ReturnCode")
    val returnCode: String,

    @SerializedName("ReturnMsg")
    val returnMsg: String,

    @SerializedName("UDP")
    val uDP: String?,

    @SerializedName("ExitLoadAmount")
    val exitLoadAmount: String?,

    @SerializedName("ExitLoadFreeBalAmt")
    val exitLoadFreeBalAmt: String?,

    @SerializedName("ExitLoadFreeBalUnit")
    val exitLoadFreeBalUnit: String?,

    @SerializedName("ExitLoadMaxBalAmt")
    val exitLoadMaxBalAmt: String?,

    @SerializedName("ExitLoadMaxBalUnit")
    val exitLoadMaxBalUnit: String?,

    @SerializedName("ExitLoadPerc")
    val exitLoadPerc: String?,

    @SerializedName("ExitValidityDate")
    val exitValidityDate: String?,

    @SerializedName("LoadFreeUnits")
    val loadFreeUnits: String?,

    @SerializedName("TotalUnits")
    val totalUnits: String?
)
