/*
 * Mutable request payload pairing a method name with input; both default to empty.
 */
package com.torrora.activecash.data.model

import androidx.annotation.Keep

@Keep
data class RequestModel(
    @Keep var methodName: String = "",
    var input: String = ""
)
