/*
 * Describes one folio record that can be passed between Android components as a Parcelable, with
 * Gson reading each property from the JSON key given in its SerializedName.
 */
package com.torrora.activecash.data.model.panCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; totalMarketValue starts as
 * the string "0", while every other field starts as null.
 */
@Parcelize
data class Folio(
    @SerializedName("TotalMarketValue")
    var totalMarketValue: String? = "0",
    @SerializedName("EmailID")
    var emailID: String? = null,
    @SerializedName("MobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("InvestorName")
    var investorName: String? = null,
    @SerializedName("PANNo")
    var pANNo: String? = null,
    @SerializedName("DefaultFlag")
    var defaultFlag: String? = null,
    @SerializedName("Folio_No")
    var folioNo: String? = null,
    @SerializedName("TaxStatusCode")
    var taxStatusCode: String? = null,
    @SerializedName("IsMinor")
    var isMinor: String? = null,
    @SerializedName("IS_SKINED_FOLIO")
    var isSkinFolio: String? = null
) : Parcelable
