/*
 * Defines the screen operations the acknowledgement presenter calls: setters take ready-formatted
 * strings, paired show/hide methods toggle the note and purchase sections, and goToDashboard is
 * the only navigation exit.
 */
package com.torrora.activecash.ui.acknowledgement.prebook

import com.torrora.activecash.ui.base.MvpView

interface PrebookAcknowledgementView : MvpView {
    fun setTransactionStatus(transactionStatus: String)
    fun showSuccessHeader()
    fun showFailureHeader()
    fun setTransactionMessage(string: String)
    fun hideNote()
    fun showNote()
    fun setAdvisor(advisor: String)
    fun setSwitchAmount(amount: String)
    fun setFromSchemeName(schemeName: String)
    fun setToSchemeName(schemeName: String)
    fun setTransactionNo(valueOrNA: String)
    fun setTransactionDate(date: String)
    fun setSwitchDate(date: String)
    fun setFolio(folio: String)
    /**
     * Receives the boolean rendered as text, "true" or "false", rather than answering a query.
     */
    fun isAllUnits(isAllUnits: String)
    fun setInvestorName(valueOrNA: String)
    fun setTransactionType(transactionType: String)
    fun showPurchaseDetails()
    fun hidePurchaseDetails()
    fun setPurchaseSchemeName(schemeName: String)
    fun setBank(valueOrNA: String)
    fun setPurchaseAmount(amount: String)
    fun setPaymentMode(valueOrNA: String)
    fun setDashboardClickListener()
    fun goToDashboard()
}
