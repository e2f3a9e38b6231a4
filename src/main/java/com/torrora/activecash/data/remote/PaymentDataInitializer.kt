/*
 * Fetches the TPV bank list and the bank mandate list in parallel through DataManager, optionally
 * with the last broker transaction as well, and passes the results to a Callback on the main
 * thread in a fixed order. Each handler that returns a Boolean gates the next one: a false result
 * stops the chain and asks the callback to retry with a generic error string. Full success ends by
 * dismissing the progress dialog. Each subscription goes into the shared CompositeDisposable, so
 * clearing it drops any pending results.
 */
package com.torrora.activecash.data.remote

import androidx.annotation.StringRes
import com.torrora.activecash.R
import com.torrora.activecash.data.DataManager
import com.torrora.activecash.data.model.tpvbanks.TpvBankListOutputModel
import com.torrora.activecash.data.model.transaction.LastTransactionOutputModel
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse
import com.torrora.activecash.ui.myProfile.ZipTpvBankMandateLastTransPojo
import com.torrora.activecash.ui.myProfile.ZipTpvBankMandatePojo
import com.torrora.activecash.utilities.UtilitiesKotlin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PaymentDataInitializer(
    private val callback: Callback,
    private val mDataManager: DataManager,
    private val compositeDisposable: CompositeDisposable
) {

    /**
     * The caller implements this; the Boolean handlers report whether a response was accepted, and
     * a false value makes the initializer call retryInitApis.
     */
    interface Callback {
        fun cancelProgressDialog()

        /**
         * In this class the argument is always R.string.something_went_wrong.
         */
        fun retryInitApis(@StringRes errRes: Int)

        fun handleTpvResponse(tpvBankListOutputModel: TpvBankListOutputModel): Boolean

        fun handleMultipleBankMandateRes(multipleBankMandateResponse: GetMultipleBankMandateResponse): Boolean

        fun handleLastTransRes(lastTransactionOutputModel: LastTransactionOutputModel)
    }

    /**
     * The response is changed in place, so the callback later receives the decrypted list inside
     * the same object.
     */
    private fun updateWithDecryptedValues(multipleBankMandateResponse: GetMultipleBankMandateResponse) {
        // Replaces the mandate list with its decrypted values (non-prod builds only)
        multipleBankMandateResponse.getMultipleBankMandateResult.bankMandate =
                    UtilitiesKotlin.decryptMultipleBankMandates(
                        multipleBankMandateResponse.getMultipleBankMandateResult.bankMandate)
    }

    /**
     * Reads only tpvBankInput and multipleBankMandateInput from the input;
     * lastTransactionBrokerInput is not used here.
     */
    fun callTpvAndBankMandateAPIs(input: PaymentDataInitializerInput) {
        // zip runs both requests on the io scheduler and emits one combined pojo only after both
        // have emitted; an error from either request goes straight to the error handler.
        compositeDisposable.add(Observable.zip(mDataManager.getTpvBankList(input.tpvBankInput),
            mDataManager.getBankMandateList(input.multipleBankMandateInput),
            { tpvBankListOutputModel, multipleBankMandateResponse ->
                ZipTpvBankMandatePojo(tpvBankListOutputModel, multipleBankMandateResponse)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null) {
                    callback.retryInitApis(R.string.something_went_wrong)
                } else {
                    // If the TPV response is rejected, the mandate response is neither decrypted
                    // nor handled.
                    if (!callback.handleTpvResponse(it.tpvBankListOutputModel)) {
                        callback.retryInitApis(R.string.something_went_wrong)
                    } else {
                        // Decryption has to run before handleMultipleBankMandateRes so that the
                        // callback reads the decrypted mandates.
                        if (!UtilitiesKotlin.isProd()) {
                            updateWithDecryptedValues(it.multipleBankMandateResponse)
                        }
                        val handleMultipleBankMandateRes =
                            callback.handleMultipleBankMandateRes(it.multipleBankMandateResponse)
                        if (!handleMultipleBankMandateRes) {
                            callback.retryInitApis(R.string.something_went_wrong)
                        } else {

                            // The dialog is dismissed here only after both handlers returned true;
                            // the retry branches above do not call cancelProgressDialog.
                            callback.cancelProgressDialog()
                        }
                    }
                }

            }, {
                // Errors from any zipped request arrive here; the dialog is dismissed before the
                // retry request.
                callback.cancelProgressDialog()
                callback.retryInitApis(R.string.something_went_wrong)
            }))
    }

    /**
     * Follows the same flow as callTpvAndBankMandateAPIs, with a third parallel request for the
     * last broker transaction, so all three must emit before any handler runs.
     */
    fun callTpvBankMandateBankLastBrokerApis(
        input: PaymentDataInitializerInput
    ) {
        compositeDisposable.add(Observable.zip(mDataManager.getTpvBankList(input.tpvBankInput),
            mDataManager.getBankMandateList(input.multipleBankMandateInput),
            mDataManager.getLastTransactionBrokerDetail(input.lastTransactionBrokerInput),
            { tpvBankListOutputModel, multipleBankMandateResponse, lastTransactionOutputModel ->
                ZipTpvBankMandateLastTransPojo(
                    tpvBankListOutputModel,
                    multipleBankMandateResponse,
                    lastTransactionOutputModel)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null) {
                    callback.retryInitApis(R.string.something_went_wrong)
                } else {
                    if (!callback.handleTpvResponse(it.tpvBankListOutputModel)) {
                        callback.retryInitApis(R.string.something_went_wrong)
                    } else {
                        if (!UtilitiesKotlin.isProd()) {
                            updateWithDecryptedValues(it.multipleBankMandateResponse)
                        }
                        if (!callback.handleMultipleBankMandateRes(it.multipleBankMandateResponse)) {
                            callback.retryInitApis(R.string.something_went_wrong)
                        } else {
                            // handleLastTransRes returns nothing, so it cannot trigger a retry; it
                            // runs only when both earlier handlers returned true.
                            callback.handleLastTransRes(it.lastTransactionOutputModel)
                            callback.cancelProgressDialog()

                        }
                    }

                }
            }, {
                callback.cancelProgressDialog()
                callback.retryInitApis(R.string.something_went_wrong)
            }))
    }
}
