package com.torrora.activecash.data.model.folioschemesummary

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Request body for GetFolioSchemeSummaryApi call
 */
@Parcelize
data class GetDashboardReq(

    @SerializedName("P_IS_MINOR")
    val pISMINOR: String = "",

    @SerializedName("UserId")
    var userId: String?=null,

    @SerializedName("P_FOLIO_NO")
    var pFOLIONO: String?=null,

    @SerializedName("P_PAN_NO")
    var pPANNO: String = "",

    @SerializedName("Password")
    var password: String?=null,
) : Parcelable
