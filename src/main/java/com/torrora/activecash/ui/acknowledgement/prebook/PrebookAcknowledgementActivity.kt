/*
 * Shows the acknowledgement screen for a prebook transaction. startActivity puts a PrebookAckData
 * into the launch intent. onCreate inflates the layout into the base frame, injects the presenter,
 * attaches this view and passes the data to the presenter. The remaining overrides are view
 * callbacks, and each one writes text, visibility or an image on bound views. Injection and
 * attachView must run before onAckDataReceived, because the presenter may call back into this view
 * straight away.
 */
package com.torrora.activecash.ui.acknowledgement.prebook

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torrora.activecash.R
import com.torrora.activecash.databinding.ActivityPrebookStatusBinding
import com.torrora.activecash.ui.base.BaseActivity
import javax.inject.Inject

class PrebookAcknowledgementActivity : BaseActivity(), PrebookAcknowledgementView {
    /**
     * Late-initialised, so it is usable only after activityComponent().inject(this) runs in
     * onCreate.
     */
    @Inject
    lateinit var mPresenter: PrebookAcknowledgementPresenter

    /**
     * Assigned in onCreate before the presenter receives data; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPrebookStatusBinding

    companion object {
        /**
         * Intent extra key written by startActivity and read by onCreate; both must use this same
         * key.
         */
        private const val PREBOOK_ACK_DATA = "PREBOOK_ACK_DATA"

        /**
         * Start the PrebookAcknowledgementActivity with required params.
         */
        @JvmStatic
        fun startActivity(
            from: Context,
            prebookAckData: PrebookAckData
        ) {

            val intent = Intent(from, PrebookAcknowledgementActivity::class.java)

            // The data is read back with getParcelableExtra, so PrebookAckData travels as a
            // Parcelable.
            intent.putExtra(PREBOOK_ACK_DATA, prebookAckData)

            from.startActivity(intent)
        }
    }

    override fun goToDashboard() {
        // Dashboard navigation is delegated to the base activity's homeClicked.
        super.homeClicked()
    }

    override fun hideNote() {
        binding.tvNote.visibility = View.GONE
    }

    override fun hidePurchaseDetails() {
        binding.cgPurchase.visibility = View.GONE
    }

    /**
     * Only the exact string "Y" shows the all-units text and sets the switch amount to "NA". Any
     * other value, including "y", sets the label and units to "NA" and leaves the switch amount as
     * it was.
     */
    override fun isAllUnits(isAllUnits: String) {
        if (isAllUnits == "Y") {
            binding.tvAmountLabel.text = "All Units Available"
            binding.tvSwitchUnitsVal.text = "All"
            binding.tvSwitchAmountVal.text = "NA"
        } else {
            binding.tvAmountLabel.text = "NA"
            binding.tvSwitchUnitsVal.text = "NA"
        }

    }

    /**
     * super.onBackPressed is not called here, so leaving the screen depends on what the presenter
     * does.
     */
    override fun onBackPressed() = mPresenter.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing true attaches the layout into frameLayoutBase from BaseActivity instead of
        // replacing the content view.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_prebook_status,
            frameLayoutBase,
            true
        )
        activityComponent().inject(this)

        mPresenter.attachView(this)

        // The !! throws NullPointerException if the activity is launched without this extra, for
        // example by an intent not built by startActivity.
        mPresenter.onAckDataReceived(intent.getParcelableExtra(PREBOOK_ACK_DATA)!!)
    }

    override fun setAdvisor(advisor: String) {
        binding.tvAdvisorVal.text = advisor
    }

    override fun setBank(valueOrNA: String) {
        binding.tvBankNameVal.text = valueOrNA
    }

    override fun setDashboardClickListener() {
        // Every tap is forwarded to the presenter; no navigation happens here directly.
        binding.btnDashboard.setOnClickListener {
            mPresenter.onDashboardClick()
        }
    }

    override fun setFolio(folio: String) {
        binding.tvFolioVal.text = folio
    }

    override fun setFromSchemeName(schemeName: String) {
        binding.tvFromSchemeVal.text = schemeName
    }

    override fun setInvestorName(valueOrNA: String) {
        binding.tvInvestorNameVal.text = valueOrNA
    }

    override fun setPaymentMode(valueOrNA: String) {
        binding.tvPaymentModeVal.text = valueOrNA
    }

    override fun setPurchaseAmount(amount: String) {
        binding.tvPurchaseAmountVal.text = amount
    }

    override fun setPurchaseSchemeName(schemeName: String) {
        binding.tvPurchaseSchemeVal.text = schemeName
    }

    override fun setSwitchAmount(amount: String) {
        binding.tvSwitchAmountVal.text = amount
    }

    override fun setSwitchDate(date: String) {
        binding.tvSwitchTimeVal.text = date
    }

    override fun setToSchemeName(schemeName: String) {
        binding.tvToSchemeVal.text = schemeName
    }

    override fun setTransactionDate(date: String) {
        binding.tvTransactionDateVal.text = date
    }

    override fun setTransactionMessage(string: String) {
        binding.tvBrief.text = string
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

    override fun showFailureHeader() {
        // Failure header: error icon over an error_red background; showSuccessHeader sets the same
        // two views.
        binding.ivStatus.setImageDrawable(
            ContextCompat.getDrawable(
                this@PrebookAcknowledgementActivity,
                R.drawable.error_icon
            )
        )

        // ColorDrawable fills the image view with one solid colour resolved for the current theme
        // context.
        binding.ivBgColor.setImageDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this@PrebookAcknowledgementActivity, R.color.error_red
                )
            )
        )
    }

    override fun showNote() {
        binding.tvNote.visibility = View.VISIBLE
    }

    override fun showPurchaseDetails() {
        binding.cgPurchase.visibility = View.VISIBLE
    }

    /**
     * Success counterpart of showFailureHeader, resetting both the icon and the background colour.
     */
    override fun showSuccessHeader() {
        binding.ivStatus.setImageDrawable(
            ContextCompat.getDrawable(
                this@PrebookAcknowledgementActivity,
                R.drawable.ic_success_circle
            )
        )

        binding.ivBgColor.setImageDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this@PrebookAcknowledgementActivity, R.color.colorBackground
                )
            )
        )
    }
}
