/*
 * Groups three results, the TPV bank list, the multiple bank mandate response and the last
 * transaction, into one immutable value so they travel together as one object.
 */
package com.torrora.activecash.ui.myProfile

import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse

data class ZipTpvBankMandateLastTransPojo(
    val tpvBankListOutputModel: TpvBankListOutputModel,
    val multipleBankMandateResponse: GetMultipleBankMandateResponse,
    val lastTransactionOutputModel: LastTransactionOutputModel
)
