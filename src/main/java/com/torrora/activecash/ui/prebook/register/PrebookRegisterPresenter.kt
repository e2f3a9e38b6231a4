/*
 * Presenter for a prebook switch-registration screen that stores the incoming PrebookData and sets
 * up the view according to its switch type. For purchase types it loads the TPV bank list, the
 * bank mandates and, for fresh purchases, the last broker, through PaymentDataInitializer; the
 * handle* callbacks fill the presenter's bank and broker state. On submit it records the amounts,
 * matches the selected bank's IFSC to a TPV bank and validates, then requests an OTP. transact
 * then builds a PurchaseHelper that either saves a switch-only registration or saves the purchase
 * and starts a payment. Payment results are passed back to that helper, and showTransactionStatus
 * or onError sends the user to the acknowledgement screen with a snapshot of the current state.
 */
package com.torrora.activecash.ui.prebook.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrora.activecash.R
import com.torrora.activecash.billdesk.BillDeskCallBack
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.data.model.UserDetailModel
import com.torrora.activecash.data.model.otp.GenerateOtpInputModel
import com.torrora.activecash.data.model.tpvbanks.NbifscListItem
import com.torrora.activecash.data.model.tpvbanks.TpvBankListInputModel
import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel
import com.torrora.activecash.data.model.transaction.LastTransactionInputModel
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse
import com.torrora.activecash.data.remote.PaymentDataInitializer
import com.torrora.activecash.data.remote.PaymentDataInitializerInput
import com.torrora.activecash.ui.acknowledgement.prebook.PrebookAckData
import com.torrora.activecash.ui.bankSelection.CommonBank
import com.torrora.activecash.ui.base.BasePresenter
import com.torrora.activecash.ui.myProfile.AdvisorMode
import com.torrora.activecash.ui.myProfile.PaymentGateway
import com.torrora.activecash.ui.myProfile.PaymentType
import com.torrora.activecash.ui.myProfile.PurchaseBank
import com.torrora.activecash.ui.myProfile.TransactionType
import com.torrora.activecash.ui.prebook.SwitchType
import com.torrora.activecash.ui.withdrawal.OTPFlagHelper
import com.torrora.activecash.utilities.AdvisorInfo
import com.torrora.activecash.utilities.InvestorInfo
import com.torrora.activecash.utilities.PrebookInfo
import com.torrora.activecash.utilities.PurchaseHelperInput
import com.torrora.activecash.utilities.PurchaseSchemeInfo
import com.torrora.activecash.utilities.Utilities
import com.torrora.activecash.utilities.UtilitiesKotlin
import com.torrora.activecash.utilities.checksum.UtilEncrypt
import com.torrora.activecash.utilities.payment.PurchaseHelper
import org.json.JSONObject
import javax.inject.Inject

/**
 * Implements both PaymentDataInitializer.Callback (the handle* and retry/progress methods) and
 * PurchaseHelper.PurchaseCallback (payment start, status and error methods), so both helpers
 * report back through this one object and its view.
 */
