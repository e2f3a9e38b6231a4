/*
 * Bundles the request models for the parallel calls; callTpvAndBankMandateAPIs reads only the
 * first two fields, while callTpvBankMandateBankLastBrokerApis uses all three.
 */
package com.torrora.activecash.data.remote

import com.torrora.activecash.data.model.tpvbanks.TpvBankListInputModel
import com.torrora.activecash.data.model.transaction.LastTransactionInputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest

data class PaymentDataInitializerInput(
    val tpvBankInput: TpvBankListInputModel,
    val multipleBankMandateInput: GetMultipleBankMandateRequest,
    val lastTransactionBrokerInput: LastTransactionInputModel
)
