/*
 * Form setup hooks, one for each frequency, called from the setUpForm implementations of Swp
 * subtypes.
 */
package com.torrora.activecash.ui.withdrawal.swp

interface FormInitializer {
   fun setUpWeeklyForm()
   fun setUpMonthlyForm()
   fun setUpQuarterlyForm()
   fun setUpDailyForm()
}
