/*
 * Holds a purchase id and five UTM values, which Gson reads and writes under the capitalised JSON
 * keys given in SerializedName; the class is Parcelable so it can travel in Android bundles.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null and
 * does not cause a failure.
 */
@Keep
@Parcelize
data class UTMParameters(

	@field:Keep
	@field:SerializedName("PurchaseId")
	val purchaseId: Int? = null,

	@field:SerializedName("Utm_campaign")
	val utmCampaign: String? = null,

	@field:SerializedName("Utm_medium")
	val utmMedium: String? = null,

	@field:SerializedName("Utm_content")
	val utmContent: String? = null,

	@field:SerializedName("Utm_source")
	val utmSource: String? = null,

	@field:SerializedName("Utm_term")
	val utmTerm: String? = null
) : Parcelable
