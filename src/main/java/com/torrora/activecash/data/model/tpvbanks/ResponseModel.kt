/*
 * Wraps a single Response, which defaults to an empty Response whose status is false.
 */
package com.torrora.activecash.data.model.tpvbanks

import androidx.annotation.Keep

@Keep
data class ResponseModel(

	@field:Keep
	val response: Response = Response()

)
