/*
 * Pairs a TPV bank list result with a multiple bank mandate response so both travel together as
 * one value.
 */
package com.torrora.activecash.ui.myProfile

import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse

data class ZipTpvBankMandatePojo (
    val tpvBankListOutputModel: TpvBankListOutputModel,
    val multipleBankMandateResponse: GetMultipleBankMandateResponse
)
