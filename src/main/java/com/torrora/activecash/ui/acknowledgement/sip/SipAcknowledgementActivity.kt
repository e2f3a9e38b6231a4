/*
 * Shows the acknowledgement screen for a SIP transaction. Callers open it through startActivity,
 * which puts a SipAckData into the intent. onCreate inflates the layout, injects and attaches the
 * presenter, then hands the data to it. From then on the presenter drives the screen through the
 * setters and the EUIN show/hide calls, and both back and dashboard presses return through the
 * presenter to goToDashboard.
 */
package com.torrora.activecash.ui.acknowledgement.sip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivitySipStatusBinding
import com.torrora.activecash.ui.base.BaseActivity

import javax.inject.Inject

class SipAcknowledgementActivity : BaseActivity(), SipAcknowledgementView {

    private lateinit var binding: ActivitySipStatusBinding

    @Inject
    lateinit var mPresenter: SipAcknowledgementPresenter

    companion object {
        /**
         * Intent extra key; startActivity writes it and onCreate reads it, so both sides must use
         * this same key.
         */
        private const val SIP_ACK_DATA = "SIP_ACK_DATA"

        @JvmStatic
        fun startActivity(from: Context, sipAckData: SipAckData) {
            val intent =
                Intent(from, SipAcknowledgementActivity::class.java).apply {
                    putExtra(SIP_ACK_DATA, sipAckData)
                }
            from.startActivity(intent)
        }
    }

    override fun goToDashboard() {
        // Reaching the dashboard is delegated to the base activity's homeClicked.
        homeClicked()
    }

    override fun hideEuin() {
        binding.tvEuin.visibility = View.GONE
        binding.tvEuinVal.visibility = View.GONE
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back goes through the presenter instead of the default handling, so it lands on the
        // dashboard just like the dashboard button.
        mPresenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument attaches the inflated layout to the base activity's frameLayoutBase.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_sip_status, frameLayoutBase, true)
        // Injection must come before attachView, because mPresenter is lateinit; attaching must
        // come before onAckDataReceived, because the presenter dereferences its view with !!.
        activityComponent().inject(this)
        mPresenter.attachView(this)

        val sipAckData = intent.getParcelableExtra<SipAckData>(SIP_ACK_DATA)
        // The extra is required: starting this activity without it makes !! throw a
        // NullPointerException.
        mPresenter.onAckDataReceived(sipAckData!!)
    }

    override fun setAdvisor(advisor: String) {
        binding.tvAdvisorVal.text = advisor
    }

    override fun setAmount(amount: String) {
        binding.tvTotalAmount.text = amount
    }

    override fun setBank(valueOrNA: String) {
        binding.tvBankNameVal.text = valueOrNA
    }

    override fun setDashboardClickListener() {
        binding.btnDashboard.setOnClickListener {
            mPresenter.onDashboardClick()
        }
    }

    override fun setEndDate(endDate: String) {
        binding.tvEndDateVal.text = endDate
    }

    override fun setEuin(euinOrDeclaration: String) {
        binding.tvEuinVal.text = euinOrDeclaration
    }

    override fun setFolio(folio: String) {
        binding.tvFolioVal.text = folio
    }

    override fun setFrequency(frequency: String) {
        binding.tvSipFrequencyVal.text = frequency
    }

    override fun setInvestorName(valueOrNA: String) {
        binding.tvInvestorNameVal.text = valueOrNA
    }

    override fun setPaymentMode(valueOrNA: String) {
        binding.tvPaymentModeVal.text = valueOrNA
    }

    override fun setSchemeName(schemeName: String) {
        binding.tvSchemeVal.text = schemeName
    }

    override fun setSipMode(mode: String) {
        binding.tvSipModeVal.text = mode
    }

    override fun setStartDate(startDate: String) {
        binding.tvStartDateVal.text = startDate
    }

    override fun setTransactionDate(valueOrNA: String) {
        binding.tvTransactionDateVal.text = valueOrNA
    }

    override fun setTransactionNo(valueOrNA: String) {
        binding.tvTransactionNoVal.text = valueOrNA
    }

    override fun setTransactionStatus(transactionStatus: String) {
        binding.tvTransactionStatusVal.text = transactionStatus
    }

    override fun setTransactionType(transactionType: String) {
        binding.tvTransactionTypeVal.text = transactionType
    }

    override fun setUrn(valueOrNA: String) {
        binding.tvUrnNumber.text = valueOrNA
    }

    /**
     * Counterpart of hideEuin; the presenter calls it for non-direct transactions before it sets
     * the EUIN text.
     */
    override fun showEuin() {
        binding.tvEuin.visibility = View.VISIBLE
        binding.tvEuinVal.visibility = View.VISIBLE
    }
}
