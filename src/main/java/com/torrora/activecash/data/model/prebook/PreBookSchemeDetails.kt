/*
 * Holds one prebook scheme's details, read by Gson into nullable strings, and converts them into
 * the smaller SimplePrebookScheme model.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import com.torrora.activecash.ui.prebook.register.SimplePrebookScheme
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreBookSchemeDetails(
    @SerializedName("PreBookCode")
    val preBookCode: String?= null,
    @SerializedName("Category")
    val category: String?= null,
    @SerializedName("PreBookName")
    val preBookName: String?= null,
    @SerializedName("PreBookFundName")
    val preBookFundName: String?= null,
    @SerializedName("PreBookFrequency")
    val preBookFrequency: String?= null,
    @SerializedName("EndDate")
    val endDate: String?= null,
    @SerializedName("StartDate")
    val startDate: String?= null,
    @SerializedName("PreBookOption")
    val preBookOption: String?= null,
    @SerializedName("Min_Investment")
    val minInvestment: String?= null,
    @SerializedName("SchemeCode")
    val schemeCode: String?= null,
    @SerializedName("SubCategory")
    val subCategory: String?= null,
    @SerializedName("IsDirect")
    val isDirect: String?= null,
    @SerializedName("Solution")
    val solution: String?= null,
    @SerializedName("Dividend")
    val dividend: String?= null,
): Parcelable {
    /**
     * Requires preBookFundName, preBookName, preBookCode, preBookOption and isDirect to be
     * non-null; if any of them is null, the !! throws NullPointerException, so call this only on
     * fully populated records.
     */
    fun toSimplePrebookScheme(): SimplePrebookScheme {
        // Fund name becomes shortName and scheme name becomes fullName; category, dates, minimum
        // investment, scheme code and the other fields are not carried over.
        return SimplePrebookScheme(
            shortName = preBookFundName !!,
            fullName = preBookName !!,
            prebookCode = preBookCode !!,
            schemeOption = preBookOption !!,
            isDirect = isDirect !!
        )
    }

}
