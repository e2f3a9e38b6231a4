/*
 * Immutable record for one scheme, with every field kept as a string.
 */
package com.torrora.activecash.ui.prebook.home

data class LiquidGrowth(
    val schemeCode: String,
    val schemeName: String,
    val marketValue: String,
    val isDirect: String,
    val brokerCode: String?,
    val euin: String?
) {
  /**
   * ArrayAdapter displays each item through toString, so spinner rows show only the scheme name.
   */
  override fun toString(): String {
    return schemeName
  }
}
