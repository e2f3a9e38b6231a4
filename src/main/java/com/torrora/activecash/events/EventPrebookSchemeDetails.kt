/*
 * Holds nullable prebook scheme details and a nullable error model, plus an isError flag
 * describing the outcome.
 */
package com.torrora.activecash.events

import com.torrora.activecash.data.model.ErrorModel
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel

data class EventPrebookSchemeDetails (
    val prebookSchemeDetailsOutputModel: PrebookSchemeDetailsOutputModel?,
    val errorModel: ErrorModel?,
    val isError: Boolean
)
