/*
 * Groups a purchase's code, amount and option as immutable strings.
 */
package com.torrora.activecash.utilities

data class PurchaseSchemeInfo(val code:String,val amount:String, val option:String)
