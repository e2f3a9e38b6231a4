/*
 * Holds the fields of one request as a Parcelable value that Gson turns into JSON, with each
 * property written under the key in its SerializedName rather than under its Kotlin name. The
 * Kotlin names, such as uTMParameters, can be changed freely, but the key strings must match what
 * the receiver expects. Every property defaults to null except isPrebook, which starts as "N" and
 * is the only var, so it can be changed after construction.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class, whose properties Gson reads by
 * reflection. Parcelize generates the parceling code from the constructor properties, so every
 * property type, including UTMParameters and PurSipSchemeDetailsItem, must itself be parcelable.
 */
@Keep
@Parcelize
data class SaveMultiPurchaseSIPRequest (


    @SerializedName("UTM_Parameters")
    @Keep
    val uTMParameters: UTMParameters? = null,

    @SerializedName("ModuleName")
    val moduleName: String? = null,

    @SerializedName("IsMinorDeclarationChk")
    val isMinorDeclarationChk: String? = null,

    @SerializedName("UsPerson")
    val usPerson: String? = null,

    @SerializedName("FolioNo")
    val folioNo: String? = null,

    @SerializedName("IsPreBook")
    var isPrebook: String = "N",

    @SerializedName("TotalAmount")
    val totalAmount: String? = null,

    @SerializedName("AdviceRefId")
    val adviceRefId: Int? = null,

    @SerializedName("AccRefNo")
    val accRefNo: String? = null,

    @SerializedName("ParentReferenceNo")
    val parentReferenceNo: String? = null,

    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("DeclarationCheck")
    val declarationCheck: String? = null,

    @SerializedName("CampaignHistoryID")
    val campaignHistoryID: String? = null,

    @SerializedName("PgReturnUrl")
    val pgReturnUrl: String? = null,

    @SerializedName("UserId")
    val userId: String? = null,

    @SerializedName("IsQuickInvest")
    val isQuickInvest: String? = null,

    @SerializedName("ClientIpAddress")
    val clientIpAddress: String? = null,


    @SerializedName("purSipSchemeDetails")
    @Keep
    val purSipSchemeDetails: List<PurSipSchemeDetailsItem?>? = null,

    @SerializedName("IsSIPEOTM")
    val isSIPEOTM: String? = null ,

    @SerializedName("MethodName")
    val methodName: String? = null,

    @SerializedName("PrimeFolioNo")
    val primeFolioNo: String? = null,

    @SerializedName("TaxStatusCode")
    val taxStatusCode: String? = null,

    @SerializedName("Affiliation")
    val affiliation: String? = null,

    @SerializedName("Password")
    val password: String? = null,

    @SerializedName("OTP_Flag")
    val otpFlag: String? = null,

    @SerializedName("OTP_Flag_Value")
    val otpFlagValue: String? = null


): Parcelable
