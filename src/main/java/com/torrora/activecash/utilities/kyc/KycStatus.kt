/*
 * The three outcomes a KYC check can resolve to.
 */
package com.torrora.activecash.utilities.kyc

enum class KycStatus {
    VERIFIED,
    NOT_VERIFIED,
    UNDER_PROCESS
}
