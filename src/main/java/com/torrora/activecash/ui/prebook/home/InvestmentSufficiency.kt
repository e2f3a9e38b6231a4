/*
 * Two-state sealed result: an investment is either sufficient or not.
 */
package com.torrora.activecash.ui.prebook.home

sealed class InvestmentSufficiency {
  object Sufficient : InvestmentSufficiency()
  object InSufficient : InvestmentSufficiency()
}
