/*
 * Builds the request bodies sent to the remote services by filling a request object with user
 * credentials and call-specific values, then wrapping it in the matching input model. Each builder
 * is a stateless function, so they can be called in any order, and the credentials come either
 * from a UserDetailModel or from explicit arguments. Several builders pass long positional
 * argument lists where unused fields are null, so the position of every argument must match the
 * request constructor's parameter order. Blank optional values are replaced with fixed
 * placeholders before sending.
 */
package com.torrora.activecash.data.remote

import com.torrora.activecash.data.model.UserDetailModel
import com.torrora.activecash.data.model.folioschemesummary.GetDashboardReq
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel
import com.torrora.activecash.data.model.purchase.PurSipSchemeDetailsItem
import com.torrora.activecash.data.model.purchase.SaveMultiPurchaseSIPRequest
import com.torrora.activecash.data.model.purchase.SavePaymentBankInputModel
import com.torrora.activecash.data.model.purchase.SavePaymentBankReq
import com.torrora.activecash.data.model.purchase.SavePaymentStatusInputModel
import com.torrora.activecash.data.model.purchase.SavePaymentStatusReq
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsInputModel
import com.torrora.activecash.data.model.withdrawal.SaveSWPTransactionReq
import com.torrora.activecash.data.model.withdrawal.SwpInputModel

import kotlin.jvm.JvmStatic

object ApiHelper {

    @JvmStatic
    fun createGetFolioSchemeSummaryInput(
        mFolioNumber: String,
        userModel: UserDetailModel
    ): GetFolioSchemeSummaryInputModel {
        val req = GetDashboardReq().apply {
            userId = userModel.getmUserId()
            password = userModel.getmUserPassword()
            // Only the folio is set here, while the PAN variant below sets pPANNO instead, so a
            // request carries one lookup key and leaves the other at the model's default.
            pFOLIONO = mFolioNumber
        }
        return GetFolioSchemeSummaryInputModel(req)
    }

    @JvmStatic
    fun createGetFolioSchemeSummaryInputPan(
        pan: String,
        userModel: UserDetailModel
    ): GetFolioSchemeSummaryInputModel {
        val req = GetDashboardReq().apply {
            userId = userModel.getmUserId()
            password = userModel.getmUserPassword()
            pPANNO = pan
        }
        return GetFolioSchemeSummaryInputModel(req)
    }

    @JvmStatic
    fun createSavePaymentBankInput(
        folio: String,
        guid: String,
        bankName: String,
        bankCode: String?,
        paymentGateway: String,
        paymentType: String,
        accountNumber: String,
        userId: String?,
        password: String?,
        razorOrderId: String?,
        uTRNumber: String?,
        imgString: String?,
        imgType: String?,
        imgSize: String?,
        aBSLAccountNo: String?
    ): SavePaymentBankInputModel {

        // A missing order id is sent as "none", other missing values as empty strings
        val razor = if (razorOrderId.isNullOrBlank()) "none" else razorOrderId
        val utr = if (uTRNumber.isNullOrBlank()) "" else uTRNumber

        val imgS = if (imgString.isNullOrBlank()) "" else imgString
        val imgExt = if (imgType.isNullOrBlank()) "" else imgType
        val imgSz = if (imgSize.isNullOrBlank()) "" else imgSize

        val absNo = if (aBSLAccountNo.isNullOrBlank()) "" else aBSLAccountNo

        // Arguments are positional: the literal "Y" and the literal "none" fill fixed fields, and
        // bankCode is passed through even when null, unlike the normalized values above.
        val req = SavePaymentBankReq(
            bankName, imgExt, "", null, null, null, null, paymentGateway, null, null,
            paymentType, "Y", password, null, null, utr, absNo, null, "none", null,
            bankCode, folio, imgS, accountNumber, userId, guid, imgSz, razor
        )

        return SavePaymentBankInputModel(req)
    }

    @JvmStatic
    fun createSavePaymentStatusInput(
        paymentStatus: String,
        additionalInfo: String,
        paymentRefNo: String,
        pGReferenceNo: String,
        userId: String,
        userPassword: String
    ): SavePaymentStatusInputModel {

        // Blank text becomes "none" here, e.g. an additionalInfo of "  " is sent as "none", while
        // paymentStatus and the credentials are passed as given.
        val info = if (additionalInfo.isBlank()) "none" else additionalInfo
        val refNo = if (paymentRefNo.isBlank()) "none" else paymentRefNo
        val pgRefNo = if (pGReferenceNo.isBlank()) "none" else pGReferenceNo

        // The constructor order differs from this method's parameter order, so the reference
        // number comes first and the status fifth.
        val req = SavePaymentStatusReq(refNo, info, userId, pgRefNo, paymentStatus, userPassword)
        return SavePaymentStatusInputModel(req)
    }

    @JvmStatic
    fun createSavePurchaseSipRequest(
        totalAmount: String,
        folio: String,
        purSipSchemeDetails: List<PurSipSchemeDetailsItem>,
        userId: String,
        password: String,
        isPrebook: Boolean,
        isMinorDeclarationChk: String? = null,
        otpFlag: String? = null,
        otpFlagValue: String? = null
    ): SavePurchaseSipDetailsInputModel {

        val prebookSwitch = if (isPrebook) "Y" else "N"

        // The folio is placed in two separate positions of the request and the prebook flag "Y" or
        // "N" in the sixth, while the optional declaration and OTP values stay null when callers
        // omit them.
        val reqCsPurRequest = SaveMultiPurchaseSIPRequest(
            null, null, isMinorDeclarationChk, null, folio, prebookSwitch, totalAmount,
            null, null, null, null, null, null, null, userId, null, null,
            purSipSchemeDetails, null, null, folio, null, null, password, otpFlag, otpFlagValue
        )

        return SavePurchaseSipDetailsInputModel(reqCsPurRequest)
    }

    @JvmStatic
    fun createSwpInput(
        otpFlag: String,
        otpFlagValue: String,
        folio: String,
        userDetails: UserDetailModel,
        schemeCode: String,
        isDirect: String?,
        wDOption: String,
        fromMonthYear: String,
        toMonthYear: String?,
        amount: String?,
        frequency: String,
        fromDate: String,
        dailyEndDate: String?,
        weekDay: String?,
        brokerCode: String? = null,
        subBrokerCode: String? = null
    ): SwpInputModel {

        val userId = userDetails.getmUserId()
        val password = userDetails.getmUserPassword()

        // The folio again fills two positions, userId and password come from userDetails rather
        // than from arguments, and the broker fields stay null unless supplied.
        val req = SaveSWPTransactionReq(
            otpFlag, otpFlagValue, brokerCode, null, null, null, null, frequency, null, dailyEndDate,
            null, null, null, null, null, schemeCode, null, null, null, subBrokerCode,
            folio, null, null, null, null, null, amount, null, null, weekDay,
            null, null, toMonthYear, null, null, null, fromDate, null, folio, null,
            password, null, null, null, null, fromMonthYear, null, null, userId, null,
            isDirect, null, wDOption, null
        )

        return SwpInputModel(req)
    }

    @JvmStatic
    fun getTotalAmount(schemeDetails: List<PurSipSchemeDetailsItem>): Int {
        // Sums the scheme amounts as whole numbers and treats a null or unparsable amount as 0,
        // e.g. "500", "abc" and "250.5" give 500. The Int sum wraps silently if the total passes
        // Int.MAX_VALUE.
        var totalAmount = 0
        schemeDetails.forEach { purSipItems ->
            totalAmount += (purSipItems.amount?.toIntOrNull() ?: 0)
        }
        return totalAmount
    }

}
