/*
 * Carries a prebook request's amounts, switch type and scheme codes as one immutable value.
 */
package com.torrora.activecash.utilities

import com.torrora.activecash.ui.prebook.SwitchType

/**
 * Amounts stay strings; nothing here parses or checks them.
 */
data class PrebookInfo(
        val totalAmountAfterPurchase: String,
        val switchAmount: String,
        val purchaseAmount: String,
        val existingBalAmount: String,
        val switchType: SwitchType,
        val fromSchemeCode: String,
        val toSchemeCode: String,
        val prebookSchemeOption: String)
