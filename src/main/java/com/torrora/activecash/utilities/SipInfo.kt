/*
 * Holds instalment schedule, period and biller fields as immutable strings.
 */
package com.torrora.activecash.utilities

data class SipInfo (val isFirstInstalment:String,val frequency:String,val weekDay:String,val investmentDate:String,
                    val fromPeriod:String, val toPeriod:String,val otmOrBiller:String)
