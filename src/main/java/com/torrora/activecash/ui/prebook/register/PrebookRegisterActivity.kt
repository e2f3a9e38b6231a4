/*
 * Runs the view side of a presenter-driven prebook registration screen. It inflates its layout
 * into the base frame and hands the parcelled PrebookData to the injected presenter. From then on
 * it mostly carries out presenter calls that toggle visibility, fill texts and wire listeners,
 * while user actions such as scheme choice, payment method, advisor mode, bank sheet and submit
 * flow back to presenter methods. Payment leaves through either a Razorpay Checkout, whose outcome
 * returns through the PaymentResultListener callbacks, or a BillDesk PaymentOptions activity,
 * whose status is read in onNewIntent. OTP confirmation runs through a result launcher registered
 * in onCreate.
 */
package com.torrora.activecash.ui.prebook.register

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.billdesk.sdk.PaymentOptions
import com.torrora.activecash.R
import com.torrora.activecash.billdesk.BillDeskCallBack
import com.torrora.activecash.databinding.ActivityPrebookRegisterBinding
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAckData
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAcknowledgementActivity
import com.torrora.activecash.ui.bankSelection.CommonBank
import com.torrora.activecash.ui.bankSelection.lastFour
import com.torrora.activecash.ui.bankSelection.showBankSelectionSheet
import com.torrora.activecash.ui.base.BaseActivity
import com.torrora.activecash.ui.base.FragmentShare
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial
import com.torrora.activecash.utilities.DialogUtils
import com.torrora.activecash.utilities.Utilities
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implementing PaymentResultListener is how Razorpay Checkout reports back: it calls
 * onPaymentSuccess or onPaymentError on the activity passed to open.
 */
class PrebookRegisterActivity : BaseActivity(), PrebookRegisterView, PaymentResultListener {

    @Inject
    lateinit var presenter: PrebookRegisterPresenter

    private lateinit var binding: ActivityPrebookRegisterBinding

    /**
     * Assigned only in initOTPAuthResultListener; openOtpFragment launches through a safe call, so
     * a launch before registration does nothing.
     */
    private var otpAuthLauncher: ActivityResultLauncher<Intent>? = null

    private fun initOTPAuthResultListener() {

        // AndroidX requires registerForActivityResult before the activity reaches STARTED, which
        // is why this runs from onCreate; the lambda touches the presenter only when a result
        // arrives, so injection may follow.
        otpAuthLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK continues, so a cancelled or backed-out OTP screen leaves the
                // flow where it was; transact is called before onOTPAuthSuccess.
                presenter.transact()
                presenter.onOTPAuthSuccess()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(from: Context, prebookData: PrebookData) {
            val intent = Intent(from, PrebookRegisterActivity::class.java)
            intent.putExtra(PREBOOK_DATA, prebookData)
            from.startActivity(intent)
        }

        private const val PREBOOK_DATA = "PREBOOK_DATA"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with attachToRoot true into frameLayoutBase keeps the BaseActivity frame
        // around this screen instead of replacing it through setContentView.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_prebook_register,
            frameLayoutBase,
            true
        )


        initOTPAuthResultListener()

        // presenter is lateinit, so injection and attachView must precede every presenter call
        // below, or an UninitializedPropertyAccessException follows.
        activityComponent().inject(this)
        presenter.attachView(this)


        presenter.onDataReceived(intent.getParcelableExtra<PrebookData>(PREBOOK_DATA)!!)

        // The observer is tied to this activity's lifecycle. When the flag is true the switch
        // amount is forced to "0" and locked; when false it is only re-enabled, so the "0" stays
        // until the user edits it.
        presenter.isAllAvailableUnits().observe(this) {
            if (it) {
                binding.etSwitchAmount.setText("0")
                binding.etSwitchAmount.isEnabled = false
            } else {
                binding.etSwitchAmount.isEnabled = true
            }
        }

