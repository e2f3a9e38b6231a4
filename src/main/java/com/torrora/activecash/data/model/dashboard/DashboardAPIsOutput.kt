/*
 * Pairs the folio scheme summary event with a nullable prebook scheme details event, which has no
 * default and must be passed.
 */
package com.torrora.activecash.data.model.dashboard

import com.torrora.activecash.events.EventFolioSchemeSummary
import com.torrora.activecash.events.EventPrebookSchemeDetails

data class DashboardAPIsOutput(
    val eventFolioSchemeSummary: EventFolioSchemeSummary,
    val eventPrebookSchemeDetails: EventPrebookSchemeDetails?
)
