/*
 * Rules for daily SWP: any day of the chosen month can be picked, and the end date must come at
 * least 7 days after the start. Form setup is delegated to formInitializer.setUpDailyForm.
 */
package com.torrora.activecash.ui.withdrawal.swp

import com.torrora.activecash.R
import com.torrora.activecash.utilities.Utilities
import java.util.Calendar
import java.util.Date

class DailySwp(
   private val formInitializer: FormInitializer
): Swp() {

   override val frequency: String
      get() = "BZ"

   override val minDaysBwStartAndEnd: Int
      get() = 7

   override val displayFreqResId: Int
      get() = DISPLAY_RES_ID

   override val invalidToDateError: Int
      get() = R.string.swp_to_date_must_be_7_days_from_start

   // Last day of the month that contains monthYear
   private fun getMaxDateOf(monthYear: Date): Int {
      val instance = Calendar.getInstance()
      instance.time = monthYear
      // For a date in April, this moves into May, sets day 1, and steps back one day to April 30,
      // so the method returns 30.
      instance.add(Calendar.MONTH, 1)
      instance.set(Calendar.DATE, 1)
      instance.add(Calendar.DATE, -1)
      return instance.get(Calendar.DATE)
   }

   override fun getAllowedDays(monthYear: Date): Array<String> {
      val maxDays = getMaxDateOf(monthYear)
      // Gives the day numbers as strings from "1" up to the month's length, for example "1" to
      // "30" for April.
      return (1..maxDays).toList().map { it.toString() }.toTypedArray()
   }

   override fun isToDateValid(
      toDate: Date,
      fromDate: Date,
   ): Boolean {
      // Counts days from fromDate to toDate through Utilities, and the gap must be at least
      // minDaysBwStartAndEnd, which is 7.
      return Utilities.getDifferenceInDays(
         fromDate,
         toDate
      ) >= minDaysBwStartAndEnd
   }

   override fun setUpForm() {
      formInitializer.setUpDailyForm()
   }

   companion object {
      const val DISPLAY_RES_ID = R.string.daily
   }
}
