/*
 * Withdrawal modes for SWP; each mode pairs a fixed option string with string resources for its
 * transaction-type label and its mode label.
 */
package com.torrora.activecash.ui.withdrawal.swp

import androidx.annotation.StringRes
import com.torrora.activecash.R

enum class SwpTransactionType(val option: String, @StringRes val transactionTypeResId: Int, @StringRes val modeResId: Int) {
    FIXED(option = "Fixed", transactionTypeResId = R.string.swp_fixed, modeResId = R.string.fixed),
    APPRECIATION(option = "Appreciation Withdrawal", transactionTypeResId = R.string.swp_appreciation, modeResId = R.string.appreciation),
}
