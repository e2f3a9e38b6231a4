/*
 * Renders a prebook acknowledgement screen from one PrebookAckData record. onAckDataReceived
 * stores the record, then displayData pushes each field to the view, choosing the success or
 * failure header and note and showing the purchase section only for purchases.
 * getAdvisorDisplayValue reads the same stored record, so both private helpers need
 * onAckDataReceived to have run first. Dashboard clicks and back presses both go to goToDashboard.
 */
package com.torrora.activecash.ui.acknowledgement.prebook

import com.torrora.activecash.R
import com.torrora.activecash.ui.base.BasePresenter
import com.torrora.activecash.utilities.UtilitiesKotlin

import javax.inject.Inject

class PrebookAcknowledgementPresenter @Inject constructor() : BasePresenter<PrebookAcknowledgementView>() {

    /**
     * Assigned only in onAckDataReceived; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prebookAckData: PrebookAckData

    private fun displayData() {
        if (prebookAckData.isSuccess) {
            mvpView.showSuccessHeader()
            mvpView.setTransactionStatus(mvpView.getString(R.string.successful))
            mvpView.setTransactionMessage(mvpView.getString(R.string.transaction_has_been_successful))
            mvpView.showNote()
        } else {
            mvpView.showFailureHeader()
            mvpView.setTransactionStatus(mvpView.getString(R.string.unsuccessful))
            mvpView.setTransactionMessage(mvpView.getString(R.string.transaction_has_been_failed))
            mvpView.hideNote()
        }

        mvpView.setAdvisor(getAdvisorDisplayValue())
        mvpView.setSwitchAmount(prebookAckData.switchAmount)
        mvpView.setFromSchemeName(prebookAckData.fromSchemeName)
        mvpView.setToSchemeName(prebookAckData.toSchemeName)
        mvpView.setTransactionNo(UtilitiesKotlin.getValueOrNA(prebookAckData.transactionNo))
        mvpView.setTransactionDate(prebookAckData.transactionDate)
        mvpView.setSwitchDate(prebookAckData.transactionDate)
        mvpView.setFolio(prebookAckData.folio)
        mvpView.setInvestorName(UtilitiesKotlin.getValueOrNA(prebookAckData.investorName))
        mvpView.setTransactionType(prebookAckData.transactionType)
        mvpView.isAllUnits(prebookAckData.isAllUnits.toString())

        if (prebookAckData.isPurchase) {
            mvpView.showPurchaseDetails()
            mvpView.setPurchaseSchemeName(prebookAckData.fromSchemeName)
            mvpView.setBank(UtilitiesKotlin.getValueOrNA(prebookAckData.bankName))
            // For purchases, purchaseAmount and paymentMode must be non-null; a null throws
            // NullPointerException here and leaves the remaining purchase fields unset.
            mvpView.setPurchaseAmount(prebookAckData.purchaseAmount!!)
            mvpView.setPaymentMode(prebookAckData.paymentMode!!)
        } else {
            mvpView.hidePurchaseDetails()
        }
    }

    /**
     * A direct record yields only the direct label, whatever broker code it carries; otherwise the
     * result is the broker code (or NA text) joined by " | " to the EUIN or the declaration text.
     */
    private fun getAdvisorDisplayValue(): String {
        return if (prebookAckData.isDirect)
            mvpView.getString(R.string.direct)
        else {
            // Without an EUIN the advisor line shows the declaration text instead
            if (prebookAckData.euin?.isBlank() != false) {
                UtilitiesKotlin.getValueOrNA(prebookAckData.brokerCode) + " | " + mvpView.getString(R.string.declaration)
            } else {
                UtilitiesKotlin.getValueOrNA(prebookAckData.brokerCode) + " | " + UtilitiesKotlin.getValueOrNA(prebookAckData.euin)
            }
        }
    }

    /**
     * The click listener is attached only after the screen has been filled.
     */
    fun onAckDataReceived(ackData: PrebookAckData) {
        prebookAckData = ackData
        displayData()
        mvpView.setDashboardClickListener()
    }

    fun onDashboardClick() {
        mvpView.goToDashboard()
    }

    fun onBackPressed() {
        mvpView.goToDashboard()
    }
}
