/*
 * Declares the screen-side contract of the prebook registration flow, extending MvpView. It covers
 * text setters for bank, advisor, EUIN, schemes and amounts, and paired show/hide and
 * check/disable calls for the amount, advisor, payment and bank sections. It also covers listener
 * wiring, progress dialogs, and hand-offs to bank selection, ARN change, OTP entry, Razorpay or
 * BillDesk payment and the acknowledgement screen.
 */
package com.torrora.activecash.ui.prebook.register

import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAckData
import com.torrora.activecash.ui.bankSelection.CommonBank
import com.torrora.activecash.ui.base.MvpView
import org.json.JSONObject

interface PrebookRegisterView: MvpView {
    fun setBankAccount(bankAccount: String)
    fun setAdvisorNo(advisorNo: String)
    fun setEUIN(euin: String)
    fun setToolbarText(stringResId: Int)
    fun setChangeAdvisorClickListener()
    fun setExpandBankClickListener()
    fun setChangeArnScreenListener()
    /**
     * Entries are SimplePrebookScheme objects whose toString returns fullName, so a toString-based
     * spinner adapter shows the full scheme name.
     */
    fun setSchemeOptionsSpinner(options: List<SimplePrebookScheme>)
    fun isUnitRaidoListener()
    fun setPaymentMethodChangeListener()
    fun setAdvisorModeChangeListener()
    fun onBackPressed()
    fun setSubmitClickListener()
    fun setActionBarWithBackButton()
    fun setSwitchFromScheme(fromSchemeStr: String)
    fun setSwitchToScheme(toSchemeStr: String)
    fun setCurrentAmount(currentAmountStr: String)
    fun showPurchaseAmountView()
    fun hidePurchaseAmountView()
    fun hideCurrentAmount()
    fun showCurrentAmount()
    fun hideAdvisorDetails()
    fun showAdvisorDetails()
    fun hideChangeAdvisor()

    fun showNetBankingNote()
    fun hideNetBankingNote()
    fun showPaymentOptions()
    fun hidePaymentOptions()
    fun checkUpi()
    fun removeUpi()
    fun checkNetBank()
    fun disableDirectMode()
    fun checkDirectMode()
    fun disableAdvisorMode()
    fun checkAdvisorMode()
    fun setBankName(bankName: String)

    fun showBankOptions()
    fun hideBankOptions()

    fun setBankSelectionFragResultListener()

    /**
     * selectedPrimaryPos is a position within commonBanks marking the entry to preselect.
     */
    fun openBankSelectionSheet(
        commonBanks: List<CommonBank>,
        selectedPrimaryPos: Int
    )

    fun isNetworkAvailable() :Boolean
    fun displayProgressDialog()
    /**
     * Overload of the no-argument version that also shows the given message.
     */
    fun displayProgressDialog(msg: String)
    fun cancelProgressDialog()

    fun showRetryInitApisDialog(errorMsgResId: Int)
    fun openChangeArnScreen()
    fun openOtpFragment(mobileNo: String, email: String)
    fun informOtpSuccessInFragment()
    fun startRazorPayment(razorPayFinalData: JSONObject, razorPayKey: String)
    /**
     * billdeskMessage is nullable, unlike the email and mobile arguments.
     */
    fun startBillDeskPayment(billdeskMessage: String?, emailId: String, mobile: String)

    fun goToPrebookAcknowledgementScreen(prebookAckData: PrebookAckData)
    fun longToast(message: String)
}
