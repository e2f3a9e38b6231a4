/*
 * Holds one scheme entry of a SIP purchase as a Gson-mapped, parcelable value. Gson fills each
 * property from the JSON key named in its SerializedName, and Parcelize generates the Parcelable
 * code needed to pass instances between Android components. Every parameter has a default, so
 * Kotlin emits a no-argument constructor and any absent key keeps its default.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing this class, whose fields Gson reaches only by reflection. The
 * first nine properties are var and can be edited after parsing; the bank and SIP schedule ones
 * are fixed.
 */
@Keep
@Parcelize
data class PurSipSchemeDetailsItem(
    @SerializedName("BrokerCode") @Keep var brokerCode: String = "",
    @SerializedName("IsDirect") var isDirect: String? = null,
    @SerializedName("RIACode") var riaCode: String = "",
    @SerializedName("EUIN") var eUIN: String = "",
    @SerializedName("SchemeCode") var schemeCode: String? = null,
    @SerializedName("Amount") var amount: String? = null,
    @SerializedName("EUINdeclaration") var eUINdeclaration: String? = null,
    @SerializedName("SchemeName") var schemeName: String? = null,
    @SerializedName("TransType") var transType: String? = null,
    @SerializedName("SubBrokerCode") val subBrokerCode: String? = null,
    @SerializedName("SchemeOption") val schemeOption: String? = null,
    @SerializedName("SIP_IsFirstInstallment") val isFirstInstallment: String? = null,
    @SerializedName("SIPFrequency") val sIPFrequency: String? = null,
    @SerializedName("SipWeekDay") val sipWeekDay: String? = null,
    @SerializedName("SIPInvestmentDate") val sIPInvestmentDate: String? = null,
    @SerializedName("SIPFromPeriod") val sIPFromPeriod: String? = null,
    @SerializedName("SIPToPeriod") val sIPToPeriod: String? = null,
    @SerializedName("SIPFirstInstallmentAmount") val sIPFirstInstallmentAmount: String? = null,
    @SerializedName("SIP_OTMorBiller") val sipOtmOrBiller: String? = null,
    @SerializedName("SIP_IFSCCode") val sipIFSCCode: String? = null,
    @SerializedName("SIP_AcctNumber") val sipAcctNumber: String? = null,
    @SerializedName("SIP_BankName") val sIPBankName: String? = null,
    @SerializedName("SIP_BankBranch") val sIPBankBranch: String? = null,
    @SerializedName("SIP_BankCity") val sIPBankCity: String? = null,
    @SerializedName("SIP_AcctType") val sipAcctType: String? = null
) : Parcelable
