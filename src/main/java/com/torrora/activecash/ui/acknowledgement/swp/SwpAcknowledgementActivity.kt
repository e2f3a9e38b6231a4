/*
 * Shows the acknowledgement screen for an SWP transaction as a passive view: the companion
 * startActivity puts a SwpAckData parcel into the intent, and onCreate inflates the layout,
 * injects the presenter, attaches itself and hands the parcel over. The presenter then drives the
 * screen by calling the setters, each of which writes one string into one bound text view, and by
 * toggling ivBg visibility. Back presses and dashboard clicks are forwarded to the presenter,
 * which may answer with goToDashboard.
 */
package com.torrora.activecash.ui.acknowledgement.swp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivitySwpStatusBinding
import com.torrora.activecash.ui.base.BaseActivity
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SwpAcknowledgementActivity : BaseActivity(), SwpAcknowledgementView {

    @Inject
    lateinit var mPresenter: SwpAcknowledgementPresenter

    private lateinit var binding: ActivitySwpStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with attachToRoot true places this layout inside the base activity's
        // frameLayoutBase instead of replacing the whole content view.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_swp_status,
            frameLayoutBase,
            true
        )

        // Injection must come before the presenter is used, because reading the lateinit
        // mPresenter earlier throws UninitializedPropertyAccessException.
        activityComponent().inject(this)

        // The view is attached before the data is handed over, so the presenter can call the
        // setters while handling it.
        mPresenter.attachView(this)

        // Fetch data from intent
        mPresenter.onAckDataReceived(intent.getParcelableExtra(SIP_ACK_DATA)!!)
    }

    override fun setFolio(folio: String) {
        binding.tvFolioVal.text = folio
    }

    /**
     * super is not called, so the activity closes only if the presenter leads it to.
     */
    override fun onBackPressed() {
        mPresenter.onBackPressed()
    }

    override fun setSchemeName(schemeName: String) {
        binding.tvSchemeVal.text = schemeName
    }

    override fun setAmount(amount: String) {
        binding.tvTotalAmount.text = amount
    }

    override fun setTransactionStatus(transactionStatus: String) {
        binding.tvTransactionStatusVal.text = transactionStatus
    }

    /**
     * The button gets its listener only when the presenter asks for it.
     */
    override fun setDashboardClickListener() {
        binding.btnDashboard.setOnClickListener {
            mPresenter.onDashboardClick()
        }
    }

    override fun goToDashboard() {
        homeClicked()
    }

    override fun hideAmount() {
        binding.ivBg.visibility = View.GONE
    }

    override fun showAmount() {
        binding.ivBg.visibility = View.VISIBLE
    }

    override fun setTransactionType(transactionType: String) {
        binding.tvTransactionTypeVal.text = transactionType
    }

    override fun setInvestorName(valueOrNA: String) {
        binding.tvInvestorNameVal.text = valueOrNA
    }

    override fun setTransactionNo(valueOrNA: String) {
        binding.tvTransactionNoVal.text = valueOrNA
    }

    override fun setTransactionDate(valueOrNA: String) {
        binding.tvTransactionDateVal.text = valueOrNA
    }

    override fun setFrequency(frequency: String) {
        binding.tvSwpFrequencyVal.text = frequency
    }

    override fun setStartDate(startDate: String) {
        binding.tvStartDateVal.text = startDate
    }

    override fun setEndDate(endDate: String) {
        binding.tvEndDateVal.text = endDate
    }

    override fun setSwpMode(swpMode: String) {
        binding.tvSwpModeVal.text = swpMode
    }

    companion object {
        private const val SIP_ACK_DATA = "SIP_ACK_DATA"

        @JvmStatic
        fun startActivity(from: Context, swpAckData: SwpAckData) {
            val intent = Intent(from, SwpAcknowledgementActivity::class.java).apply {
                putExtra(SIP_ACK_DATA, swpAckData)
            }
            from.startActivity(intent)
        }
    }
}
