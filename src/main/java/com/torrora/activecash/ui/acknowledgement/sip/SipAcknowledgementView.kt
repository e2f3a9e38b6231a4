/*
 * Contract between SipAcknowledgementPresenter and SipAcknowledgementActivity. The presenter
 * computes every value and calls one setter per screen field, and the activity only writes text or
 * visibility. Parameters named valueOrNA receive text that has already passed through
 * getValueOrNA.
 */
package com.torrora.activecash.ui.acknowledgement.sip

import com.torrora.activecash.ui.base.MvpView

interface SipAcknowledgementView : MvpView {
    fun setDashboardClickListener()
    fun goToDashboard()
    fun hideEuin()
    fun showEuin()
    fun setSchemeName(schemeName: String)
    fun setAdvisor(advisor: String)
    fun setAmount(amount: String)
    fun setFolio(folio: String)
    fun setInvestorName(valueOrNA: String)
    fun setTransactionNo(valueOrNA: String)
    fun setTransactionDate(valueOrNA: String)
    fun setTransactionType(transactionType: String)
    fun setUrn(valueOrNA: String)
    fun setPaymentMode(valueOrNA: String)
    fun setBank(valueOrNA: String)
    fun setTransactionStatus(transactionStatus: String)
    fun setFrequency(frequency: String)
    fun setStartDate(startDate: String)
    fun setEndDate(endDate: String)
    fun setSipMode(mode: String)
    fun setEuin(euinOrDeclaration: String)
}
