/*
 * Turns a displayed frequency label into its Swp subtype. It compares the label, ignoring case,
 * with each subtype's localized display string in the order daily, weekly, monthly, quarterly, and
 * the first match wins.
 */
package com.torrora.activecash.ui.withdrawal.swp

import android.content.res.Resources

object SwpFactory {

   @JvmStatic fun create(
      frequencyLabel: String,
      resources: Resources,
      formInitializer: FormInitializer
   ): Swp {

      lateinit var sipSwp: Swp

      when {
         resources.getString(DailySwp.DISPLAY_RES_ID).equals(frequencyLabel, true) -> {
            sipSwp = DailySwp(formInitializer)
         }
         resources.getString(WeeklySwp.DISPLAY_RES_ID).equals(frequencyLabel, true) -> {
            sipSwp = WeeklySwp(formInitializer)
         }
         resources.getString(MonthlySwp.DISPLAY_RES_ID).equals(frequencyLabel, true) -> {
            sipSwp = MonthlySwp(formInitializer)
         }
         resources.getString(QuarterlySwp.DISPLAY_RES_ID).equals(frequencyLabel, true) -> {
            sipSwp = QuarterlySwp(formInitializer)
         }
      }
      // If no label matched, sipSwp is never assigned, and reading it throws
      // UninitializedPropertyAccessException.
      return sipSwp
   }
}