        // Tapping the switch amount field drops the all-units choice both on the button and in the
        // presenter; Android does not deliver clicks to a disabled view, so this fires only after
        // the field has been re-enabled.
        binding.etSwitchAmount.setOnClickListener {
            binding.rbAllUnit.isChecked = false
            presenter.setIsAllAvailUnit(false)
        }


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The status extra may be absent, or the intent null, in which case the presenter receives
        // null.
        presenter.onBilldeskPaymentResult(intent?.getStringExtra("status"))
    }


    override fun setSchemeOptionsSpinner(simplePrebookSchemes: List<SimplePrebookScheme>) {

        // The adapter holds a copy, but the listener indexes the original list by position, so
        // both must keep the same order.
        val adapter = ArrayAdapter(
            this@PrebookRegisterActivity, R.layout.spinner_item, simplePrebookSchemes.toMutableList()
        )
        binding.spnrSchemeOption.adapter = adapter
        binding.spnrSchemeOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onSchemeSelected(simplePrebookSchemes[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // The spinner reports its first selection once laid out, so the first scheme reaches
        // onSchemeSelected without user input.
        binding.spnrSchemeOption.setSelection(0)
    }


    override fun openBankSelectionSheet(commonBanks: List<CommonBank>, selectedPos: Int) {
        showBankSelectionSheet(supportFragmentManager, commonBanks, selectedPos)
    }


    override fun setPaymentMethodChangeListener() {
        // checkId is the view id of the checked button; setting isChecked in code, as checkNetBank
        // and checkUpi do, also fires this listener and so calls the presenter again.
        binding.rgPaymentMethod.setOnCheckedChangeListener { group, checkId ->
            presenter.onPaymentMethodChange(checkId)
        }
    }


    override fun setAdvisorModeChangeListener() {
        // Same as the payment listener: checkDirectMode and checkAdvisorMode also trigger
        // onAdvisorModeChange with the checked view id.
        binding.rgAdvisorMode.setOnCheckedChangeListener { group, i ->
            presenter.onAdvisorModeChange(i)
        }
    }


    override fun checkNetBank() {
        binding.rbNetBanking.isChecked = true
    }

    override fun checkUpi() {
        binding.rbUpi.isChecked = true
    }

    override fun removeUpi() {
        // Removal is permanent for this activity instance; nothing here adds the button back.
        binding.rgPaymentMethod.removeView(binding.rbUpi)
    }

    override fun disableDirectMode() {
        binding.rbDirect.isEnabled = false
    }

    override fun disableAdvisorMode() {
        binding.rbAdvisor.isEnabled = false
    }

    override fun checkDirectMode() {
        binding.rbDirect.isChecked = true
    }

    override fun checkAdvisorMode() {
        binding.rbAdvisor.isChecked = true
    }


    override fun showNetBankingNote() {
        binding.tvNote1.visibility = View.VISIBLE
    }

    override fun hideNetBankingNote() {
        binding.tvNote1.visibility = View.GONE
    }

    override fun setBankName(valueOrNA: String) {
        binding.includeBank.tvBankName.text = valueOrNA
    }

    override fun setBankAccount(valueOrNA: String) {
        binding.includeBank.tvAccountNumberEnd.lastFour(valueOrNA)
    }


    override fun setExpandBankClickListener() {
        binding.includeBank.ivExpand.setOnClickListener {
            presenter.onExpandBanksClicked()
        }
    }


    override fun hideAdvisorDetails() {
        binding.cgAdvisorDetails.visibility = View.GONE
    }

    override fun showAdvisorDetails() {
        binding.cgAdvisorDetails.visibility = View.VISIBLE
    }

    override fun setAdvisorNo(valueOrNA: String) {
        binding.tvAdvisorNoVal.text = valueOrNA
    }

    override fun setEUIN(valueOrNA: String) {
        binding.tvEuinVal.text = valueOrNA
    }


    override fun hidePaymentOptions() {
        binding.cgPaymentOptions.visibility = View.GONE
    }

    override fun showPaymentOptions() {
        binding.cgPaymentOptions.visibility = View.VISIBLE
    }

    override fun hideBankOptions() {
        binding.cvBank.visibility = View.GONE
    }

    override fun showBankOptions() {
        binding.cvBank.visibility = View.VISIBLE
    }

    override fun hidePurchaseAmountView() {
        binding.cgPurchaseAmount.visibility = View.GONE
    }

    override fun showPurchaseAmountView() {
        binding.cgPurchaseAmount.visibility = View.VISIBLE
    }


    override fun setSwitchFromScheme(schemeName: String) {
        binding.tvSwitchFromVal.text = schemeName
    }


    override fun setSwitchToScheme(preBookFundName: String) {
        binding.tvSwitchToVal.text = preBookFundName
    }


    override fun hideCurrentAmount() {
        binding.cgCurrentAmount.visibility = View.GONE
    }

    override fun showCurrentAmount() {
        binding.cgCurrentAmount.visibility = View.VISIBLE
    }

    override fun hideChangeAdvisor() {
        binding.tvChangeAdvisor.visibility = View.GONE
    }

    override fun setCurrentAmount(amount: String) {
        binding.tvCurrentAmountVal.text = amount
    }

    override fun setSubmitClickListener() {
        binding.btnTransact.setOnClickListener {
            // Validation of the two raw strings is left to onSubmitClick; an empty field arrives
            // as "".
            val mobile = presenter.dataManager.selectedFolio.mobileNumber
            val emailId = presenter.dataManager.selectedFolio.emailID
            presenter.onSubmitClick(binding.etAmount.text.toString(), binding.etSwitchAmount.text.toString())
        }
    }


    override fun isNetworkAvailable(): Boolean = Utilities.isNetworkAvailable(this)


    override fun displayProgressDialog() {
        DialogUtils.displayProgressDialog(this, getString(R.string.please_wait))
    }

    override fun displayProgressDialog(msg: String) {
        DialogUtils.displayProgressDialog(this, msg)
    }

    override fun cancelProgressDialog() {
        DialogUtils.cancelProgressDialog()
    }

    override fun setActionBarWithBackButton() {
        super.setActionBarWithBackButton()
    }

    override fun setToolbarText(prebook: Int) {
        setToolbarText(getString(prebook))
    }

    override fun goToPrebookAcknowledgementScreen(prebookAckData: PrebookAckData) {
        PrebookAcknowledgementActivity.startActivity(this, prebookAckData)
    }

    override fun openOtpFragment(mobile: String, emailId: String) {
        // The extras are fixed keys for ActivityOtp; its result comes back to the launcher set up
        // in initOTPAuthResultListener.
        val otpActivityIntent = Intent(this, ActivityOtp::class.java).apply {
            putExtra("OTP_FLOW", "NFO_OTP_FlOW")
            putExtra("User_Mobile_Number", mobile)
            putExtra("User_Email", emailId)
        }
        otpAuthLauncher?.launch(otpActivityIntent)
    }

    override fun informOtpSuccessInFragment() {
        // If no fragment is attached under that tag, the success notice is dropped.
        val fragment = supportFragmentManager.findFragmentByTag(FragmentWithdrawalInitial.TAG)
        if (fragment != null) {
            (fragment as FragmentWithdrawalInitial).onOTPAuthSuccess()
        }

    }

    override fun openChangeArnScreen() {
        // Any result posted under FragmentShare.TAG is handled by setChangeArnScreenListener.
        openEuinFragment("Save", true)
    }


    override fun startRazorPayment(razorpayFinalData: JSONObject, razorPayKey: String) {
        // Checkout.open can throw synchronously, and that case goes to razorPayPaymentStartFailed;
        // otherwise the outcome arrives later through onPaymentSuccess or onPaymentError.
        val razorpay = Checkout()
        razorpay.setKeyID(razorPayKey);
        try {
            razorpay.open(this, razorpayFinalData)
        } catch (e: Exception) {
            presenter.razorPayPaymentStartFailed(e)
        }
    }

    override fun setChangeAdvisorClickListener() {
        binding.tvChangeAdvisor.setOnClickListener {
            presenter.onChangeAdvisorClick()
        }
    }

    override fun longToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show()
    }


    override fun setChangeArnScreenListener() {
        // With this activity as lifecycle owner, results are delivered only while it is at least
        // STARTED, and only the latest result for the key is kept until then.
        supportFragmentManager.setFragmentResultListener(FragmentShare.TAG, this) { requestKey, bundle ->
            // Missing values fall back to empty strings
            val arn = bundle.getString("ARN") ?: ""
            val euin = bundle.getString("EUIN") ?: ""

            // Respond to the result
            presenter.onAdvisorDataSelected(arn, euin)
        }
    }

    /**
     * getInt returns 0 when the key is missing, so a result without a position selects the first
     * bank.
     */
    override fun setBankSelectionFragResultListener() {
        // Setting the result listener
        supportFragmentManager.setFragmentResultListener("BankSelectionBtmSheet", this) { requestKey, bundle ->
            val selectedPos = bundle.getInt("SELECTED_BANK_POS")
            // Handle the selected bank position
            presenter.onBankSelection(selectedPos)
        }
    }


    override fun startBillDeskPayment(billDeskMessage: String?, emailId: String, mobile: String) {
        // The callback object travels as an intent extra, so PaymentOptions receives a copy rather
        // than this instance; the status returned to this activity is read in onNewIntent.
        val callback = BillDeskCallBack()
        val intent = Intent(this, PaymentOptions::class.java)
        intent.putExtra("msg", billDeskMessage)
        intent.putExtra("user-email", emailId)
        intent.putExtra("user-mobile", mobile)
        // The portrait constant is sent as an extra for the payment screen to apply itself.
        intent.putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        intent.putExtra("callback", callback)
        // Restricts the payment screen to net banking
        intent.putExtra("txtpaycategory", "NB-F")
        startActivity(intent)
    }

    override fun showRetryInitApisDialog(msg: Int) {
        // Retry dismisses the dialog before asking the presenter to retry; cancel only notifies
        // the presenter and leaves dismissal to the dialog helper.
        DialogUtils.dialogBoxWithButtons(this, "", getString(msg), getString(R.string.retry), getString(R.string.cancel), false, DialogMouseListener@{ dialog, which ->
            dialog.dismiss()
            presenter.onRetryInitApisClick()
        }, DialogMouseListener@{ dialog, which ->
            presenter.onRetryInitApisCanceled()
        })
    }

    override fun isUnitRaidoListener() {
        // The button's own checked state is ignored: both branches flip the presenter flag and
        // mirror it on the button. For example, with the flag true a tap sets it false and
        // unchecks, and the observer re-enables the switch amount; with it false or null a tap
        // sets it true, checks, and the observer writes "0" and disables the field.
        binding.rbAllUnit.setOnClickListener {

            if (binding.rbAllUnit.isChecked) {

                if (presenter.isAllAvailableUnits().value == true) {
                    presenter.setIsAllAvailUnit(false)
                    binding.rbAllUnit.isChecked = false
                } else {
                    presenter.setIsAllAvailUnit(true)
                    binding.rbAllUnit.isChecked = true
                }
            } else {
                if (presenter.isAllAvailableUnits().value == true) {
                    presenter.setIsAllAvailUnit(false)
                    binding.rbAllUnit.isChecked = false
                } else {
                    presenter.setIsAllAvailUnit(true)
                    binding.rbAllUnit.isChecked = true
                }
                Log.wtf("adsdasdas", presenter.isAllAvailableUnits().value.toString())
            }
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        // The payment id may be null; interpreting it is left to the presenter.
        presenter.razorPayPaymentSuccess(razorpayPaymentID)
    }


    override fun onPaymentError(code: Int, response: String?) {
        // The error code and response text are passed through unchanged.
        presenter.razorPayPaymentFailed(code, response)
    }

}
