/*
 * Holds the values returned after a login; when nothing is set, text fields stay empty and the
 * numbers stay zero.
 */
package com.torrora.activecash.data.model.login

import androidx.annotation.Keep

@Keep
data class LoginResult(
    @Keep var authCode: String = "",
    var createdDate: String = "",
    var daysRemainingForRating: Int = 0,
    var guid: String = "",
    var modifiedDate: String = ""
)
