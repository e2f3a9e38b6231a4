/*
 * Gson fills this data class from the server's upper-case keys, and Parcelize lets it be written
 * to and read from a Parcel. Every property defaults to null, so a key missing from the JSON stays
 * null. The var properties can be overwritten after parsing.
 */
package com.torrora.activecash.data.model.folioschemesummary

import android.os.Parcelable
import com.torrora.activecash.ui.prebook.SimpleScheme
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One scheme holding of a folio (an item of "REF_CUR"). Amounts are numeric strings.
 */
@Parcelize
data class REFCURItem(
    @SerializedName("BROKERCODE") val BROKERCODE: String? = null,
    @SerializedName("EMAIL") var EMAIL: String? = null,
    @SerializedName("EUIN") val EUIN: String? = null,
    @SerializedName("FOLIONO") var FOLIONO: String? = null,
    @SerializedName("GAINLOSS") val GAINLOSS: String? = null,
    @SerializedName("INVESTEDAMOUNT") val INVESTEDAMOUNT: String? = null,
    @SerializedName("INVESTORNAME") var INVESTORNAME: String? = null,
    @SerializedName("ISDIRECT") val ISDIRECT: String? = null,
    @SerializedName("ISMINORNOW") val ISMINORNOW: String? = null,
    @SerializedName("IS_SKINEDFOLIO") val IS_SKINEDFOLIO: String? = null,
    @SerializedName("MARKETVALUE") var MARKETVALUE: String? = null,
    @SerializedName("MOBILENO") var MOBILENO: String? = null,
    @SerializedName("PANNO") val PANNO: String? = null,
    @SerializedName("SCHCODE") val SCHCODE: String? = null,
    @SerializedName("SCHNAME") val SCHNAME: String? = null,
    @SerializedName("SHORTNAME") val SHORTNAME: String? = null,
    @SerializedName("XIRR") val XIRR: String? = null,
    @SerializedName("TaxStatusCode") val taxStatusCode: String? = null
) : Parcelable {
    /**
     * Converts to SimpleScheme with fallbacks: a null market value becomes "0" and other nulls
     * become "". For example, with only SCHNAME = "Fund A" set, the result has name "Fund A",
     * value "0" and empty codes.
     */
    fun toSimpleScheme() = SimpleScheme(SCHNAME ?: "", MARKETVALUE ?: "0", BROKERCODE ?: "", EUIN ?: "", ISDIRECT ?: "", schemeCode = SCHCODE ?: "")
}
