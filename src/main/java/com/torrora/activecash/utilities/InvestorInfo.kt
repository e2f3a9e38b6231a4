/*
 * Immutable value holder for an investor's folio, contact details and name.
 */
package com.torrora.activecash.utilities

data class InvestorInfo(val folio: String, val emailId: String, val mobileNo: String, val name: String)
