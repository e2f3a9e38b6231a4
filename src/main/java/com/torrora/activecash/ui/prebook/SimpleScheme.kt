/*
 * Parcelable record of a scheme's name and amount as text; the optional codes default to empty and
 * the option defaults to Z.
 */
package com.torrora.activecash.ui.prebook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class SimpleScheme(
    val schemeName: String,
    val amount: String,
    val brokerCode: String = "",
    val euin: String = "",
    val isDirect: String = "",
    val schemeOption: String = "Z",
    val schemeCode: String = ""
) : Parcelable
