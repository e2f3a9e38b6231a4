package com.torrora.activecash.data.model.folioschemesummary

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Input model for GetFolioSchemeSummaryApi call
 *
 * @property getDashboardReq : GetDashboardReq
 */
@Parcelize
data class GetFolioSchemeSummaryInputModel(

    @SerializedName("GetDashboard_req")
    val getDashboardReq: GetDashboardReq

) : Parcelable
