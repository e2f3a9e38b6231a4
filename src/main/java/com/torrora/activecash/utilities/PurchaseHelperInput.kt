/*
 * Bundles a purchase request's inputs (amount, advisor mode, transaction type, investor, schemes,
 * payment and SIP details) into one immutable value.
 */
package com.torrora.activecash.utilities

import com.torrora.activecash.ui.myProfile.AdvisorMode
import com.torrora.activecash.ui.myProfile.PaymentGateway
import com.torrora.activecash.ui.myProfile.PaymentType
import com.torrora.activecash.ui.myProfile.PurchaseBank
import com.torrora.activecash.ui.myProfile.TransactionType

/**
 * The last four fields default to null, so callers may omit them. Nothing here keeps isPrebook
 * consistent with whether prebookInfo is set.
 */
data class PurchaseHelperInput(
    val totalAmount: String,
    val isPrebook: Boolean,
    val advisorMode: AdvisorMode,
    val transactionType: TransactionType,
    val investorInfo: InvestorInfo,
    val prebookInfo: PrebookInfo?,
    val paymentBankInfo: PurchaseBank?,
    val schemes: List<PurchaseSchemeInfo>,
    val paymentGateway: PaymentGateway?,
    val paymentType: PaymentType?,
    val advisorInfo: AdvisorInfo?,
    val neftRtgsInfo: NeftRtgsInfo?,
    val sipInfo: SipInfo?,
    val isMinorDeclarationChk: String? = null,
    val otpFlag: String? = null,
    val otpFlagValue: String? = null,
    val allUnits:String?=null
)
