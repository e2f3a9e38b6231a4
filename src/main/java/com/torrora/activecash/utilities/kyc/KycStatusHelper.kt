/*
 * Maps the raw KYCStatus code of a folio KYC lookup onto KycStatus: "Y" in any case gives
 * VERIFIED, "U" gives UNDER_PROCESS, and anything else, including null, gives NOT_VERIFIED.
 */
package com.torrora.activecash.utilities.kyc

import com.torrora.activecash.data.model.kyc.GetKycStatusByFolioOutputModel

class KycStatusHelper(val model: GetKycStatusByFolioOutputModel) {

    private fun isKycUnderProcess(): Boolean {
        return model.KYCStatus.equals("U", true)
    }

    private fun isKycVerified(): Boolean {
        return model.KYCStatus?.equals("Y", ignoreCase = true) ?: false
    }

    val kycStatus: KycStatus
        get() = when {
            isKycVerified() -> {
                KycStatus.VERIFIED
            }

            isKycUnderProcess() -> {
                KycStatus.UNDER_PROCESS
            }

            else -> {
                KycStatus.NOT_VERIFIED
            }
        }
}
