/*
 * Runs a purchase or SIP order through its backend saves and then through a payment gateway.
 * savePurchaseSipAndInitPayment saves the order first. On success it stores the returned
 * transaction reference, GUID and URN, then goes to a prebook switch save, to payment, or to the
 * SIP success screen. Payment saves the bank details, first fetching a Razorpay order ID where
 * needed. It then hands a BillDesk message or Razorpay JSON to the callback, or, for OTM and
 * NEFT/RTGS, reports success at once. Gateway result methods save the payment status using the
 * stored paymentRefNo. Async work runs on the IO scheduler, results come back on the main thread,
 * and subscriptions go into the shared CompositeDisposable.
 */
package com.torrora.activecash.utilities.payment

import android.util.Log
import androidx.annotation.StringRes
import com.torrora.activecash.R
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.data.model.prebook.SavePreBookSwitchRequestReq
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchInputModel
import com.torrora.activecash.data.model.prebook.SavePrebookSwitchOutputModel
import com.torrora.activecash.data.model.purchase.PurSipSchemeDetailsItem
import com.torrora.activecash.data.model.purchase.SavePaymentBankInputModel
import com.torrora.activecash.data.model.purchase.SavePaymentBankOutputModel
import com.torrora.activecash.data.model.purchase.SavePaymentStatusOutputModel
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsInputModel
import com.torrora.activecash.data.model.purchase.SavePurchaseSipDetailsOutputModel
import com.torrora.activecash.data.remote.ApiHelper
import com.torrora.activecash.ui.myProfile.AdvisorMode
import com.torrora.activecash.ui.myProfile.PaymentGateway
import com.torrora.activecash.ui.myProfile.PaymentType
import com.torrora.activecash.ui.myProfile.TransactionType
import com.torrora.activecash.ui.prebook.SwitchType
import com.torrora.activecash.ui.withdrawal.OTPFlag
import com.torrora.activecash.ui.withdrawal.OTPFlagHelper
import com.torrora.activecash.utilities.DialogUtils
import com.torrora.activecash.utilities.PurchaseHelperInput
import com.torrora.activecash.utilities.SimpleFuture
import com.torrora.activecash.utilities.checksum.Base64Helper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.json.JSONObject

/**
 * Encapsulates all API calls of a purchase and how the actual payment starts and ends.
 */
