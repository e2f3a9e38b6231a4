/*
 * Presents the withdrawal host screen, reading user, folio and scheme data from DataManager and
 * fetching a folio's bank mandates. getWithdrawalBanksForFolio subscribes on the io scheduler and
 * handles results on the main thread. When mandates exist, it hands them to a separate thread,
 * which decrypts them outside production and posts callFirstFragment back to the main looper.
 * Every outcome cancels the shared DialogUtils progress dialog. A view must be attached for the
 * fetch result and onOTPAuthSuccess, since those paths call getMvpView() directly.
 */
package com.torrora.activecash.ui.withdrawal;

import android.os.Handler;
import android.os.Looper;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.ui.base.BasePresenter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.UtilitiesKotlin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class WithdrawalPresenter extends BasePresenter<WithdrawalMvpView> {
    private final DataManager mDataManager;

    @Inject
    public WithdrawalPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    public String getUserName() {
        return mDataManager.getUserName();
    }

    public Folio getSelectedFolio() {
        return mDataManager.getSelectedFolio();
    }

    public UserDetailModel getUserDetails() {
        return mDataManager.getUserDetails();
    }

    @Override
    public void attachView(WithdrawalMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public List<REFCURItem> getSchemes(String folioNumber) {
        return mDataManager.getSchemes(folioNumber);
    }

    public void getWithdrawalBanksForFolio(GetMultipleBankMandateRequest request) {
        // The subscription is kept in the BasePresenter composite disposable. Both callbacks run
        // on the main thread.
        getCompositeDisposable().add(mDataManager.getBankMandateList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMultipleBankMandateResponse -> {
                    if (getMultipleBankMandateResponse != null) {
                        // A non-empty mandate list takes the worker path. A null or zero-size list
                        // goes to the else branch, which hands the view null instead of the
                        // response.
                        if (getMultipleBankMandateResponse.getGetMultipleBankMandateResult().getBankMandate() != null && getMultipleBankMandateResponse.getGetMultipleBankMandateResult().getBankMandate().size() != 0) {
                            // Mandates are decrypted only outside production builds, off the main thread
                            new Thread(() -> {
                                // In production the response passes through unchanged. Otherwise
                                // its mandate list is replaced in place on the same object.
                                GetMultipleBankMandateResponse updated = UtilitiesKotlin.isProd() ? getMultipleBankMandateResponse : decryptMultipleBankMandateResponse(getMultipleBankMandateResponse);
                                // This runs on the worker thread, so updating the screen and
                                // cancelling the dialog are posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // The view may have been detached while the worker ran, so it
                                    // is checked before use.
                                    if (getMvpView() != null) {
                                        getMvpView().callFirstFragment(updated);
                                    }
                                    // The dialog is cancelled after delivery, and also when no
                                    // view is attached.
                                    DialogUtils.cancelProgressDialog();
                                });
                            }).start();
                        } else {
                            DialogUtils.cancelProgressDialog();
                            getMvpView().callFirstFragment(null);
                        }
                    } else {
                        DialogUtils.cancelProgressDialog();
                        // A null response counts as an error and offers a retry with the generic
                        // error string.
                        getMvpView().showRetryDialog(getMvpView().getString(R.string.error_occurred));
                    }
                }, throwable -> {
                    // Request or mapping failures land here and use the retrofit failure message
                    // instead.
                    DialogUtils.cancelProgressDialog();
                    getMvpView().showRetryDialog(getMvpView().getString(R.string.retrofit_failure_message));
                }));
    }

    /**
     * Mutates the given response by swapping in the list from
     * UtilitiesKotlin.decryptMultipleBankMandates and returns the same object. If the response,
     * its result or its mandate list is null, the response is returned untouched.
     */
    private GetMultipleBankMandateResponse decryptMultipleBankMandateResponse(GetMultipleBankMandateResponse response) {
        if (response != null && response.getGetMultipleBankMandateResult() != null
                && response.getGetMultipleBankMandateResult().getBankMandate() != null) {
            List<GetMultipleBankMandateResponse.GetMultipleBankMandateResult.BankMandate> bankMandateList = UtilitiesKotlin.decryptMultipleBankMandates(response.getGetMultipleBankMandateResult().getBankMandate());
            response.getGetMultipleBankMandateResult().setBankMandate(bankMandateList);
        }
        return response;
    }

    /**
     * Forwards OTP success directly to the view without any DataManager call.
     */
    public void onOTPAuthSuccess() {
        getMvpView().informOtpSuccessInInitialFragment();
    }
}
