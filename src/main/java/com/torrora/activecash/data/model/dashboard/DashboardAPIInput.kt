/*
 * Bundles the inputs for the dashboard's folio scheme summary and prebook scheme details calls;
 * the summary input is required, and prebook defaults to null.
 */
package com.torrora.activecash.data.model.dashboard

import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsInputModel

data class DashboardAPIInput(
    val getFolioSchemeSummaryInputModel: GetFolioSchemeSummaryInputModel,
    val prebookSchemeDetailsInputModel: PrebookSchemeDetailsInputModel? = null
)
