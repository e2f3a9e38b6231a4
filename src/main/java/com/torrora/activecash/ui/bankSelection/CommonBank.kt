/*
 * Bank account record made Parcelable by @Parcelize so it can travel in a Bundle or Intent; @Keep
 * retains it under code shrinking.
 */
package com.torrora.activecash.ui.bankSelection

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CommonBank(
    @Keep
    var bankName: String?,
    var bankAccountNo: String?,
    var IFSCCode: String? = null,
    var isSelected: Boolean = false
) : Parcelable
