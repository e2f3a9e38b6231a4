/*
 * Immutable bank record holding its preIfSC, name, code and gateway.
 */
package com.torrora.activecash.data.model

data class Bank(
    val preIfSC: String,
    val name: String,
    val bankCode: String,
    val gateway: String
)
