/*
 * Sealed base for the SWP frequency rules. Each subtype supplies its frequency code, its display
 * and error string resources, its selectable days, its end-date check and its form setup. Both
 * minimum-gap properties default to 0, so a subtype overrides only the one it checks.
 */
package com.torrora.activecash.ui.withdrawal.swp

import android.content.res.Resources
import com.torrora.activecash.R
import java.util.Date

sealed class Swp {
   abstract val frequency: String
   abstract val displayFreqResId: Int
   abstract val invalidToDateError: Int
   abstract fun getAllowedDays(monthYear: Date): Array<String>
   abstract fun isToDateValid(
      toDate: Date,
      fromDate: Date,
   ): Boolean
   abstract fun setUpForm()

   open val minDaysBwStartAndEnd = 0

   open val minMonthsBwStartAndEnd = 0

   val minDaysBeforeStart: Int = 7

   private val allowedDaysOfWeek = arrayOf(
      R.string.monday,
      R.string.tuesday,
      R.string.wednesday,
      R.string.thursday,
      R.string.friday
   )

   fun getAllowedDaysOfWeek(resources: Resources): Array<String> {
      // Resolves each resource ID against the given Resources, so the names follow the current
      // locale and cover Monday to Friday only.
      return allowedDaysOfWeek.map {
         resources.getString(it)
      }.toTypedArray()
   }

   companion object {
      private val particularDays = arrayOf("1", "7", "10", "14", "20", "21", "28")
      const val WITHDRAWAL_AMOUNT_FOR_APPRECIATION = "0.01"

      /**
       * Returns the shared array itself rather than a copy.
       */
      fun getParticularDays() = particularDays
   }
}
