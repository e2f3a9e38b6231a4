package com.torrora.activecash.utilities.prebook

import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsOutputModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object PrebookHelper {
    /**
     * @param prebookSchemesModel input model contains Prebooking date as string &
     * @return returns true if the prebook available otherwise false
     */
    @JvmStatic
    fun isPrebookAllowed(prebookSchemesModel: PrebookSchemeDetailsOutputModel): Boolean {
        return if (prebookSchemesModel.preBookSchemeDetails.isNullOrEmpty()) {
            false
        } else {
            // Returns true on the first scheme whose window contains now, so later schemes are not
            // checked.
            for (model in prebookSchemesModel.preBookSchemeDetails!!) {
                if (isTodayBetween(model.startDate, model.endDate)) {
                    return true
                }
            }

            false
        }
    }

    /**
     * @param startDate start date of Prebooking as string
     * @param endDate end date of Prebooking as string
     */
    private fun isTodayBetween(startDate: String?, endDate: String?): Boolean {
        var found = false
        //Parsing the date
        val formatter = SimpleDateFormat("dd-MMM-yyyy hh:mma", Locale.ENGLISH)
        try {
            val startDateType = formatter.parse(startDate)
            val endDateType = formatter.parse(endDate)
            //Get today date
            val currentDate = Date()

            // Both bounds are exclusive, so a current time equal to the start or end counts as
            // closed. A date that fails to parse is only logged, so that scheme counts as closed
            // and the others are still tried.
            if (currentDate.after(startDateType) && currentDate.before(endDateType)) {
                found = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return found
    }
}
