/*
 * Carries a summary's type and fund type, plus optional fund-details and investment-summary lists.
 * Both lists start as null. @JvmOverloads lets Java callers omit these trailing lists.
 */
package com.torrora.activecash.ui.summery

import com.torrora.activecash.data.model.SummeryScreenObject
import com.torrora.activecash.funds.FundType

data class SummaryData @JvmOverloads constructor(
    val summaryType: SummaryType,
    val fundType: FundType,
    var fundDetailsList: List<FundDetails>? = null,
    var summeryScreenObjects:List<SummeryScreenObject>? = null
)
