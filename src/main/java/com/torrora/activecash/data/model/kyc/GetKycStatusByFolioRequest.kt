/*
 * Holds a folio number, user id and password, all non-null, which Gson writes under the PascalCase
 * keys given.
 */
package com.torrora.activecash.data.model.kyc

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetKycStatusByFolioRequest(
    @SerializedName("FolioNo")
    val folioNo: String,
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("Password")
    val password: String
) : Parcelable
