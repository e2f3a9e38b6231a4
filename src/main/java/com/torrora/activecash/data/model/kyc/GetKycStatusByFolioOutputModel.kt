package com.torrora.activecash.data.model.kyc

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

// Output Model
@Parcelize
data class GetKycStatusByFolioOutputModel(
    @SerializedName("UDP")
    val uDP: String? = null,
    @SerializedName("isUnderProcess")
    val isUnderProcess: Boolean? = null,
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("ShortUrl")
    val shortUrl: String? = null,
    @SerializedName("KYCMessage")
    val kYCMessage: String? = null,
    @SerializedName("ReturnMsg")
    val returnMsg: String? = null,
    @SerializedName("KYCStatus")
    val KYCStatus: String? = null
) : Parcelable
