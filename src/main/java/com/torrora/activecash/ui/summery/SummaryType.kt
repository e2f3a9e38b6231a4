/*
 * Kinds of summary row; each ordinal also serves as the adapter view type.
 */
package com.torrora.activecash.ui.summery

enum class SummaryType {
    INVESTMENT_SUMMARY, FUND_SUMMARY
}
