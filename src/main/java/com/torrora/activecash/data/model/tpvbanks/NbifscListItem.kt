/*
 * Describes one bank entry, with its name, an IFSC prefix and PG values, which Gson maps from JSON
 * and which is Parcelable.
 */
package com.torrora.activecash.data.model.tpvbanks

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All four fields default to null, so a partial JSON object still yields an item.
 */
@Keep
@Parcelize
data class NbifscListItem(

	@field:Keep
	@field:SerializedName("PG")
	val pG: String? = null,

	@field:SerializedName("PGCode")
	val pGCode: String? = null,

	@field:SerializedName("bankName")
	val bankName: String? = null,

	@field:SerializedName("IFSCPrefix")
	val iFSCPrefix: String? = null
) : Parcelable
