/*
 * One scheme entry from the SchemeDetails list, with three nullable strings filled by Gson from
 * their JSON keys.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This class must stay Parcelable because the parent's generated Parcelize code writes each list
 * element.
 */
@Keep
@Parcelize
data class SipSchemeDetailsItem(

	@SerializedName("SchemeReferenceId")
	@Keep
	val schemeReferenceId: String? = null,

	@SerializedName("SchemeCode")
	val schemeCode: String? = null,

	@SerializedName("SchemeTransNo")
	val schemeTransNo: String? = null
) : Parcelable
