/*
 * Holds the values sent with a login request; every field has a default, so an empty instance can
 * be built.
 */
package com.torrora.activecash.data.model.login

import androidx.annotation.Keep

@Keep
data class LoginRequestModel(
    @Keep var IMEI: String = "",
    var IPAddress: String = "",
    var OS: String = "",
    var PANNumber: String = "",
    var deviceId: String = "",
    var isActive: Int = 0
)
