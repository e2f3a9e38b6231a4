/*
 * Parcelable record of a folio, NRI flag, source scheme, switch type and minimum allowed amount,
 * so it can travel inside an Android Bundle.
 */
package com.torrora.activecash.ui.prebook.register

import android.os.Parcelable
import com.torrora.activecash.ui.prebook.SimpleScheme
import com.torrora.activecash.ui.prebook.SwitchType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrebookData(val folio: String, val isNri: Boolean, val fromScheme: SimpleScheme, val switchType: SwitchType, val minAllowedAmount: Int) : Parcelable
