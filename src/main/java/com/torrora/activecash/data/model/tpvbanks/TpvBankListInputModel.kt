/*
 * Carries one input string that Gson sends under the JSON key "input"; the class is Parcelable and
 * the value defaults to null.
 */
package com.torrora.activecash.data.model.tpvbanks

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TpvBankListInputModel(

	@field:Keep
	@field:SerializedName("input")
	val input: String? = null
) : Parcelable
