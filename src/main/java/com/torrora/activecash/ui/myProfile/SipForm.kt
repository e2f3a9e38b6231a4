/*
 * SIP start and end month-year plus investment date, parcelable via @Parcelize.
 */
package com.torrora.activecash.ui.myProfile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SipForm(
    val fromMonthYear: String,
    val toMonthYear: String,
    val investmentDate: String
) : Parcelable
