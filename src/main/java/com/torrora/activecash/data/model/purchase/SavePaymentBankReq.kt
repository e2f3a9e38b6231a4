/*
 * Holds the fields of a payment-bank save request so that Gson can turn it into JSON under the
 * exact key names given in each SerializedName, and so that it can be passed between Android
 * components as a Parcelable whose parcel code the Parcelize plugin generates from the constructor
 * properties.
 */
package com.torrora.activecash.data.model.purchase

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming or removing the class, which matters because Gson finds
 * the fields and their annotations by reflection. Fields that default to an empty string are
 * always written, while with Gson's default settings null fields are left out of the JSON.
 */
@Parcelize
@Keep
data class SavePaymentBankReq(
    @SerializedName("BankName") @Keep val bankName: String? = null,
    @SerializedName("ImgType") val imgType: String = "",
    @SerializedName("UsPerson") val usPerson: String = "",
    @SerializedName("UDP5") val uDP5: String? = null,
    @SerializedName("UDP4") val uDP4: String? = null,
    @SerializedName("UDP3") val uDP3: String? = null,
    @SerializedName("UDP2") val uDP2: String? = null,
    @SerializedName("PaymentGateway") val paymentGateway: String? = null,
    @SerializedName("ClientIpAddress") val clientIpAddress: String? = null,
    @SerializedName("UDP1") val uDP1: String? = null,
    @SerializedName("PaymentType") val paymentType: String? = null,
    @SerializedName("IsDeclarationCheck") val isDeclarationCheck: String? = null,
    @SerializedName("Password") val password: String? = null,
    @SerializedName("UDP") val uDP: String? = null,
    @SerializedName("OS") val oS: String? = null,
    @SerializedName("UTRNumber") val uTRNumber: String = "",
    @SerializedName("ABSLAccountNo") val aBSLAccountNo: String = "",
    @SerializedName("RefNo") val refNo: String? = null,
    @SerializedName("VPAAddress") val vPAAddress: String? = null,
    @SerializedName("IMEI") val iMEI: String? = null,
    @SerializedName("BankCode") val bankCode: String? = null,
    @SerializedName("FolioNo") val folioNo: String? = null,
    @SerializedName("ImgString") val imgString: String = "",
    @SerializedName("AccountNumber") val accountNumber: String? = null,
    @SerializedName("UserId") val userId: String? = null,
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("ImgSize") val imgSize: String = "",
    @SerializedName("RazorOrderId") val razorOrderId: String = ""
) : Parcelable
