/*
 * Callbacks the withdrawal host screen gives its presenter: take the fetched mandate response,
 * relay OTP success, and show a retry dialog.
 */
package com.torrora.activecash.ui.withdrawal;

import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.ui.base.MvpView;

public interface WithdrawalMvpView extends MvpView {
    /**
     * WithdrawalPresenter passes null here when the server returned no mandates.
     */
    void callFirstFragment(GetMultipleBankMandateResponse multipleBankModel);

    void informOtpSuccessInInitialFragment();
    void showRetryDialog(String errorText);
}
