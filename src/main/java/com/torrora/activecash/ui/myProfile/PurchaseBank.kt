/*
 * Mutable holder of seven nullable bank fields that default to null; @JvmOverloads gives Java
 * callers a constructor for each leading run of them.
 */
package com.torrora.activecash.ui.myProfile

import kotlin.jvm.JvmOverloads

data class PurchaseBank @JvmOverloads constructor(
    var accountNo: String? = null,
    var ifsc: String? = null,
    var pgCode: String? = null,
    var name: String? = null,
    var branch: String? = null,
    var city: String? = null,
    var type: String? = null
)
