/*
 * Carries the data for a pre-book switch request as one immutable value. Gson maps each property
 * to the JSON key named in its SerializedName, and Parcelize lets the same object be passed
 * between Android components inside a Bundle or Intent.
 */
package com.torrora.activecash.data.model.prebook

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String, amounts and flags included, so callers must format numbers and
 * flag values themselves. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor, and Gson uses it. Keys missing from parsed JSON therefore keep these defaults:
 * empty for most fields, a single space for Euin, and N for SwitchAllUnits. A null set explicitly
 * is left out of Gson output unless null serialization is turned on.
 */
@Parcelize
data class SavePreBookSwitchRequestReq(
    @SerializedName("SwitchType") val switchType: String? = "",
    @SerializedName("IsEuinChecked") val isEuinChecked: String? = "",
    @SerializedName("BrokerCode") val brokerCode: String? = "",
    @SerializedName("PurchaseAmount") val purchaseAmount: String? = "",
    @SerializedName("ExistingBalAmount") val existingBalAmount: String? = "",
    @SerializedName("SwitchAmount") val switchAmount: String? = "",
    @SerializedName("PurchaseId") val purchaseId: String? = "",
    @SerializedName("Euin")
    @Keep
    val euin: String? = " ",
    @SerializedName("InvestorMobileNo") val investorMobileNo: String? = "",
    @SerializedName("CampaignId") val campaignId: String? = "",
    @SerializedName("SchemeCode") val schemeCode: String? = "",
    @SerializedName("DeviceInfo") val deviceInfo: String? = "",
    @SerializedName("InvestorEmailId") val investorEmailId: String? = "",
    @SerializedName("SubBrokerCode") val subBrokerCode: String? = "",
    @SerializedName("Password") val password: String? = "",
    @SerializedName("IsDeclarionCheck") val isDeclarionCheck: String? = "",
    @SerializedName("PreBookCode") val preBookCode: String? = "",
    @SerializedName("AdvisorEmailId") val advisorEmailId: String? = "",
    @SerializedName("AdvisorMobileNo") val advisorMobileNo: String? = "",
    @SerializedName("FolioNo") val folioNo: String? = "",
    @SerializedName("TotalAmount") val totalAmount: String? = "",
    @SerializedName("ISUSPerson") val iSUSPerson: String? = "",
    @SerializedName("CampaignSource") val campaignSource: String? = "",
    @SerializedName("UserId") val userId: String? = "",
    @SerializedName("AdviceId") val adviceId: String? = "",
    @SerializedName("IsPreLogin") val isPreLogin: String? = "",
    @SerializedName("PreBookSchemeOption") val preBookSchemeOption: String? = "",
    @SerializedName("InvestorName") val investorName: String? = "",
    @SerializedName("OTP_Flag") val otpFlag: String? = "",
    @SerializedName("OTP_Flag_Value") val otpFlagValue: String? = "",
    @SerializedName("SwitchAllUnits") val switchAllUnits: String? = "N"
): Parcelable
