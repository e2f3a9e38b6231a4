/*
 * Mutable holder of four nullable strings; @JvmOverloads gives Java callers constructors that omit
 * trailing arguments.
 */
package com.torrora.activecash.ui.myProfile

import kotlin.jvm.JvmOverloads

data class PurchaseAdvisor @JvmOverloads constructor(
    var brokerCode: String? = null,
    var brokerName: String? = null,
    var euin: String? = null,
    var euinDeclaration: String? = null
)
