/*
 * Carries the parameters of an exit-load query, which ExitLoadInput nests under its
 * "ExitLoadRequest" key.
 */
package com.torrora.activecash.data.model.exitload

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var that defaults to null, so an instance can start empty and be
 * filled field by field. Units and amounts are sent as Strings.
 */
data class ExitLoadRequest(
    @SerializedName("PrimeFolioNo")
    var primeFolioNo: String? = null,

    @SerializedName("ActiveFolioNo")
    var activeFolioNo: String? = null,

    @SerializedName("SchemeCode")
    var schemeCode: String? = null,

    @SerializedName("RedemptionUnit")
    var redemptionUnit: String? = null,

    @SerializedName("RedemptionAmount")
    var redemptionAmount: String? = null,

    @SerializedName("UserId")
    var userId: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Source")
    var source: String? = null,

    @SerializedName("UDP")
    var uDP: String? = null,

    @SerializedName("FilterFor")
    var filterFor: String? = null,

    @SerializedName("SessionId")
    var sessionId: String? = null
)
