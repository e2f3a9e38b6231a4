/*
 * Carries the schemes chosen for a purchase plus optional bank, payment, SIP, gateway, investor
 * and advisor details, all held in mutable properties.
 */
package com.torrora.activecash.ui.myProfile

import com.torrora.activecash.utilities.InvestorInfo
import com.torrora.activecash.utilities.PurchaseSchemeInfo

data class PurchaseInfo @JvmOverloads constructor(
    var schemes: List<PurchaseSchemeInfo>,
    var purchaseBank: PurchaseBank? = null,
    var paymentType: PaymentType? = null,
    var transactionType: TransactionType? = null,
    var sipForm: SipForm? = null,
    var paymentGateway: PaymentGateway? = null,
    var investorInfo: InvestorInfo? = null,
    var advisorMode: AdvisorMode? = null,
    var purchaseAdvisor: PurchaseAdvisor? = null
)