class PurchaseHelper(
    private val callback: PurchaseCallback,
    private val compositeDisposable: CompositeDisposable,
    private val input: PurchaseHelperInput,
    private val dataManager: DataManager
) {
    /**
     * "Y" when the advisor mode is DIRECT, else "N". It is computed once in init and sent as the
     * direct flag in the scheme details.
     */
    private var isDirect: String

    /**
     * Set from the save-purchase response in onSaveSipSuccess. startBillDesk and startRazorPay
     * unwrap it with !!, so payment cannot start before that save succeeds.
     */
    @JvmField
    var transactionRefNo: String? = null
    /**
     * Set only when the payment bank save succeeds. Every status-saving path unwraps it with !!,
     * so gateway result methods called before that save throw.
     */
    private var paymentRefNo: String? = null
    /**
     * Stored by handleOrderId, even when blank, and passed to the payment bank save. It stays null
     * on the BillDesk, OTM and NEFT/RTGS paths. startRazorPay asserts it is non-null.
     */
    private var orderID: String? = null

    // Only set if Prebook
    var prebookRefNo: String? = null

    /**
     * Copied from the save-purchase response's URN number. This class only writes it.
     */
    @JvmField
    var urn: String? = null
    /**
     * Copied from the save-purchase response. The payment bank save unwraps it with !!, while the
     * prebook request sends an empty string when it is null.
     */
    @JvmField
    var guidNumber: String? = null
    /**
     * Evaluated once in init from the input, so later changes to the input's fields do not change
     * the branch taken in onSaveSipSuccess.
     */
    private val isPaymentNeeded: Boolean
    /**
     * Snapshot of isPrebookWithPayment. It decides whether a successful prebook save goes on to
     * payment or ends in onPrebookSuccess.
     */
    private val isPaymentPrebookNeeded: Boolean
    /**
     * Credentials are read from the data manager's user details in init and sent with every save
     * request.
     */
    private var userId: String
    /**
     * Code of the first scheme in the input. It feeds the scheme details item and the BillDesk
     * fund type.
     */
    private val schemeCode: String
    private var userPassword: String
    /**
     * The investor's folio. It is used as the transaction ID in both the purchase and payment bank
     * requests, and as the BillDesk item code.
     */
    private var folio: String

    /**
     * Builds the BillDesk input from fixed values decoded from Base64, the current time, a fund
     * type derived from the scheme code, and the payment bank's account number and PG code. Any of
     * these that is null throws a NullPointerException through !!.
     */
    private fun createBillDeskInput(
        transactionRefNo: String,
        amount: String,
        schemeCode: String
    ): BilldeskHelper.BillDeskInput {

        //HashKey
        val keyBase64 = "eW5YZUVSOGNxY2NW"
        val hashKey = Base64Helper.decodeBase64(keyBase64)

        val merchantId = Base64Helper.decodeBase64("QURCSVJMQU1GTg==")
        val subMerchantId = Base64Helper.decodeBase64("YWRiaXJsYW1mbg==")
        val itemType = Base64Helper.decodeBase64("QklSTEFESVJFQ1Q=")

        // Milliseconds since the epoch as a decimal string, taken fresh on each call.
        val valTimeStamp = System.currentTimeMillis().toString()
        // A null fund type for this scheme code throws here, before any message is built.
        val billdeskFundType = BilldeskHelper.getBilldeskFundType(schemeCode)!!
        val paymentBankInfo = input.paymentBankInfo!!
        val bankAccountNo = paymentBankInfo.accountNo!!
        val pgCode = paymentBankInfo.pgCode!!

        // The folio becomes the item code, while the scheme code is passed separately as its own
        // argument.
        val itemCode = folio

        return BilldeskHelper.BillDeskInput(
            merchantId, transactionRefNo, amount, bankAccountNo, pgCode, subMerchantId,
            itemCode, itemType, billdeskFundType, schemeCode, valTimeStamp, hashKey
        )
    }

    private fun createBillDeskMsg(
        transactionRefNo: String,
        amount: String,
        schemeCode: String
    ): String {
        // The input is rebuilt on every call, so each message gets a new timestamp.
        val input = createBillDeskInput(transactionRefNo, amount, schemeCode)
        // A null message from the helper throws here instead of reaching the callback.
        return BilldeskHelper.createBillDeskMsg(input)!!
    }

    /**
     * Razorpay path: shows progress, fetches an order ID off the main thread, then continues in
     * handleOrderId. On failure it shows the exception's message, or the generic error when the
     * message is null.
     */
    private fun createOrderIdAndProceedRazorpay() {
        callback.displayProgressDialog(R.string.please_wait)
        val paymentBankInfo = input.paymentBankInfo!!
        val paymentType = input.paymentType!!
        val acctNo = paymentBankInfo.accountNo!!
        val name = paymentBankInfo.name!!
        val ifsc = paymentBankInfo.ifsc!!
        // The same getPaymentAmount result is used later in startRazorPay, so the order amount and
        // the checkout amount agree.
        val amount = getPaymentAmount()
        getOrderId(paymentType, acctNo, name, ifsc, amount).thenAccept(object : SimpleFuture.CompleteCallback<String?> {
            override fun onComplete(t: String?) {
                callback.cancelProgressDialog()
                handleOrderId(t)
            }
        }, object : SimpleFuture.ExceptionCallback<Throwable> {
            override fun onException(t: Throwable) {
                callback.cancelProgressDialog()
                callback.onError(
                    t.message ?: callback.getString(
                        R.string.something_went_wrong
                    )
                )
            }
        })
    }

    /**
     * Builds the prebook switch request from prebookInfo, the advisor and investor details, the
     * stored GUID and the given OTP flag. prebookInfo must be non-null or the !! throws.
     */
    private fun createPrebookSwitchRequest(otpFlag: OTPFlag): SavePrebookSwitchInputModel {
        Log.wtf("adsdasdwqr", input.allUnits)
        val folio = folio
        val userId = userId
        val userPassword = userPassword
        val deviceInfo = dataManager.deviceInfo
        val toSchemeCode = input.prebookInfo?.toSchemeCode
        val totalAmtAfterSwitch = input.prebookInfo!!.totalAmountAfterPurchase
        val switchAmount = input.prebookInfo!!.switchAmount
        val totalAmount = input.totalAmount
        val existingBalAmount = input.prebookInfo!!.existingBalAmount
        val transactionType = input.prebookInfo!!.switchType.name
        // A missing GUID is sent as an empty detail reference, not null.
        var detailRefId = guidNumber
        if (detailRefId == null) {
            detailRefId = ""
        }

        // A missing or blank broker code, e.g. "  ", is sent as "Direct".
        var brokerCode = input.advisorInfo?.brokerCode
        if (brokerCode.isNullOrBlank()) {
            brokerCode = "Direct"
        }

        val euin = input.advisorInfo?.euin
        var isDirectFlag = input.advisorInfo?.euin
        // Same rule as isDirect(): "Y" only for AdvisorMode.DIRECT, otherwise "N".
        isDirectFlag = if (input.advisorMode === AdvisorMode.DIRECT) {
            "Y"
        } else {
            "N"
        }
        val fromSchemeCode = input.prebookInfo!!.fromSchemeCode
        val emailId = input.investorInfo.emailId
        val mobileNo = input.investorInfo.mobileNo
        val investorName = input.investorInfo.name
        val prebookSchemeOption = input.prebookInfo!!.prebookSchemeOption
        val optFlagType = otpFlag.type
        val optFlagValue = otpFlag.value
        val redeemUnits = input.allUnits
        // Arguments are positional, so their order must match the request class constructor. The
        // nulls and the fixed "Y"/"N" values are sent as they are.
        return SavePrebookSwitchInputModel(
            SavePreBookSwitchRequestReq(
                transactionType,
                isDirectFlag,
                brokerCode,
                totalAmount,
                existingBalAmount,
                switchAmount,
                detailRefId,
                euin,
                mobileNo,
                null,
                fromSchemeCode,
                deviceInfo,
                emailId,
                null,
                userPassword,
                "Y",
                toSchemeCode,
                null,
                null,
                folio,
                totalAmtAfterSwitch,
                null,
                null,
                userId,
                null,
                "N",
                prebookSchemeOption,
                investorName, optFlagType, optFlagValue, redeemUnits
            )
        )
    }

    /**
     * Builds the single scheme line of the purchase request. Fields common to both flows are
     * always filled, while SIP-only fields and bank fields stay null for a one-time purchase.
     */
    private fun createPurSipSchemeDetailsItem(): PurSipSchemeDetailsItem {
        val schemeCode = schemeCode
        val transactionType = input.transactionType.type
        var frequency: String? = null
        var firstInstallment: String? = null
        var installmentAmount: String? = null
        var installmentDate: String? = null
        var fromPeriod: String? = null
        var toPeriod: String? = null
        var otmOrBiller: String? = null
        var bankIfsc: String? = null
        var bankACNo: String? = null
        var bankName: String? = null
        var bankBranch: String? = null
        var bankCity: String? = null
        var bankACType: String? = null
        // SIP specific fields stay null for a One-Time purchase
        if (input.transactionType === TransactionType.SIP) {
            // A SIP needs sipInfo and paymentBankInfo; a null in either throws here.
            val sipInfo = input.sipInfo!!
            frequency = sipInfo.frequency
            // For a SIP, the installment amount equals the order's total amount.
            installmentAmount = input.totalAmount
            installmentDate = sipInfo.investmentDate
            fromPeriod = sipInfo.fromPeriod
            toPeriod = sipInfo.toPeriod
            otmOrBiller = sipInfo.otmOrBiller
            firstInstallment = sipInfo.isFirstInstalment
            val paymentBankInfo = input.paymentBankInfo!!
            bankIfsc = paymentBankInfo.ifsc
            bankACNo = paymentBankInfo.accountNo
            bankName = paymentBankInfo.name
            bankBranch = paymentBankInfo.branch
            bankCity = paymentBankInfo.city
            // The bank account type must be non-null. It is mapped to the wording the backend
            // expects, e.g. "SB" becomes "Saving".
            bankACType = getSipAcctTypeExpectedByAPI(paymentBankInfo.type!!)
        }

        // Below fields are the same for both One-Time and SIP
        val amount = input.totalAmount
        val purchaseAllUnits = "Z"

        var sipWeekDate: String? = null
        // The week day is sent only for a weekly SIP. The match ignores case, so "WEEKLY" counts.
        // For a one-time purchase, frequency is null and this stays null.
        if (frequency != null && frequency.equals("Weekly", ignoreCase = true)) {
            sipWeekDate = input.sipInfo?.weekDay
        }

        // With no advisor info, the agent and employee codes are sent as empty strings, while the
        // EUIN declaration is sent as null.
        val agentCode = input.advisorInfo?.brokerCode ?: ""
        val isDirect = isDirect
        val employeeCode = input.advisorInfo?.euin ?: ""
        val euin = input.advisorInfo?.euinDeclaration

        // Positional arguments: the order must match the PurSipSchemeDetailsItem constructor,
        // including the fixed empty string and nulls.
        return PurSipSchemeDetailsItem(
            agentCode,
            isDirect,
            "",
            employeeCode,
            schemeCode,
            amount,
            euin,
            null,
            transactionType,
            null,
            purchaseAllUnits,
            firstInstallment,
            frequency,
            sipWeekDate,
            installmentDate,
            fromPeriod,
            toPeriod,
            installmentAmount,
            otmOrBiller,
            bankIfsc,
            bankACNo,
            bankName,
            bankBranch,
            bankCity,
            bankACType
        )
    }

    private fun createPurchaseInputModel(): SavePurchaseSipDetailsInputModel {
        // The folio is passed as the transaction ID of the purchase request.
        return createPurchaseSipInputModel(folio, createSchemeDetails())
    }

    private fun createPurchaseSipInputModel(
        transactionID: String,
        schemeDetails: List<PurSipSchemeDetailsItem>
    ): SavePurchaseSipDetailsInputModel {
        return ApiHelper.createSavePurchaseSipRequest(
            input.totalAmount, transactionID, schemeDetails, userId,
            userPassword, input.isPrebook, input.isMinorDeclarationChk, input.otpFlag, input.otpFlagValue
        )
    }

    /**
     * Builds the payment bank request. orderID defaults to null and is set only on the Razorpay
     * path. guidNumber must already be set by a successful purchase save. The NEFT/RTGS fields are
     * null when no neftRtgsInfo is present.
     */
    private fun createSavePaymentBankInput(orderID: String? = null): SavePaymentBankInputModel {
        val paymentBankInfo = input.paymentBankInfo!!
        val transactionId = folio
        val detailReferenceNo = guidNumber!!
        val name = paymentBankInfo.name!!
        val pgCode = paymentBankInfo.pgCode
        // Both the gateway and the payment type must be non-null here, even for OTM and NEFT/RTGS.
        val paymentGateway = input.paymentGateway!!.gateway
        val paymentType = input.paymentType!!.type
        val acNo = paymentBankInfo.accountNo!!
        val mUserId = userId
        val password = userPassword
        val neftRtgsInfo = input.neftRtgsInfo
        val utrNumber = neftRtgsInfo?.uTRNumber
        val imgType = neftRtgsInfo?.imgType
        val imgString = neftRtgsInfo?.imgString
        val imgSize = neftRtgsInfo?.imgSize
        val absAcNumber = neftRtgsInfo?.aBSLAccountNo
        return ApiHelper.createSavePaymentBankInput(
            transactionId,
            detailReferenceNo,
            name,
            pgCode,
            paymentGateway,
            paymentType,
            acNo,
            mUserId,
            password,
            orderID,
            utrNumber,
            imgString,
            imgType,
            imgSize,
            absAcNumber
        )
    }

    /**
     * The request takes a list, but this flow always sends exactly one scheme item.
     */
    private fun createSchemeDetails(): List<PurSipSchemeDetailsItem> {
        val item = createPurSipSchemeDetailsItem()
        val schemeDetails: MutableList<PurSipSchemeDetailsItem> =
            ArrayList()
        schemeDetails.add(item)
        return schemeDetails
    }

    /**
     * BillDesk saves the bank details directly, while Razorpay needs an order ID first. A null or
     * unknown gateway throws IllegalArgumentException.
     */
    private fun doNetBanking() {
        when (input.paymentGateway) {
            PaymentGateway.BILLDESK -> startPaymentBySavingBank()
            PaymentGateway.RAZORPAY -> createOrderIdAndProceedRazorpay()
            else -> throw IllegalArgumentException("Unknown Payment Gateway")
        }
    }

    /**
     * UPI always goes through Razorpay, and OTM and NEFT/RTGS save the bank details directly. A
     * null or other payment type does nothing, leaving the flow with no further callback.
     */
    private fun doPayment() {
        when (input.paymentType) {
            PaymentType.NET_BANKING -> doNetBanking()
            PaymentType.UPI -> createOrderIdAndProceedRazorpay()
            PaymentType.OTM, PaymentType.NEFT_RTGS -> startPaymentBySavingBank()
            else -> {
            }
        }
    }

    /**
     * Prefers the backend's non-blank return message. It falls back to the generic string for a
     * null model or a blank message.
     */
    private fun getErrorMessage(model: SavePurchaseSipDetailsOutputModel?): String {
        if (model != null) {
            val returnMsg = model.returnMsg
            if (!returnMsg.isNullOrBlank()) {
                return returnMsg
            }
        }
        return callback.getString(
            R.string.something_went_wrong
        )
    }

    /**
     * Wraps the blocking Razorpay order call in RxJava and completes a SimpleFuture on the main
     * thread. In RxJava 2 a null from fromCallable is delivered as an error, so a null order ID
     * reaches the exception callback, not onComplete.
     */
    private fun getOrderId(
        paymentType: PaymentType,
        bankAccountNo: String,
        bankName: String,
        ifsc: String,
        amount: String
    ): SimpleFuture<String?> {
        val future = SimpleFuture<String?>()
        compositeDisposable.add(
            Observable.fromCallable {
                RazorPayHelper.createOrderId(
                    paymentType,
                    bankAccountNo,
                    bankName,
                    ifsc,
                    amount
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s: String? -> future.complete(s) }, { e: Throwable -> future.exception(e) })
        )
        return future
    }

    private fun getPaymentAmount(): String {
        val justAmount = input.totalAmount
        // Outside prod only a nominal amount is charged
        if ("prod".equals("prod", ignoreCase = true)) {
            return justAmount
        }
        return if (isUpi()) "1" else "2"
    }

    /**
     * The input is trimmed and compared case-insensitively, so " sb " becomes "Saving" and "cb"
     * becomes "Current". Any other value is returned unchanged and untrimmed.
     */
    private fun getSipAcctTypeExpectedByAPI(bankAccountType: String): String {
        // Here, we have to match what is expected by our backend API.
        var bankAccountType = bankAccountType
        if (bankAccountType.trim { it <= ' ' }.equals("SB", ignoreCase = true)) {
            bankAccountType = "Saving"
        } else if (bankAccountType.trim { it <= ' ' }.equals("CB", ignoreCase = true)) {
            bankAccountType = "Current"
        }
        return bankAccountType
    }

    /**
     * The ID is stored before it is checked. A null or blank ID ends the flow with the generic
     * error instead of saving the bank details.
     */
    private fun handleOrderId(orderID: String?) {
        this.orderID = orderID
        if (orderID.isNullOrBlank()) {
            callback.onError(
                callback.getString(
                    R.string.something_went_wrong
                )
            )
        } else {
            startPaymentBySavingBank()
        }
    }

    /**
     * Success requires a return code of exactly "1", without the trimming done in the other
     * checks, and a non-null refNo, which is unwrapped with !!.
     */
    private fun handlePrebookResponse(output: SavePrebookSwitchOutputModel?) {
        if (output == null || output.returnCode != "1") {
            callback.onError(
                callback.getString(
                    R.string.something_went_wrong
                )
            )
        } else {
            val prebookRefNo = output.refNo!!
            this.prebookRefNo = prebookRefNo
            // Only PurchaseSwitch and FreshPurchase prebooks go on to payment; other switch types
            // finish immediately.
            if (isPaymentPrebookNeeded) {
                doPayment()
            } else {
                onPrebookSuccess()
            }
        }
    }

    /**
     * A failed save shows the backend message when there is one, otherwise the generic error.
     */
    private fun handleSaveSipResponse(model: SavePurchaseSipDetailsOutputModel) {
        if (isSaveSipASuccess(model)) {
            onSaveSipSuccess(model)
        } else {
            callback.onError(getErrorMessage(model))
        }
    }

    private fun isDirect(): String {
        return if (input.advisorMode === AdvisorMode.DIRECT) "Y" else "N"
    }

    private val isOneTime: Boolean
        private get() = input.transactionType === TransactionType.ONE_TIME

    /**
     * e.g. a SIP with isFirstInstalment "Y" needs payment, while a SIP with "N" that is not a
     * prebook does not and ends in showSipPaymentSuccess.
     */
    private fun isPaymentNeeded(): Boolean {
        return isOneTime || isSipWithFirstInstalment || isPrebookWithPayment
    }

    private fun isPaymentPrebookNeeded(): Boolean {
        return isPrebookWithPayment
    }

    private val isPrebookWithPayment: Boolean
        private get() {
            // Because && short-circuits, prebookInfo is unwrapped only when isPrebook is true.
            return input.isPrebook &&
                    (input.prebookInfo!!.switchType == SwitchType.PurchaseSwitch
                            || input.prebookInfo!!.switchType == SwitchType.FreshPurchase)
        }

    /**
     * Needs a trimmed return code equal to "1" and a non-blank payment reference. For example, " 1
     * " with reference "P1" passes, while "1" with an empty reference fails.
     */
    private fun isSavePaymentBankASuccess(model: SavePaymentBankOutputModel): Boolean {
        val returnCode = model.returnCode
        return returnCode != null
                && returnCode.trim { it <= ' ' }.equals("1", ignoreCase = true)
                && !model.paymentRefNo.isNullOrBlank()
    }

    /**
     * Also requires a non-blank transaction reference and GUID, since the payment and prebook
     * steps depend on both.
     */
    private fun isSaveSipASuccess(model: SavePurchaseSipDetailsOutputModel?): Boolean {
        val returnCode = model?.returnCode
        return returnCode != null && returnCode.trim { it <= ' ' }.equals(
            "1",
            ignoreCase = true
        ) && !model?.transReferenceNo.isNullOrBlank() && !model?.guidNumber.isNullOrBlank()
    }

    private val isSip: Boolean
        private get() = input.transactionType === TransactionType.SIP

    private val isSipFirstInstallment: Boolean
        /**
         * This is an exact, case-sensitive match, so "y" does not count as a first instalment.
         */
        private get() = input.sipInfo?.isFirstInstalment == "Y"

    private val isSipWithFirstInstalment: Boolean
        private get() = isSip && isSipFirstInstallment

    private fun isUpi(): Boolean {
        return input.paymentType == PaymentType.UPI
    }

    /**
     * Used for OTM and NEFT/RTGS, where no gateway runs. The status is saved as "Y" with
     * paymentRefNo as both the payment and gateway references.
     */
    private fun onPaymentSuccess() {
        val paymentStatus = "Y"
        val additionalInfo = ""
        val paymentRefNo = paymentRefNo!!
        val pgReferenceNo = paymentRefNo
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, pgReferenceNo)
    }

    private fun onPrebookSuccess() {
        // Ends a prebook that needs no payment as successful without saving a payment status.
        callback.showTransactionStatus("Y")
    }

    /**
     * On success it stores paymentRefNo before anything else, because every later status save
     * reads it. NET_BANKING and UPI then open a gateway, while OTM and NEFT/RTGS finish directly.
     */
    private fun onSavePaymentBankResponse(model: SavePaymentBankOutputModel) {
        val savePaymentBankASuccess = isSavePaymentBankASuccess(model)
        if (savePaymentBankASuccess) {
            paymentRefNo = model.paymentRefNo
            when (input.paymentType) {
                PaymentType.NET_BANKING, PaymentType.UPI -> startPaymentUsingLibrary()
                PaymentType.OTM, PaymentType.NEFT_RTGS -> onPaymentSuccess()
                else -> {
                }
            }
        } else {
            if (model.returnMsg.isNullOrBlank()) {
                callback.onError(
                    callback.getString(
                        R.string.something_went_wrong
                    )
                )
            } else {
                callback.onError(model.returnMsg!!)
            }
        }
    }

    private fun onSaveSipSuccess(model: SavePurchaseSipDetailsOutputModel) {
        // These fields are stored before branching, because the prebook request, bank save and
        // gateway steps read them.
        transactionRefNo = model.transReferenceNo
        guidNumber = model.guidNumber
        urn = model.uRNNumber
        // A prebook takes priority: payment for prebooks is decided later in
        // handlePrebookResponse, not by isPaymentNeeded.
        if (input.isPrebook) {
            savePrebookSwitch()
        } else if (isPaymentNeeded) {
            doPayment()
        } else {
            callback.showSipPaymentSuccess()
        }
    }

    /**
     * Same Rx-to-SimpleFuture bridge as getOrderId: the save runs on the IO scheduler and
     * completes the future on the main thread.
     */
    private fun savingPaymentBank(savePaymentInputModel: SavePaymentBankInputModel): SimpleFuture<SavePaymentBankOutputModel> {
        val future = SimpleFuture<SavePaymentBankOutputModel>()
        compositeDisposable.add(
            dataManager.savePaymentBank(savePaymentInputModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: SavePaymentBankOutputModel ->
                    future.complete(
                        model
                    )
                }, { e: Throwable -> future.exception(e) })
        )
        return future
    }

    /**
     * Records the gateway outcome with the backend, then shows the transaction status. The status
     * passed in is shown whether or not the save succeeds.
     */
    private fun showPaymentStatusAfterSaving(
        paymentStatus: String,
        additionalInfo: String,
        paymentRefNo: String,
        pGReferenceNo: String
    ) {
        callback.displayProgressDialog(R.string.please_wait)
        val model = ApiHelper.createSavePaymentStatusInput(
            paymentStatus,
            additionalInfo,
            paymentRefNo,
            pGReferenceNo,
            userId,
            userPassword
        )
        compositeDisposable.add(
            dataManager.savePaymentStatus(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: SavePaymentStatusOutputModel? ->
                    callback.cancelProgressDialog()
                    // The response body is not checked; any successful emission shows the status
                    // passed in.
                    callback.showTransactionStatus(paymentStatus)
                }) { e: Throwable? ->
                    // Status is shown even if saving it failed
                    DialogUtils.cancelProgressDialog()
                    callback.showTransactionStatus(paymentStatus)
                }
        )
    }

    private fun startBillDesk() {
        // The scheme code is passed as the schemeCode argument, while createBillDeskInput uses the
        // folio as the item code.
        val itemCode = schemeCode
        val transactionRefNo = transactionRefNo!!
        val billDeskMsg = createBillDeskMsg(
            transactionRefNo, getPaymentAmount(), itemCode
        )
        callback.startBillDeskPayment(
            billDeskMsg, input.investorInfo.emailId,
            input.investorInfo.mobileNo
        )
    }

    // This flow is same for both One-Time and SIP
    private fun startPaymentBySavingBank() {
        // Saves the bank details, with the Razorpay order ID when one was fetched, and continues
        // in onSavePaymentBankResponse. A failure shows only the generic error, not the
        // exception's message.
        callback.displayProgressDialog(R.string.please_wait)
        savingPaymentBank(createSavePaymentBankInput(orderID)).thenAccept(
            object : SimpleFuture.CompleteCallback<SavePaymentBankOutputModel> {
                override fun onComplete(t: SavePaymentBankOutputModel) {
                    callback.cancelProgressDialog()
                    onSavePaymentBankResponse(t)
                }
            },
            object : SimpleFuture.ExceptionCallback<Throwable> {
                override fun onException(ex: Throwable) {
                    callback.cancelProgressDialog()
                    callback.onError(
                        callback.getString(
                            R.string.something_went_wrong
                        )
                    )
                }
            })
    }

    /**
     * Same gateway dispatch as doNetBanking, but runs after the bank save. A null or unknown
     * gateway throws IllegalArgumentException.
     */
    private fun startPaymentUsingLibrary() {
        when (input.paymentGateway) {
            PaymentGateway.BILLDESK -> startBillDesk()
            PaymentGateway.RAZORPAY -> startRazorPay()
            else -> throw IllegalArgumentException("Unknown Payment Gateway")
        }
    }

    /**
     * Needs the order ID from handleOrderId and the transaction reference from the purchase save.
     * A null Razorpay JSON throws before reaching the callback.
     */
    private fun startRazorPay() {
        val paymentAmount = getPaymentAmount()
        val orderID = orderID!!
        val paymentType = input.paymentType!!
        val transactionRef = transactionRefNo!!
        val emailId = input.investorInfo.emailId
        val mobileNo = input.investorInfo.mobileNo
        val json = RazorPayHelper.createRazorpayData(
            paymentAmount, orderID, paymentType, transactionRef, emailId, mobileNo
        )
        val razorpayKey = RazorPayHelper.getRazorPayKey()
        callback.startRazorPayment(json!!, razorpayKey)
    }

    /**
     * errorMsg and pgReference must be non-null. The error text is saved as additional info with
     * status "N".
     */
    fun onBilldeskFailure(errorMsg: String?, pgReference: String?) {
        val paymentStatus = "N"
        val additionalInfo = errorMsg!!
        val paymentRefNo = paymentRefNo!!
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, pgReference!!)
    }

    /**
     * The gateway reference is saved as both the additional info and the gateway reference number.
     */
    fun onBilldeskSuccess(pGReferenceNo: String?) {
        val paymentStatus = "Y"
        val additionalInfo = pGReferenceNo!!
        val paymentRefNo = paymentRefNo!!
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, pGReferenceNo)
    }

    fun razorPayPaymentFailed(code: Int, response: String?) {
        val paymentStatus = "N"
        // e.g. code 2 with response "x" saves additional info "code = 2|response = x" and gateway
        // reference "2".
        val additionalInfo = "code = $code|response = $response"
        val paymentRefNo = paymentRefNo!!
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, "$code")
    }

    /**
     * No gateway reference exists here, so the fixed string "unknown" is sent instead.
     */
    fun razorPayPaymentStartFailed(e: Exception) {
        val paymentStatus = "N"
        val additionalInfo = "Error in payment: " + e.message
        val paymentRefNo = paymentRefNo!!
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, "unknown")
    }

    /**
     * The Razorpay payment ID must be non-null. It is saved as both the additional info and the
     * gateway reference.
     */
    fun razorPayPaymentSuccess(razorpayPaymentID: String?) {
        val paymentStatus = "Y"
        val additionalInfo = razorpayPaymentID!!
        val paymentRefNo = paymentRefNo!!
        val pgReferenceNo = razorpayPaymentID
        showPaymentStatusAfterSaving(paymentStatus, additionalInfo, paymentRefNo, pgReferenceNo)
    }

    /**
     * Saves the prebook switch using an OTP flag built from the selected folio's mobile and email,
     * then continues in handlePrebookResponse. It needs guidNumber and prebookInfo from the
     * earlier purchase save.
     */
    fun savePrebookSwitch() {
        callback.displayProgressDialog(R.string.please_wait)
        val mobile = dataManager.selectedFolio.mobileNumber
        val email = dataManager.selectedFolio.emailID
        val otpFlag = OTPFlagHelper(mobile, email).getOTPFlag()
        compositeDisposable.add(
            dataManager.savePrebookSwitch(createPrebookSwitchRequest(otpFlag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ output: SavePrebookSwitchOutputModel? ->
                    callback.cancelProgressDialog()
                    handlePrebookResponse(output)
                }) { e: Throwable ->
                    e.printStackTrace()
                    callback.cancelProgressDialog()
                    callback.onError(
                        callback.getString(
                            R.string.something_went_wrong
                        )
                    )
                }
        )
    }

    // This flow is same for both One-Time and SIP
    fun savePurchaseSipAndInitPayment() {
        // Entry point of the flow. Every failure, whether a transport error or a non-success
        // response, ends in callback.onError.
        callback.displayProgressDialog(R.string.please_wait)
        compositeDisposable.add(
            dataManager.savePurchaseSipDetails(createPurchaseInputModel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: SavePurchaseSipDetailsOutputModel ->
                    callback.cancelProgressDialog()
                    handleSaveSipResponse(model)
                }) { e: Throwable? ->
                    callback.cancelProgressDialog()
                    callback.onError(
                        callback.getString(
                            R.string.something_went_wrong
                        )
                    )
                }
        )
    }

    /**
     * Implemented by the screen: it shows progress, errors and results, and launches the gateway
     * SDKs. This class calls it only from main-thread subscribers or from synchronous steps.
     */
    interface PurchaseCallback {
        fun showSipPaymentSuccess()
        fun startRazorPayment(razorpayFinalData: JSONObject, razorPayKey: String)
        fun startBillDeskPayment(billDeskMessage: String?, emailId: String, mobile: String)
        fun showTransactionStatus(paymentStatus: String)
        fun displayProgressDialog(@StringRes msg: Int)
        fun cancelProgressDialog()
        fun onError(msg: String)
        fun getString(@StringRes msg: Int): String

    }

    companion object {
        const val PURCHASE_SIP_TRANSACTION = "S"

        const val PURCHASE_TRANSACTION = "P"

        const val SIP_BILLER = "B"
    }

    /**
     * Runs after the constructor properties are set. input.schemes must be non-empty or indexing
     * throws, and isDirect() and the payment checks read only the input, so their order here does
     * not matter.
     */
    init {
        userPassword = dataManager.userDetails.getmUserPassword()
        userId = dataManager.userDetails.getmUserId()
        folio = input.investorInfo.folio
        isDirect = isDirect()
        schemeCode = input.schemes[0].code
        isPaymentNeeded = isPaymentNeeded()
        isPaymentPrebookNeeded = isPaymentPrebookNeeded()
    }
}
