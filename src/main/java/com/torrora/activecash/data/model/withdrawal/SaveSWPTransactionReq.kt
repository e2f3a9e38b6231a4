package com.torrora.activecash.data.model.withdrawal

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One SWP registration, built positionally by ApiHelper.createSwpInput; unset slots stay null and
 * Gson leaves them out of the body.
 */
@Parcelize
data class SaveSWPTransactionReq(
    @SerializedName("OTP_Flag") val otpFlag: String?,
    @SerializedName("OTP_Flag_Value") val otpFlagValue: String?,
    @SerializedName("BrokerCode") val brokerCode: String?,
    @SerializedName("EUIN") val euin: String?,
    @SerializedName("EUINDeclaration") val euinDeclaration: String?,
    @SerializedName("RIACode") val riaCode: String?,
    @SerializedName("SWPType") val swpType: String?,
    @SerializedName("Frequency") val frequency: String?,
    @SerializedName("NoOfInstallments") val noOfInstallments: String?,
    @SerializedName("ToDate") val toDate: String?,
    @SerializedName("Source") val source: String?,
    @SerializedName("UDP") val udp: String?,
    @SerializedName("UDP1") val udp1: String?,
    @SerializedName("UDP2") val udp2: String?,
    @SerializedName("UDP3") val udp3: String?,
    @SerializedName("SchemeCode") val schemeCode: String?,
    @SerializedName("SchemeName") val schemeName: String?,
    @SerializedName("SchemeOption") val schemeOption: String?,
    @SerializedName("Channel") val channel: String?,
    @SerializedName("SubBrokerCode") val subBrokerCode: String?,
    @SerializedName("ActiveFolioNo") val activeFolioNo: String?,
    @SerializedName("Campaign") val campaign: String?,
    @SerializedName("PageURL") val pageURL: String?,
    @SerializedName("SessionId") val sessionId: String?,
    @SerializedName("FilterFor") val filterFor: String?,
    @SerializedName("Units") val units: String?,
    @SerializedName("Amount") val amount: String?,
    @SerializedName("ModuleName") val moduleName: String?,
    @SerializedName("MethodName") val methodName: String?,
    @SerializedName("WeekDay") val weekDay: String?,
    @SerializedName("DeviceId") val deviceId: String?,
    @SerializedName("GoogleAdID") val googleAdID: String?,
    @SerializedName("ToMonthYear") val toMonthYear: String?,
    @SerializedName("AuthCode") val authCode: String?,
    @SerializedName("ServerIpAddress") val serverIpAddress: String?,
    @SerializedName("UserName") val userName: String?,
    @SerializedName("FromDate") val fromDate: String?,
    @SerializedName("TransactionType") val transactionType: String?,
    @SerializedName("PrimeFolioNo") val primeFolioNo: String?,
    @SerializedName("Trans_No") val transNo: String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("UDP4") val udp4: String?,
    @SerializedName("UDP5") val udp5: String?,
    @SerializedName("IsDeclarationCheck") val isDeclarationCheck: String?,
    @SerializedName("UsPerson") val usPerson: String?,
    @SerializedName("FromMonthYear") val fromMonthYear: String?,
    @SerializedName("InvestorName") val investorName: String?,
    @SerializedName("EmailId") val emailId: String?,
    @SerializedName("UserId") val userId: String?,
    @SerializedName("MobileNo") val mobileNo: String?,
    @SerializedName("IsDirect") val isDirect: String?,
    @SerializedName("TaxStatusCode") val taxStatusCode: String?,
    @SerializedName("WDOption") val wDOption: String?,
    @SerializedName("IsMinorDeclarationChk") val isMinorDeclarationChk: String?
) : Parcelable
