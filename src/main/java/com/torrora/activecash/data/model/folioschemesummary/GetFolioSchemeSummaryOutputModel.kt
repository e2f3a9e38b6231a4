/*
 * Gson-mapped, parcelable response that carries scheme rows with a return code and message, and
 * narrows those rows to one fund type by passing them to Utilities.
 */
package com.torrora.activecash.data.model.folioschemesummary

import android.os.Parcelable

import com.torrora.activecash.funds.FundType
import com.torrora.activecash.utilities.Utilities
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Output model for GetFolioSchemeSummaryApi call
 *
 * @property rEFCUR : List<REFCURItem>?
 * @property returnCode : String?
 * @property returnMsg : String?
 */
@Parcelize
data class GetFolioSchemeSummaryOutputModel(

    @SerializedName("REF_CUR")
    val rEFCUR: List<REFCURItem>? = null,

    @SerializedName("ReturnCode")
    val returnCode: String? = null,

    @SerializedName("ReturnMsg")
    val returnMsg: String? = null

) : Parcelable {
    fun getSelectedSchemeDetails(fundType: FundType?): List<REFCURItem> {
        // The list may be null when the response had no REF_CUR; the filtering rule and its
        // handling of null input are left to Utilities.getSelectedSchemes.
        return Utilities.getSelectedSchemes(fundType, rEFCUR)
    }
}
