/*
 * Holds a fixed feature flag and a time window parsed once from English-locale strings.
 * isNfoAvailableNow reports whether the current moment lies inside that window.
 */
package com.torrora.activecash.ui.prebook.banner

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NfoBannerDetails {

    companion object {
        const val isEnabled = false
        private const val DATE_PATTERN = "dd-MMM-yyyy hh:mma"
        private val startDate = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse("15-Nov-2021 12:00AM")!!
        private val endDate = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse("29-Nov-2021 11:59PM")!!

        @JvmStatic
        fun isNfoAvailableNow(): Boolean {
            val currentDate = Date()
            // Both ends are inclusive: the time must be at or after the start and at or before the
            // end.
            return (currentDate.after(startDate) || currentDate == startDate) &&
                    (currentDate.before(endDate) || currentDate == endDate)
        }
    }
}
