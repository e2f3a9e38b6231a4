/*
 * Enumerates three funds, each pairing a full and a short display-name string resource with a fund
 * code string; being a Parcelable enum, a value can travel in Android bundles.
 */
package com.torrora.activecash.funds

import android.os.Parcelable
import androidx.annotation.StringRes
import com.torrora.activecash.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FundType(@StringRes val fundNameRes: Int,@StringRes val shortFundNameRes: Int, val fundCode: String) : Parcelable {
    LiquidFund(R.string.birla_sunlife_cash_manager, R.string.absl_liquid_fund, "153"),
    OverNightFund(R.string.birla_sunlife_overnight_fund,  R.string.absl_overnight_fund, "157"),
    LowDurationFund(R.string.birla_sunlife_low_duration_fund,  R.string.absl_low_duration_fund, "43")
}
