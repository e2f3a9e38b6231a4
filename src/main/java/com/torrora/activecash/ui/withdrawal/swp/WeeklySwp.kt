/*
 * Weekly Swp variant: the allowed days come from getParticularDays whatever month is passed. The
 * to-date must fall at least two months after the from-date, and form setup is delegated to the
 * injected FormInitializer.
 */
package com.torrora.activecash.ui.withdrawal.swp

import com.torrora.activecash.R
import com.torrora.activecash.utilities.Utilities
import java.util.Date

class WeeklySwp(private val formInitializer: FormInitializer): Swp() {
    override fun getAllowedDays(monthYear: Date): Array<String> = getParticularDays()
    override val frequency = "OW"
    override val displayFreqResId = DISPLAY_RES_ID
    override val minMonthsBwStartAndEnd = 2
    override val invalidToDateError = R.string.swp_to_date_must_be_2_months_from_start
    override fun isToDateValid(toDate: Date, fromDate: Date, ): Boolean {
        // For example, a gap of 1 month returns false and a gap of 2 returns true.
        return Utilities.getDifferenceInMonths(toDate, fromDate) >= minMonthsBwStartAndEnd
    }

    override fun setUpForm() {
        formInitializer.setUpWeeklyForm()
    }

    companion object {
        @JvmField
        val DISPLAY_RES_ID = R.string.weekly
    }
}
