/*
 * Holds the text lines shown as bullet points in one fund-details card.
 */
package com.torrora.activecash.ui.summery

data class FundDetails(val list:List<String>)
