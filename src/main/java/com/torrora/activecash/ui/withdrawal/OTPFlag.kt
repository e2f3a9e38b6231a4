package com.torrora.activecash.ui.withdrawal

/**
 * OTP delivery flag ("B", "M", "E" or "") and the contact details it goes to.
 */
data class OTPFlag(val type: String, val value: String)
