/*
 * Holds a prebook scheme's names, codes and option; its string form is fullName.
 */
package com.torrora.activecash.ui.prebook.register

data class SimplePrebookScheme (val shortName: String, val fullName: String, val prebookCode: String, val schemeOption: String, val isDirect: String) {

  override fun toString(): String {
    return fullName
  }
}
