/*
 * Immutable holder for a UTR number, an account number and image strings.
 */
package com.torrora.activecash.utilities

data class NeftRtgsInfo(
    val uTRNumber: String,
    val imgString: String,
    val imgType: String,
    val imgSize: String,
    val aBSLAccountNo: String
)
