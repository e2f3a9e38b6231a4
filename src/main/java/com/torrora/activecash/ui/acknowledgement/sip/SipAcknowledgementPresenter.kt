/*
 * Turns a SipAckData into display strings for the acknowledgement view. onAckDataReceived must be
 * called once the view is attached. It stores the data, pushes each field through the view
 * setters, then wires up the dashboard button. Optional fields pass through
 * UtilitiesKotlin.getValueOrNA, while the direct and declaration flags decide the advisor and EUIN
 * rows. Dashboard and back presses both end in the view's goToDashboard.
 */
package com.torrora.activecash.ui.acknowledgement.sip

import com.torrora.activecash.R
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.ui.base.BasePresenter
import com.torrora.activecash.utilities.UtilitiesKotlin

import javax.inject.Inject

class SipAcknowledgementPresenter @Inject constructor(val dataManager: DataManager) : BasePresenter<SipAcknowledgementView>() {

    /**
     * Only onAckDataReceived sets this; displayData and the flag properties read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sipAckData: SipAckData


    fun onAckDataReceived(sipAckData: SipAckData) {
        this.sipAckData = sipAckData
        displayData()
        mvpView!!.setDashboardClickListener()
    }

    private fun displayData() {
        mvpView!!.setSchemeName(sipAckData.schemeName)
        // Direct transactions show the direct label as advisor and hide the EUIN row; the others
        // show the broker code and name plus the EUIN row.
        if (isDirect) {
            val advisor = mvpView!!.getString(R.string.direct)
            mvpView!!.setAdvisor(advisor)
            mvpView!!.hideEuin()
        } else {
            val advisor = formAdvisorText()
            mvpView!!.setAdvisor(advisor)
            mvpView!!.showEuin()
            val euin = euinOrDeclaration
            mvpView!!.setEuin(euin)
        }
        mvpView!!.setAmount(sipAckData.amount)
        mvpView!!.setFolio(sipAckData.folio)
        val investorName = UtilitiesKotlin.getValueOrNA(sipAckData.investorName)
        mvpView!!.setInvestorName(investorName)
        val transactionNo = UtilitiesKotlin.getValueOrNA(sipAckData.transactionNo)
        mvpView!!.setTransactionNo(transactionNo)

        val transactionDate = UtilitiesKotlin.getValueOrNA(sipAckData.transactionDate)
        mvpView!!.setTransactionDate(transactionDate)
        mvpView!!.setTransactionType(sipAckData.transactionType)

        val urn = UtilitiesKotlin.getValueOrNA(sipAckData.urn)
        mvpView!!.setUrn(urn)
        val paymentMode = UtilitiesKotlin.getValueOrNA(sipAckData.paymentMode)
        mvpView!!.setPaymentMode(paymentMode)
        val bank = UtilitiesKotlin.getValueOrNA(sipAckData.bankName)
        mvpView!!.setBank(bank)
        mvpView!!.setTransactionStatus(sipAckData.transactionStatus)
        mvpView!!.setFrequency(sipAckData.frequency)

        mvpView!!.setStartDate(sipAckData.startDate)
        mvpView!!.setEndDate(sipAckData.endDate)
        mvpView!!.setSipMode(sipAckData.sipMode)
    }

    private fun formAdvisorText(): String {
        val advisor = StringBuilder()
        // The result is the code, then " | ", then the name, each first passed through
        // getValueOrNA.
        advisor.append(UtilitiesKotlin.getValueOrNA(sipAckData.brokerCode)).append(" | ")
        advisor.append(UtilitiesKotlin.getValueOrNA(sipAckData.brokerName))
        return advisor.toString()
    }

    private val isDirect: Boolean
        get() = sipAckData.isDirect.equals("Y", ignoreCase = true)

    private val euinOrDeclaration: String
        get() = if (isEuinDeclaration) {
            mvpView!!.getString(R.string.declaration)
        } else {
            // Shows the not-available value when there is no declaration and euin is null.
            UtilitiesKotlin.getValueOrNA(sipAckData.euin)
        }

    private val isEuinDeclaration: Boolean
        get() = sipAckData.euinDeclaration.equals("Y", ignoreCase = true)

    fun onDashboardClick() {
        onBackPressed()
    }

    fun onBackPressed() {
        mvpView!!.goToDashboard()
    }
}
