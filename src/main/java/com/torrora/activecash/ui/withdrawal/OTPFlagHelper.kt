/*
 * Builds an OTPFlag that describes which contact channels hold a non-blank value. The type is a
 * one-letter flag for both, mobile only or email only, and the value holds the matching contact
 * text, comma-joined when both exist. Both fields are recomputed from the same checks on each
 * access, so they always agree.
 */
package com.torrora.activecash.ui.withdrawal

class OTPFlagHelper(
    val mobile: String?,
    val email: String?
) {
    private val type: String
        get() = if (isMobileAvailable() && isEmailAvailable()) {
            FLAG_FOR_BOTH
        } else if(isMobileAvailable()) {
            FLAG_FOR_MOBILE
        } else if(isEmailAvailable()) {
            FLAG_FOR_EMAIL
        } else {
            ""
        }

    private val value: String
        get() {
            // For example, mobile "98" with email " " counts as mobile only, which gives type "M"
            // and value "98". When neither channel is present, type and value are both empty.
            return if (isMobileAvailable() && isEmailAvailable()) {
                "$mobile,$email"
            } else if(isMobileAvailable()) {
                mobile ?: ""
            } else if(isEmailAvailable()) {
                email ?: ""
            } else {
                ""
            }
        }

    private fun isEmailAvailable(): Boolean = email?.isNotBlank() == true

    private fun isMobileAvailable(): Boolean = mobile?.isNotBlank() == true

    fun getOTPFlag(): OTPFlag {
        return OTPFlag(type = type, value = value)
    }

    companion object {
        private const val FLAG_FOR_BOTH = "B"
        private const val FLAG_FOR_MOBILE = "M"
        private const val FLAG_FOR_EMAIL = "E"
    }
}
