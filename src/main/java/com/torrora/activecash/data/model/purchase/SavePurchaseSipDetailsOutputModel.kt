/*
 * Models the JSON reply from saving a SIP purchase: Gson matches each property to the key in its
 * SerializedName, and the null defaults leave any missing key as null. Scheme-level results arrive
 * as a nested list of SipSchemeDetailsItem, while flags such as IsPGProcess come as strings rather
 * than booleans. Being Parcelable, the object can travel between Android components in a Bundle.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SavePurchaseSipDetailsOutputModel(

	@SerializedName("UDP")
	@Keep
	val uDP: String? = null,

	@SerializedName("PaymentRefNo")
	val paymentRefNo: String? = null,

	@SerializedName("ReturnCode")
	val returnCode: String? = null,

	@SerializedName("TransReferenceNo")
	var transReferenceNo: String? = null,

	@SerializedName("ReturnMsg")
	val returnMsg: String? = null,

	@SerializedName("SchemeDetails")
	@Keep
	val schemeDetails: List<SipSchemeDetailsItem?>? = null,

	@SerializedName("URNNumber")
	val uRNNumber: String? = null,

	@SerializedName("TransactionDetails")
	val transactionDetails: String? = null,

	@SerializedName("TransNo")
	val transNo: String? = null,

	@SerializedName("ResponseText")
	val responseText: String? = null,

	@SerializedName("PaymentUrl")
	val paymentUrl: String? = null,

	@SerializedName("IsPGProcess")
	val isPGProcess: String? = null,

	@SerializedName("GuidNumber")
	@Keep
	var guidNumber: String? = null

) : Parcelable
