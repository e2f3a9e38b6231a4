package com.torrora.activecash.utilities

/**
 * Every field may be null; the dates are kept as unparsed strings.
 */
data class OtmInfo(val startDate: String?, val expiryDate: String?, val otmAmount: String?)
