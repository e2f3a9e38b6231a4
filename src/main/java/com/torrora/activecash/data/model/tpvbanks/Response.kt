/*
 * Carries a status flag plus message, code, method and result strings, and every field has a
 * non-null default of empty or false.
 */
package com.torrora.activecash.data.model.tpvbanks

import androidx.annotation.Keep

@Keep
data class Response(

	@field:Keep
	val message: String = "",

	val messageCode: String = "",

	val methodName: String = "",

	val outhCode: String = "",

	val result: String = "",

	val status: Boolean = false
)
