/*
 * These are the two switch choices; null in the presenter means none.
 */
package com.torrora.activecash.ui.prebook.home

sealed class SwitchInvestmentOption {
    object ExistingInvestment : SwitchInvestmentOption()
    object AdditionalInvestment : SwitchInvestmentOption()
}
