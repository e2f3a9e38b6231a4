/*
 * A view contract for the transactions screen that adds nothing beyond MvpView.
 */
package com.torrora.activecash.ui.transactions;

import com.torrora.activecash.ui.base.MvpView;

public interface TransactionMvpView extends MvpView {

}
