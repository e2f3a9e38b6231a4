/*
 * Rules for monthly SWP: only the fixed day list from Swp can be picked, and the end date must be
 * at least 6 months after the start, measured by Utilities.getDifferenceInMonths.
 */
package com.torrora.activecash.ui.withdrawal.swp

import com.torrora.activecash.R
import com.torrora.activecash.utilities.Utilities
import java.util.Date

class MonthlySwp(
   private val formInitializer: FormInitializer
): Swp() {

   override val frequency: String
      get() = "OM"

   override val displayFreqResId: Int
      get() = DISPLAY_RES_ID

   override val minMonthsBwStartAndEnd: Int
      get() = 6

   override fun getAllowedDays(monthYear: Date): Array<String> {
      return getParticularDays()
   }

   override fun isToDateValid(
      toDate: Date,
      fromDate: Date,
   ): Boolean {
      // Arguments are passed in (toDate, fromDate) order, and the result must reach
      // minMonthsBwStartAndEnd, which is 6.
      return Utilities.getDifferenceInMonths(
         toDate,
         fromDate,
      ) >= minMonthsBwStartAndEnd
   }

   override fun setUpForm() {
      formInitializer.setUpMonthlyForm()
   }

   override val invalidToDateError: Int
      get() = R.string.swp_to_date_must_be_6_months_from_start

   companion object {
      const val DISPLAY_RES_ID = R.string.monthly
   }
}
