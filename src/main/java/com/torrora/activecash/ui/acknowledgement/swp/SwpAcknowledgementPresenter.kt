/*
 * Shows a systematic withdrawal plan (SWP) acknowledgement. The view hands the data to
 * onAckDataReceived, which stores it, pushes every field into the view and then wires the
 * dashboard button. Both back and dashboard clicks lead to the dashboard. onAckDataReceived must
 * run before displayData or isAppreciation, because both read the lateinit data.
 */
package com.torrora.activecash.ui.acknowledgement.swp

import com.torrora.activecash.R
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.ui.base.BasePresenter
import com.torrora.activecash.utilities.UtilitiesKotlin
import javax.inject.Inject

class SwpAcknowledgementPresenter @Inject constructor(val dataManager: DataManager) :
    BasePresenter<SwpAcknowledgementView>() {

    /**
     * Reading this before onAckDataReceived assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swpAckData: SwpAckData

    private fun displayData() {
        mvpView.setSchemeName(swpAckData.schemeName)
        mvpView.setFolio(swpAckData.folio)
        // Investor name, transaction number, transaction date and amount go through getValueOrNA;
        // the other fields are passed to the view unchanged.
        mvpView.setInvestorName(UtilitiesKotlin.getValueOrNA(swpAckData.investorName))
        mvpView.setTransactionNo(UtilitiesKotlin.getValueOrNA(swpAckData.transactionNo))
        mvpView.setTransactionDate(UtilitiesKotlin.getValueOrNA(swpAckData.transactionDate))
        mvpView.setTransactionType(swpAckData.transactionType)
        mvpView.setTransactionStatus(swpAckData.transactionStatus)
        mvpView.setFrequency(swpAckData.frequency)
        mvpView.setStartDate(swpAckData.startDate)
        mvpView.setEndDate(swpAckData.endDate)
        mvpView.setSwpMode(swpAckData.swpMode)

        // The amount row is hidden for appreciation withdrawals. Otherwise it is shown first and
        // then filled.
        if (isAppreciation) {
            mvpView.hideAmount()
        } else {
            mvpView.showAmount()
            mvpView.setAmount(UtilitiesKotlin.getValueOrNA(swpAckData.amount))
        }
    }

    /**
     * This is an exact, case-sensitive match against the view's localized string resource, so it
     * needs an attached view.
     */
    private val isAppreciation get() = swpAckData.swpMode == mvpView.getString(R.string.appreciation)

    fun onAckDataReceived(swpAckData: SwpAckData) {
        this.swpAckData = swpAckData
        displayData()
        mvpView.setDashboardClickListener()
    }

    fun onBackPressed() {
        mvpView.goToDashboard()
    }

    fun onDashboardClick() {
        onBackPressed()
    }
}