class PrebookRegisterPresenter @Inject constructor(
    val dataManager: DataManager
) : BasePresenter<PrebookRegisterView>(), PaymentDataInitializer.Callback,
    PurchaseHelper.PurchaseCallback {

    /**
     * "All available units" choice, false until the view calls setIsAllAvailUnit; validation and
     * getAllUnitOrNot read its current value.
     */
    private val _isAllAvailableUnits = MutableLiveData(false)
    fun isAllAvailableUnits(): LiveData<Boolean> = _isAllAvailableUnits
    private var advisorMode: AdvisorMode? = null
    private var paymentType: PaymentType? = null
    /**
     * Set only in onSubmitClick, so validation, createPurchaseHelper and the acknowledgement data
     * need a submit to have run first.
     */
    private lateinit var purchaseAmount: String
    private lateinit var switchAmount: String
    /**
     * Set in onDataReceived, which must run before almost every other method here, because most of
     * them read prebookData.
     */
    private lateinit var prebookData: PrebookData
    /**
     * Filled by handleMultipleBankMandateRes, which only runs for purchase types after the init
     * APIs succeed.
     */
    private lateinit var commonBanks: List<CommonBank>
    /**
     * Filled by handleTpvResponse when the TPV list call returns code "1".
     */
    private lateinit var tpvBanks: List<NbifscListItem>
    /**
     * Recomputed on every purchase submit. A null value means the selected bank's IFSC matched no
     * TPV prefix.
     */
    private var matchedTpvBank: NbifscListItem? = null
    /**
     * Written by the validators just before they return false, then shown by onSubmitClick.
     */
    private var errorMessage: String? = null
    private var selectedCommonBank: CommonBank? = null
    private lateinit var arn: String
    private lateinit var euin: String
    /**
     * True when the last-transaction response flags its mandate broker as "Y"; it locks the screen
     * to advisor mode with the last broker.
     */
    private var isMandateBroker = false
    /**
     * Created by transact. Payment callbacks and getTransactionNo need it to exist.
     */
    private lateinit var purchaseHelper: PurchaseHelper
    /**
     * Set by onSchemeSelected. The acknowledgement data and createPurchaseHelper read its name,
     * code and option.
     */
    private lateinit var prebookScheme: SimplePrebookScheme
    /**
     * Chosen in handleLastTransRes, first by findLastBroker and then by findMandatedBroker as a
     * fallback.
     */
    private var lastBroker: LastTransactionOutputModel.ListTransactionBrokerItem? = null

    // region public functions

    fun onExpandBanksClicked() {
        // Before the mandate response arrives, commonBanks is not yet set, so this handler is only
        // registered for purchase types in initPaymentOptions.
        if (commonBanks.isEmpty()) {
            mvpView.longToast(getString(R.string.bank_list_is_empty))
        } else {
            // indexOf gives -1 when no bank is selected, which is passed on to the sheet
            // unchanged.
            val selectedIndex = commonBanks.indexOf(selectedCommonBank)
            mvpView.openBankSelectionSheet(commonBanks, selectedIndex)
        }
    }

    fun onChangeAdvisorClick() {
        mvpView.openChangeArnScreen()
    }

    /**
     * With no registered mobile number no OTP is requested and only a toast is shown.
     */
    fun checkOTP(mobileNumber: String?, email: String?) {
        if (mobileNumber != null) {
            generateOtp(mobileNumber, email)
        } else {
            noMobileNumber()
        }
    }

    fun onBankSelection(bankIndex: Int) {
        // bankIndex must be a valid position in commonBanks, the same list the selection sheet was
        // opened with.
        val commonBank = commonBanks[bankIndex]
        selectedBank(commonBank)
    }

    fun onPaymentMethodChange(checkedId: Int) {
        // -1 is the id RadioGroup reports when no button is checked. Any other unexpected id
        // throws.
        when (checkedId) {
            R.id.rbUpi -> onUpiChecked()
            R.id.rbNetBanking -> onNetBankChecked()
            -1 -> onNoPaymentChecked()
            else -> throw IllegalArgumentException("Unknown Type")
        }
    }

    fun onRetryInitApisClick() {
        // Re-runs the network check. If the network is still unavailable, the retry dialog is
        // shown again.
        handleNetworkCheckAndCallInitApis()
    }

    fun onRetryInitApisCanceled() {
        mvpView.onBackPressed()
    }

    fun onSubmitClick(purchaseAmount: String, switchAmount: String) {
        this.purchaseAmount = when (isPurchase()) {
            true -> purchaseAmount
            false -> "0"
        }

        this.switchAmount = switchAmount
        if (isPurchase()) {
            // Matching on every submit picks up a bank change made since the last attempt. In
            // switch-only mode the field stays at its last value.
            matchedTpvBank = getTpvItemOfTheSelectedBank()
        }

        if (validateSelections()) {
            // checkOTP requests the OTP or shows a toast, and the OTP fragment is opened in both
            // of those cases.
            checkOTP(dataManager.selectedFolio.mobileNumber, dataManager.selectedFolio.emailID)
            mvpView.openOtpFragment(
                dataManager.selectedFolio.mobileNumber.toString(),
                dataManager.selectedFolio.emailID.toString()
            )
        } else {
            // Safe to force-unwrap, because every path that makes validateSelections return false
            // sets errorMessage first.
            mvpView.longToast(errorMessage!!)
        }
    }

    /**
     * The raw values are stored and only the displayed text is replaced by the NA form, so a blank
     * ARN still fails isAdvisorCodeValid.
     */
    fun onAdvisorDataSelected(arn: String, euin: String) {
        setAdvisorNoOrNA(arn)
        setEUINorNA(euin)
    }

    fun onAdvisorModeChange(checkedId: Int) {
        when (checkedId) {
            R.id.rbAdvisor -> onCheckedAdvisorMode()
            R.id.rbDirect -> onCheckedDirectMode()
            -1 -> onNoAdvisorModeChecked()
            else -> throw IllegalArgumentException("Unknown Type")
        }
    }

    /**
     * Stores the target scheme that getPrebookAckData and createPurchaseHelper read later.
     */
    fun onSchemeSelected(scheme: SimplePrebookScheme) {
        prebookScheme = scheme
        mvpView.setSwitchToScheme(scheme.fullName)
    }

    // endregion

    // region event handlers
    private fun onLastBrokerBeingAdvisor() {
        // Prefills the broker code before the advisor radio is checked, so the advisor fields
        // already hold the last broker's ARN when advisor mode applies.
        prefillLastBroker()
        mvpView.checkAdvisorMode()
        if (isMandateBroker) {
            // A mandated broker also removes the direct option and the change-advisor action, so
            // the user keeps that broker.
            onlyMandatedAdvisorAllowed()
        }
    }

    /**
     * Advisor mode lists only regular schemes (isDirect "N"). Direct mode lists only direct ones
     * (isDirect "Y").
     */
    private fun onCheckedAdvisorMode() {
        advisorMode = AdvisorMode.ADVISOR
        mvpView.showAdvisorDetails()
        setRegularSchemesInSpinner()
    }

    private fun onCheckedDirectMode() {
        advisorMode = AdvisorMode.DIRECT
        mvpView.hideAdvisorDetails()
        setDirectSchemesInSpinner()
    }

    /**
     * Clearing the selection leaves advisorMode null, and createPurchaseHelper force-unwraps it,
     * so a mode must be chosen before transact.
     */
    private fun onNoAdvisorModeChecked() {
        advisorMode = null
    }

    private fun onNetBankChecked() {
        paymentType = PaymentType.NET_BANKING
        mvpView.showNetBankingNote()
    }

    private fun onUpiChecked() {
        paymentType = PaymentType.UPI
        mvpView.hideNetBankingNote()
    }

    private fun onNoPaymentChecked() {
        paymentType = null
        mvpView.hideNetBankingNote()
    }

    /**
     * Used when the from-scheme is direct: the mode is fixed to direct and advisor cannot be
     * chosen.
     */
    private fun onlyDirectAllowed() {
        mvpView.checkDirectMode()
        mvpView.disableAdvisorMode()
    }

    /**
     * Used when the from-scheme is regular: the mode is fixed to advisor and direct cannot be
     * chosen.
     */
    private fun onlyAdvisorAllowed() {
        mvpView.checkAdvisorMode()
        mvpView.disableDirectMode()
    }

    /**
     * Leaves the mode radio as it is; onLastBrokerBeingAdvisor has already checked advisor before
     * this runs.
     */
    private fun onlyMandatedAdvisorAllowed() {
        mvpView.disableDirectMode()
        mvpView.hideChangeAdvisor()
    }
    // endregion

    private fun removeNotAvailablePaymentMethods() {
        // For NRI data the UPI option is removed, leaving net banking as the only choice.
        if (prebookData.isNri) {
            mvpView.removeUpi()
        }
    }

    private fun defaultPaymentSelection() {
        // Runs after the payment change listener is registered in initPaymentOptions.
        mvpView.checkNetBank()
    }

    private fun setAdvisorNoOrNA(arn: String) {
        this.arn = arn
        mvpView.setAdvisorNo(UtilitiesKotlin.getValueOrNA(arn))
    }

    private fun setEUINorNA(euin: String) {
        this.euin = euin
        mvpView.setEUIN(UtilitiesKotlin.getValueOrNA(euin))
    }

    /**
     * A null bank, for example from an empty mandate list, clears the selection but leaves the
     * bank name and account text as they were.
     */
    private fun selectedBank(commonBank: CommonBank?) {
        selectedCommonBank = commonBank
        if (commonBank != null) {
            setBankName()
            setBankAccount()
        }
    }

    private fun setSwitchFromScheme() {
        mvpView.setSwitchFromScheme(prebookData.fromScheme.schemeName)
    }

    private fun setBankName() {
        mvpView.setBankName(UtilitiesKotlin.getValueOrNA(selectedCommonBank!!.bankName))
    }

    private fun setBankAccount() {
        mvpView.setBankAccount(UtilitiesKotlin.getValueOrNA(selectedCommonBank!!.bankAccountNo))
    }

    /**
     * The payment listener is registered before UPI is removed and net banking is checked by
     * default. Switch-only hides the whole payment section.
     */
    private fun initPaymentOptions() {
        if (isPurchase()) {
            mvpView.setPaymentMethodChangeListener()
            removeNotAvailablePaymentMethods()
            defaultPaymentSelection()
            mvpView.showPaymentOptions()
            mvpView.setExpandBankClickListener()
            mvpView.setBankSelectionFragResultListener()
        } else {
            mvpView.hidePaymentOptions()
        }
    }

    private fun initPurchaseAmount() {
        if (isPurchase()) {
            mvpView.showPurchaseAmountView()
        } else {
            mvpView.hidePurchaseAmountView()
        }
    }

    private fun initBankOptions() {
        if (isPurchase()) {
            mvpView.showBankOptions()
        } else {
            mvpView.hideBankOptions()
        }
    }

    private fun noMobileNumber() {
        mvpView.longToast(getString(R.string.mobile_not_registered))
    }

    /**
     * The progress dialog stays up until the OTP flow elsewhere cancels it. Without a network
     * connection only a toast is shown.
     */
    private fun generateOtp(mobileNumber: String, email: String?) {
        if (mvpView.isNetworkAvailable()) {
            mvpView.displayProgressDialog("Validating OTP")
            val functionality = "2FAPartner"
            UtilEncrypt.getChecksum(mobileNumber + "|" + functionality)
            val generateOtpInputModel: GenerateOtpInputModel =
                generateOtpInputModel(functionality)
            val dataManager: DataManager = dataManager
            dataManager.sendOtp(generateOtpInputModel)
        } else {
            onNetworkFailure()
        }
    }

    private fun onNetworkFailure() {
        mvpView.longToast(getString(R.string.no_internet))
    }

    /**
     * The mobile number and email come from the selected folio and the credentials from
     * userDetails. UDP is sent as an empty string.
     */
    private fun generateOtpInputModel(functionality: String): GenerateOtpInputModel {
        val mobileNo = dataManager.selectedFolio.mobileNumber
        val email = dataManager.selectedFolio.emailID
        val otpInputModel = GenerateOtpInputModel()
        val userDetails = userDetails
        val generateOTPRequestReq = otpInputModel.GenerateOTPRequest()
        generateOTPRequestReq.userId = userDetails.getmUserId()
        generateOTPRequestReq.password = userDetails.getmUserPassword()
        generateOTPRequestReq.source = userDetails.getmSource()
        generateOTPRequestReq.mobileNo = mobileNo
        generateOTPRequestReq.setEmail(email)
        generateOTPRequestReq.functionality = functionality
        generateOTPRequestReq.setUDP("")
        otpInputModel.setGenerateOTPRequest(generateOTPRequestReq)
        return otpInputModel
    }

    /**
     * Force-unwraps dataManager.userDetails, so it must be loaded before any request built here.
     */
    val userDetails: UserDetailModel
        get() = dataManager.userDetails!!

    fun onOTPAuthSuccess() {
        mvpView.informOtpSuccessInFragment()
    }

    /**
     * Offline shows the retry dialog instead of calling the APIs. onRetryInitApisClick comes back
     * here and onRetryInitApisCanceled leaves the screen.
     */
    private fun handleNetworkCheckAndCallInitApis() {
        if (mvpView.isNetworkAvailable()) {
            mvpView.displayProgressDialog()
            callInitApis()
        } else {
            retryInitApis(R.string.no_internet)
        }
    }

    /**
     * A fresh purchase has no existing investment to take the advisor mode from, so it also
     * fetches the last broker. Other purchase types fetch only the TPV and mandate lists.
     */
    private fun callInitApis() {
        val paymentDataInitializer = PaymentDataInitializer(
            this,
            dataManager,
            compositeDisposable
        )
        if (isFreshPurchase()) {
            paymentDataInitializer.callTpvBankMandateBankLastBrokerApis(
                createPaymentDataInitializerInput(userDetails)
            )
        } else {
            paymentDataInitializer.callTpvAndBankMandateAPIs(
                createPaymentDataInitializerInput(userDetails)
            )
        }
    }

    private fun callSwitchRegistration() {
        purchaseHelper.savePrebookSwitch()
    }

    /**
     * All three requests use the selected folio's number, which is force-unwrapped and so must be
     * present.
     */
    private fun createPaymentDataInitializerInput(userDetailModel: UserDetailModel): PaymentDataInitializerInput {
        val folioNumberString: String = dataManager.selectedFolio.folioNo!!
        val tpvBankListInputModel = createTpvBankListInputModel()
        val multipleBanksReq = createMultipleBankMandateReq(userDetailModel, folioNumberString)
        val lastTransactInputModel = createLastTransactionInputModel(
            folioNumberString, userDetailModel
        )
        return PaymentDataInitializerInput(
            tpvBankListInputModel, multipleBanksReq, lastTransactInputModel
        )
    }

    private fun createMultipleBankMandateReq(
        userDetailModel: UserDetailModel, folio: String
    ): GetMultipleBankMandateRequest {
        // The last two request arguments are sent as empty strings.
        val objGetOTMBanksReq = GetMultipleBankMandateRequest().ObjGetOTMBanksRequest(
            userDetailModel.getmUserId(),
            userDetailModel.getmUserPassword(),
            folio,
            "",
            ""
        )
        return GetMultipleBankMandateRequest(objGetOTMBanksReq)
    }

    private fun createTpvBankListInputModel(): TpvBankListInputModel {
        // The TPV list request is built with an empty string as its only argument.
        return TpvBankListInputModel("")
    }

    private fun createLastTransactionInputModel(
        folioNumberString: String, userDetailModel: UserDetailModel
    ): LastTransactionInputModel {
        val request = LastTransactionInputModel.LastTransactBrokerRequest()

        // The same folio number is sent as both the active and the prime folio.
        request.activeFolioNo = folioNumberString
        request.primeFolioNo = folioNumberString
        request.userId = userDetailModel.getmUserId()
        request.password = userDetailModel.getmUserPassword()
        request.source = userDetailModel.getmSource()
        request.udp = getUDP()
        request.googleAdID = getAdId()
        request.deviceId = getDeviceId()
        request.userName = getUserName()
        val model = LastTransactionInputModel()
        model.setLastTransactBrokerRequest(request)
        return model
    }

    private fun onPrebookFailure() {
        mvpView.goToPrebookAcknowledgementScreen(getPrebookAckData(false))
    }

    /**
     * Purchase types run the bank and purchase-amount checks first and then the switch checks.
     * Switch-only runs the switch checks alone.
     */
    private fun validateSelections(): Boolean {
        return when (isPurchase()) {
            true -> validateSwitchWithPurchase()
            false -> validateSwitchOnlyCase()
        }
    }

    /**
     * Every switch type except FreshPurchase starts from an existing holding in the from-scheme.
     */
    private fun doesInvestmentExist(): Boolean {
        return !isFreshPurchase()
    }

    private fun shouldShowCurrentAmount(): Boolean {
        return doesInvestmentExist()
    }

    /**
     * Snapshot for the acknowledgement screen. The transaction number comes from purchaseHelper,
     * so transact must have run. Broker and EUIN are blank unless advisor mode is set.
     */
    private fun getPrebookAckData(isSuccess: Boolean): PrebookAckData {
        return PrebookAckData(
            isSuccess = isSuccess,
            fromSchemeName = prebookData.fromScheme.schemeName,
            toSchemeName = prebookScheme.fullName,
            switchAmount = switchAmount,
            transactionDate = Utilities.getTransactionDate(),
            isDirect = isDirectMode(),
            isPurchase = isPurchase(),
            folio = prebookData.folio,
            investorName = dataManager.selectedFolio.investorName.orEmpty(),
            transactionNo = getTransactionNo(),
            transactionType = getTransactionType(),
            purchaseAmount = purchaseAmount,
            brokerCode = getArnOrEmpty(),
            euin = getEuinOrEmpty(),
            paymentMode = paymentType?.type,
            bankName = selectedCommonBank?.bankName,
            isAllUnits = getAllUnitOrNot()
        )
    }

    /**
     * Both purchase variants share one label, and switch-only has its own.
     */
    private fun getTransactionType(): String {
        return when (prebookData.switchType) {
            SwitchType.FreshPurchase, SwitchType.PurchaseSwitch -> {
                mvpView.getString(R.string.nfo_smart_switch_using_invest_and_switch)
            }

            SwitchType.SwitchOnly -> {
                mvpView.getString(R.string.nfo_smart_switch_using_switch_from_existing_investment)
            }
        }
    }

    /**
     * A purchase reports the helper's transaction reference and a switch-only reports its prebook
     * reference. A missing one becomes an empty string.
     */
    private fun getTransactionNo(): String {
        return if (isPurchase()) {
            purchaseHelper.transactionRefNo.orEmpty()
        } else {
            purchaseHelper.prebookRefNo.orEmpty()
        }
    }

    /**
     * An existing investment fixes the advisor mode from the from-scheme's isDirect flag. A
     * regular scheme also prefills its broker code and EUIN.
     */
    private fun initAdvisorModeViewsUsingFromScheme() {
        handleAdvisorModeSelectionsUsingFromScheme()
        mvpView.setChangeAdvisorClickListener()
        if (isFromSchemeRegular()) {
            prefillAdvisorDetails()
        }
    }

    private fun prefillAdvisorDetails() {
        setAdvisorNoOrNA(prebookData.fromScheme.brokerCode)
        setEUINorNA(prebookData.fromScheme.euin)
    }

    /**
     * A fresh purchase starts in direct mode with empty ARN and EUIN. handleLastTransRes may
     * switch it to advisor later.
     */
    private fun initAdvisorModeViewsForNoInvestment() {
        mvpView.setChangeAdvisorClickListener()
        mvpView.checkDirectMode()
        setAdvisorNoOrNA("")
        setEUINorNA("")
    }

    /**
     * An isDirect flag other than "Y" or "N" (case-insensitive) throws.
     */
    private fun handleAdvisorModeSelectionsUsingFromScheme() {
        when (isFromSchemeDirect()) {
            true -> onlyDirectAllowed()
            false -> {
                if (isFromSchemeRegular()) {
                    onlyAdvisorAllowed()
                } else {
                    throw IllegalArgumentException("Unknown Type")
                }
            }
        }
    }

    private fun isFromSchemeDirect(): Boolean {
        return prebookData.fromScheme.isDirect.equals("Y", ignoreCase = true)
    }

    private fun isFromSchemeRegular(): Boolean {
        return prebookData.fromScheme.isDirect.equals("N", ignoreCase = true)
    }

    /**
     * Called only after handleLastTransRes has checked that lastBroker is non-null with a
     * non-blank code.
     */
    private fun isLastBrokerDirect(): Boolean {
        return lastBroker!!.brokerCode.equals("DIRECT", ignoreCase = true)
    }

    private fun isLastBrokerINZorINA(): Boolean {
        // A code starting with either of these prefixes is treated like DIRECT by
        // updateAdviserModeUsingLastBroker.
        return lastBroker!!.brokerCode.startsWith("INA") || lastBroker!!.brokerCode.startsWith("INZ")
    }

    /**
     * Checks run in order and the first failure sets errorMessage. Example: banks present and
     * matched, purchase "400" gives the minimum-amount message, because 400 < 500.
     */
    private fun validateSwitchWithPurchase(): Boolean {
        errorMessage = when {
            commonBanks.isEmpty() -> {
                getString(R.string.bank_list_is_empty)
            }

            !isSelectedBankSupported() -> {
                getString(R.string.bank_not_supported)
            }

            purchaseAmount.isBlank() || purchaseAmount.toInt() < 500 -> {
                getString(R.string.min_allowed_investment_amount_is) + " ${prebookData.minAllowedAmount}"
            }

            // Example: fresh purchase with available "0.0", purchase "600" and switch "1000": 600
            // + 0.0 < 1000, so the purchase-amount message is set.
            purchaseAmount.toInt() + prebookData.fromScheme.amount.toDouble() < switchAmount.toInt() -> {
                when (isPurchase()) {
                    true -> when (isFreshPurchase()) {
                        true -> {
                            getString(R.string.switch_amount_should_be_less_than_purchase_amount)
                        }

                        false -> {
                            getString(R.string.switch_amount_should_be_less_than_purchase_and_available_amount_Sum)
                        }
                    }

                    false -> {
                        getString(R.string.switch_amount_should_be_less_than_available_amount)
                    }
                }
            }

            else -> return validateSwitchOnlyCase()
        }
        // Reached only after one of the branches above has set errorMessage.
        return false
    }

    private fun isSelectedBankSupported(): Boolean {
        return matchedTpvBank != null
    }

    private fun validateSwitchOnlyCase(): Boolean {
        // below the minimum switch amount only an "all available units" switch is accepted
        return if (switchAmount.isNotBlank() && switchAmount.toInt() >= 500) {
            // Example: switch "1000" in advisor mode with a blank ARN fails with the
            // invalid-advisor message before any amount check.
            if (isAdvisor() && isAdvisorCodeValid().not()) {
                errorMessage = getString(R.string.invalid_advisor_no)
                false
            } else if (purchaseAmount.toInt() + prebookData.fromScheme.amount.toDouble() < switchAmount.toInt()) {
                // Example: switch-only with purchase "0", available "800.0" and switch "1000": 0 +
                // 800.0 < 1000, so the available-amount message is chosen.
                val stringId: Int
                stringId = when (isPurchase()) {
                    true -> {
                        when (isFreshPurchase()) {
                            true -> R.string.switch_amount_should_be_less_than_purchase_amount
                            false -> R.string.switch_amount_should_be_less_than_purchase_and_available_amount_Sum
                        }
                    }

                    false -> R.string.switch_amount_should_be_less_than_available_amount
                }
                errorMessage = getString(stringId)
                false
            } else {
                true
            }
        } else if (isAllAvailableUnits().value != true) {
            // A blank or sub-500 switch amount fails unless the all-units value is true.
            errorMessage = getString(R.string.min_allowed_switch_amount_is) + " ${prebookData.minAllowedAmount}"
            false
        } else {
            true
        }
    }

    /**
     * Returns the first TPV bank in list order whose prefix matches, or null when no bank is
     * selected or none match.
     */
    private fun getTpvItemOfTheSelectedBank(): NbifscListItem? {
        // bank selected
        val ifscCode = selectedCommonBank?.IFSCCode ?: return null

        tpvBanks.forEach { tpvBank ->
            // does the TPV bank's IFSC prefix match the selected bank's IFSC
            if (doesIfscMatches(tpvBank.iFSCPrefix, ifscCode)) {
                return tpvBank
            }
        }
        return null
    }

    /**
     * Compares the trimmed prefix with the first four characters of the IFSC, ignoring case.
     * Example: prefix "abcd" matches "ABCD0001234". An IFSC of three or fewer trimmed characters,
     * such as "AB1", never matches.
     */
    private fun doesIfscMatches(ifscPrefix: String?, ifscCode: String): Boolean {
        if (ifscPrefix == null || ifscCode.trim().length <= 3) return false
        return ifscPrefix.trim().equals(ifscCode.trim().substring(0, 4), true)
    }

    /**
     * The current holding amount is shown only when an investment already exists, which is every
     * type except FreshPurchase.
     */
    private fun initCurrentAmount() {
        if (shouldShowCurrentAmount()) {
            showCurrentAmount()
        } else {
            mvpView.hideCurrentAmount()
        }
    }

    private fun showCurrentAmount() {
        mvpView.setCurrentAmount(prebookData.fromScheme.amount)
        mvpView.showCurrentAmount()
    }

    private fun isFreshPurchase(): Boolean {
        return prebookData.switchType == SwitchType.FreshPurchase
    }

    /**
     * Exhaustive over SwitchType, so adding a new type needs a branch here and in
     * getTransactionType.
     */
    private fun isPurchase(): Boolean {
        return when (prebookData.switchType) {
            SwitchType.FreshPurchase, SwitchType.PurchaseSwitch -> true
            SwitchType.SwitchOnly -> false
        }
    }

    /**
     * Rebuilt from dataManager on every access. A null detail list gives an empty scheme list.
     */
    private val allPrebookSchemes: List<SimplePrebookScheme>
        get() {
            val prebookSchemeDetails = dataManager.prebookSchemeDetails

            val simplePrebookSchemes = ArrayList<SimplePrebookScheme>()

            prebookSchemeDetails.preBookSchemeDetails?.forEach { model ->
                simplePrebookSchemes.add(
                    model.toSimplePrebookScheme()
                )
            }
            return simplePrebookSchemes
        }

    // region advisor helper functions
    private val directPrebookSchemes: List<SimplePrebookScheme>
        get() {
            // Keeps schemes whose isDirect is "Y", ignoring case.
            val simplePrebookSchemes = allPrebookSchemes
            val directPrebookSchemes = ArrayList<SimplePrebookScheme>()
            simplePrebookSchemes.forEach { simplePrebookScheme ->
                if (simplePrebookScheme.isDirect.equals("Y", ignoreCase = true)) {
                    directPrebookSchemes.add(simplePrebookScheme)
                }
            }
            return directPrebookSchemes
        }
    private val regularPrebookSchemes: List<SimplePrebookScheme>
        get() {
            // Keeps schemes whose isDirect is "N", ignoring case. Any other flag value appears in
            // neither list.
            val simplePrebookSchemes = allPrebookSchemes
            val regularPrebookSchemes = ArrayList<SimplePrebookScheme>()
            simplePrebookSchemes.forEach { simplePrebookScheme ->
                if (simplePrebookScheme.isDirect.equals("N", ignoreCase = true)) {
                    regularPrebookSchemes.add(simplePrebookScheme)
                }
            }
            return regularPrebookSchemes
        }

    private fun isAdvisor(): Boolean {
        return advisorMode == AdvisorMode.ADVISOR
    }

    private fun isDirectMode(): Boolean {
        return advisorMode == AdvisorMode.DIRECT
    }

    /**
     * Outside advisor mode an empty string is returned, so arn does not need to be set then.
     */
    private fun getArnOrEmpty(): String {
        return when (isAdvisor()) {
            true -> arn
            false -> ""
        }
    }

    private fun getEuinOrEmpty(): String {
        return when (isAdvisor()) {
            true -> euin
            false -> ""
        }
    }

    private fun isAdvisorCodeValid(): Boolean {
        // Only blankness is checked, not the format of the code.
        return arn.isNotBlank()
    }

    private fun setRegularSchemesInSpinner() {
        mvpView.setSchemeOptionsSpinner(regularPrebookSchemes)
    }

    private fun setDirectSchemesInSpinner() {
        mvpView.setSchemeOptionsSpinner(directPrebookSchemes)
    }
    // endregion

    fun onDataReceived(prebookData: PrebookData) {
        // Must be the first call, because prebookData backs almost every other method.
        this.prebookData = prebookData
        setUpScreen()
        // Switch-only never calls the init APIs, so commonBanks and tpvBanks stay unset in that
        // mode.
        if (isPurchase()) {
            handleNetworkCheckAndCallInitApis()
        }
    }

    /**
     * Every listener is registered and every view is set before the advisor mode is chosen, so the
     * mode change listener is already in place when a radio is checked.
     */
    private fun setUpScreen() {
        setUpToolBar()
        initCurrentAmount()
        initPurchaseAmount()
        setSwitchFromScheme()
        mvpView.setAdvisorModeChangeListener()
        mvpView.setSubmitClickListener()
        mvpView.setChangeArnScreenListener()
        mvpView.isUnitRaidoListener()
        initPaymentOptions()
        initBankOptions()

        if (doesInvestmentExist()) {
            initAdvisorModeViewsUsingFromScheme()
        } else {
            initAdvisorModeViewsForNoInvestment()
        }
    }

    private fun setUpToolBar() {
        mvpView.setActionBarWithBackButton()
        mvpView.setToolbarText(R.string.nfo_smart_switch_register)
    }

    /**
     * Return codes "1" and "2" are accepted. Any other code returns false to the initializer.
     */
    override fun handleMultipleBankMandateRes(model: GetMultipleBankMandateResponse): Boolean {
        if (model.getMultipleBankMandateResult.returnCode != "1" &&
            model.getMultipleBankMandateResult.returnCode != "2"
        ) {
            return false
        }
        val bankMandateList: List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> =
            model.getMultipleBankMandateResult.bankMandate

        // Every mandate becomes a CommonBank with isSelected false. Selection is tracked in
        // selectedCommonBank instead.
        commonBanks = bankMandateList.map { bank ->
            CommonBank(
                bankName = bank.bankName,
                bankAccountNo = bank.bankAccountNo,
                IFSCCode = bank.ifscCode,
                isSelected = false
            )
        }
        // The first bank is preselected. An empty list gives a null selection.
        selectedBank(commonBanks.firstOrNull())
        return true
    }

    override fun handleLastTransRes(model: LastTransactionOutputModel) {
        // Any return code other than "1" only shows a toast, leaving the mode as set up before.
        if (model.getReturnCode() == "1") {
            val list: List<LastTransactionOutputModel.ListTransactionBrokerItem> =
                model.listTransactionBroker
            val mandateBroker = model.getMandateBroker()
            // True only for a non-null value equal to "Y", ignoring case.
            isMandateBroker = mandateBroker != null && mandateBroker.equals(
                "Y", ignoreCase = true
            )
            lastBroker = UtilitiesKotlin.findLastBroker(list)
            if (lastBroker == null) {
                lastBroker = UtilitiesKotlin.findMandatedBroker(list)
            }
            // A broker entry with a blank code leaves the advisor mode as it was set up.
            if (lastBroker != null && !lastBroker!!.brokerCode.isNullOrBlank()) {
                updateAdviserModeUsingLastBroker()
            }
        } else {
            mvpView.longToast((getString(R.string.failed_last_transaction_broker_api)))
        }
    }

    private fun updateAdviserModeUsingLastBroker() {
        // A DIRECT code or one with either prefix checks direct mode. Any other code is treated as
        // an advisor and prefilled.
        if (isLastBrokerDirect() || isLastBrokerINZorINA()) {
            mvpView.checkDirectMode()
        } else {
            onLastBrokerBeingAdvisor()
        }
    }

    private fun prefillLastBroker() {
        // Only the broker code is prefilled. EUIN is reset to empty.
        val lastbroker = lastBroker!!.brokerCode
        setAdvisorNoOrNA(lastbroker)
        setEUINorNA("")
    }

    override fun handleTpvResponse(model: TpvBankListOutputModel): Boolean {
        // Any code but "1" returns false. On success the list is force-unwrapped and null entries
        // are dropped.
        if (model.returnCode == "1") {
            val list: List<NbifscListItem?>? = model.nbifscList
            tpvBanks = list!!.filterNotNull()
        } else {
            return false
        }
        return true
    }

    // region purchase helper functions

    fun razorPayPaymentSuccess(razorpayPaymentID: String?) {
        purchaseHelper.razorPayPaymentSuccess(razorpayPaymentID)
    }

    fun razorPayPaymentFailed(code: Int, response: String?) {
        purchaseHelper.razorPayPaymentFailed(code, response)
    }

    fun razorPayPaymentStartFailed(e: Exception) {
        purchaseHelper.razorPayPaymentStartFailed(e)
    }

    /**
     * A null or empty status counts as a failure with the reference "unknown".
     */
    fun onBilldeskPaymentResult(status: String?) {
        if (status.isNullOrEmpty()) {
            onBilldeskFailure(getString(R.string.payment_status_is_null_empty), "unknown")
            return
        }

        // The status is a pipe-separated string. Index 2 holds the reference and index 14 the
        // transaction status; a field beyond the list's size becomes an empty string.
        val responses = status.split("|")
        val sipBillReferenceNo = if (responses.size >= 3) responses[2] else ""
        val transactionStatus = if (responses.size >= 15) responses[14] else ""

        // Success needs exactly 26 fields and status "0300", ignoring case. Anything else passes
        // the whole string to BillDeskCallBack.getErrorInfo as a failure.
        if (responses.size == 26 && transactionStatus.equals(
                "0300", true
            )
        ) {
            onBilldeskSuccess(sipBillReferenceNo)
        } else {
            onBilldeskFailure(BillDeskCallBack.getErrorInfo(status), sipBillReferenceNo)
        }
    }

    override fun startRazorPayment(razorpayFinalData: JSONObject, razorPayKey: String) {
        mvpView.startRazorPayment(razorpayFinalData, razorPayKey)
    }

    override fun showSipPaymentSuccess() {

    }

    /**
     * Only "Y", ignoring case, counts as success. Every other status opens the failure
     * acknowledgement.
     */
    override fun showTransactionStatus(paymentStatus: String) {
        when {
            paymentStatus.equals("Y", true) -> {
                onPrebookSuccess()
            }

            else -> onPrebookFailure()
        }
    }

    private fun onPrebookSuccess() {
        mvpView.goToPrebookAcknowledgementScreen(getPrebookAckData(true))
    }

    override fun startBillDeskPayment(
        billDeskMessage: String?, emailId: String, mobile: String
    ) {
        mvpView.startBillDeskPayment(billDeskMessage, emailId, mobile)
    }

    /**
     * The message is not shown; any helper error leads straight to the failure acknowledgement.
     */
    override fun onError(msg: String) {
        onPrebookFailure()
    }

    /**
     * Also reached from handleNetworkCheckAndCallInitApis when offline, with the no-internet
     * string.
     */
    override fun retryInitApis(msg: Int) {
        mvpView.showRetryInitApisDialog(msg)
    }

    override fun displayProgressDialog(msg: Int) {
        mvpView.displayProgressDialog(getString(msg))
    }

    override fun cancelProgressDialog() {
        mvpView.cancelProgressDialog()
    }


    /**
     * A single entry made from the from-scheme's code and purchaseAmount, with "Z" as its third
     * argument.
     */
    private fun getPurchaseSchemes(): List<PurchaseSchemeInfo> {
        val scheme = prebookData.fromScheme.schemeCode
        val amount = purchaseAmount
        return listOf(PurchaseSchemeInfo(scheme, amount, "Z"))
    }

    fun getAllUnitOrNot(): String {
        // Converts the LiveData value to "Y" or "N". A value still unset or false gives "N".
        return if (isAllAvailableUnits().value == true) "Y" else "N"
    }

    private fun getAvailableAmount(): String {
        return prebookData.fromScheme.amount
    }

    private fun getUDP(): String {
        return dataManager.udp
    }

    private fun getUserName(): String {
        return dataManager.userName
    }

    private fun getAdId(): String {
        return dataManager.adId
    }

    private fun getDeviceId(): String {
        return dataManager.deviceId
    }

    /**
     * Example: purchase "1000" and available "250.5" give 1250.5, returned as "1250.5".
     */
    private fun getTotalAmountAfterPurchase(): String {
        val totalAmountAfterPurchase =
            purchaseAmount.toDouble() + getAvailableAmount().toDouble()
        return totalAmountAfterPurchase.toString()
    }

    private fun isNetBank(): Boolean {
        return paymentType == PaymentType.NET_BANKING
    }

    private fun isUpi(): Boolean {
        return paymentType == PaymentType.UPI
    }

    /**
     * Matches the code to a gateway by name, ignoring case. A code matching neither gateway
     * throws.
     */
    private fun getPaymentGatewayOrNull(pgCode: String?): PaymentGateway {
        if (pgCode.equals(PaymentGateway.BILLDESK.gateway, true)) return PaymentGateway.BILLDESK
        if (pgCode.equals(PaymentGateway.RAZORPAY.gateway, true)) {
            return PaymentGateway.RAZORPAY
        } else {
            throw IllegalArgumentException("Unknown type")
        }
    }

    /**
     * A new helper is built on each call from the current amounts, scheme, bank and mode.
     */
    fun transact() {
        purchaseHelper = createPurchaseHelper()
        if (isPurchase()) {
            startPurchaseWithSwitchProcess()
        } else {
            callSwitchRegistration()
        }
    }

    private fun startPurchaseWithSwitchProcess() {
        purchaseHelper.savePurchaseSipAndInitPayment()
    }

    /**
     * Requires advisorMode, prebookScheme and the submitted amounts. For purchases it also
     * requires selectedCommonBank and matchedTpvBank, which are force-unwrapped.
     */
    private fun createPurchaseHelper(): PurchaseHelper {
        val emailID = dataManager.selectedFolio.emailID
        val mobileNumber = dataManager.selectedFolio.mobileNumber
        val otpFlag = OTPFlagHelper(mobileNumber, emailID).getOTPFlag()
        val purchaseHelperInput = PurchaseHelperInput(
            totalAmount = purchaseAmount,
            isPrebook = true,
            advisorMode = advisorMode!!,
            transactionType = TransactionType.ONE_TIME,
            investorInfo = InvestorInfo(
                folio = prebookData.folio, emailId = emailID.orEmpty(),
                mobileNo = mobileNumber.orEmpty(),
                name = dataManager.selectedFolio.investorName.orEmpty()
            ),
            prebookInfo = PrebookInfo(
                totalAmountAfterPurchase = getTotalAmountAfterPurchase(),
                switchAmount = switchAmount,
                purchaseAmount = purchaseAmount,
                existingBalAmount = getAvailableAmount(),
                switchType = prebookData.switchType,
                fromSchemeCode = prebookData.fromScheme.schemeCode,
                toSchemeCode = prebookScheme.prebookCode,
                prebookSchemeOption = prebookScheme.schemeOption
            ),
            paymentBankInfo = if (isPurchase()) {
                PurchaseBank(
                    accountNo = selectedCommonBank!!.bankAccountNo,
                    ifsc = selectedCommonBank!!.IFSCCode,
                    pgCode = matchedTpvBank!!.pGCode,
                    name = selectedCommonBank!!.bankName
                )
            } else null,
            schemes = getPurchaseSchemes(),
            paymentGateway = when {
                // Net banking uses the gateway named by the matched TPV bank.
                isPurchase() && isNetBank() -> {
                    getPaymentGatewayOrNull(checkNotNull(matchedTpvBank).pG)
                }

                // UPI always uses RAZORPAY. Switch-only, or a purchase with no payment type,
                // passes a null gateway.
                isPurchase() && isUpi() -> {
                    PaymentGateway.RAZORPAY
                }

                else -> null
            },
            paymentType = paymentType,
            advisorInfo = getAdvisorInfo(),
            neftRtgsInfo = null,
            sipInfo = null,
            otpFlag = otpFlag.type,
            otpFlagValue = otpFlag.value,
            allUnits = getAllUnitOrNot()
        )
        return PurchaseHelper(
            this, compositeDisposable,
            purchaseHelperInput, dataManager
        )
    }

    /**
     * Direct mode sends no advisor info. Otherwise the ARN and EUIN are sent with declaration "Y".
     */
    private fun getAdvisorInfo(): AdvisorInfo? {
        return when (isDirectMode()) {
            true -> null
            false -> AdvisorInfo(
                brokerCode = getArnOrEmpty(),
                euin = getEuinOrEmpty(),
                euinDeclaration = "Y"
            )
        }
    }
    // endregion

    private fun onBilldeskSuccess(billReferenceNo: String) {
        purchaseHelper.onBilldeskSuccess(billReferenceNo)
    }

    private fun onBilldeskFailure(errorInfo: String, billReferenceNo: String) {
        purchaseHelper.onBilldeskFailure(errorInfo, billReferenceNo)
    }

    override fun getString(msg: Int): String {
        return mvpView.getString(msg)
    }

    fun setIsAllAvailUnit(data: Boolean) {
        // postValue delivers on the main thread later, so a read of isAllAvailableUnits().value
        // made right after this call can still return the old value.
        _isAllAvailableUnits.postValue(data)
    }
}
