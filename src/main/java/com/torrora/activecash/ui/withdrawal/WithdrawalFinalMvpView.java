/*
 * Lets the final withdrawal presenter choose between the transfer card and the withdrawal card.
 */
package com.torrora.activecash.ui.withdrawal;

import com.torrora.activecash.ui.base.MvpView;

public interface WithdrawalFinalMvpView extends MvpView {
    void showTransferCard();
    void showWithdrawalCard();
}
