/*
 * Gson writes this wrapper as a JSON object whose single "Request" key holds the nested folio
 * request.
 */
package com.torrora.activecash.data.model.kyc

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetKycStatusByFolioInputModel(
    @SerializedName("Request")
    val request: GetKycStatusByFolioRequest
) : Parcelable
