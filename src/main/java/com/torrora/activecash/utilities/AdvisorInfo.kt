/*
 * Immutable value holder grouping a broker code with two EUIN strings.
 */
package com.torrora.activecash.utilities

data class AdvisorInfo(val brokerCode: String, val euin: String, val euinDeclaration: String)
