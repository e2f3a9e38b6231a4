/*
 * Parcelable value of three required strings, passable through Android bundles and intents.
 */
package com.torrora.activecash.ui.myProfile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NeftRtgsForm(
    val utr: String,
    val abslAccNo: String,
    val fileName: String
) : Parcelable
