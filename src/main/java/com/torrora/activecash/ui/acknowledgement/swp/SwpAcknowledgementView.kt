/*
 * Lists the calls the SWP acknowledgement presenter makes on its screen: one setter per
 * acknowledgement field, showing or hiding the amount row, wiring the dashboard button, and
 * navigating to the dashboard.
 */
package com.torrora.activecash.ui.acknowledgement.swp

import com.torrora.activecash.ui.base.MvpView

interface SwpAcknowledgementView : MvpView {
    fun setSchemeName(schemeName: String)

    fun setFolio(folio: String)

    fun setInvestorName(valueOrNA: String)

    fun setTransactionNo(valueOrNA: String)

    fun setTransactionDate(valueOrNA: String)

    fun setTransactionType(transactionType: String)

    fun setTransactionStatus(transactionStatus: String)

    fun setFrequency(frequency: String)

    fun setStartDate(startDate: String)

    fun setEndDate(endDate: String)

    fun setSwpMode(swpMode: String)

    /**
     * The presenter calls showAmount before setAmount, and calls hideAmount without setting any
     * amount.
     */
    fun showAmount()

    fun hideAmount()

    fun setAmount(amount: String)

    fun setDashboardClickListener()

    fun goToDashboard()
}
