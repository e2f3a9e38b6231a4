/*
 * Sits between the transactions screens and DataManager, and reads user, folio and transaction
 * data through it. getTransactions only starts the request and returns nothing;
 * ActivityTransactions takes the reply from EventTransactions events. getFolioNumber turns a
 * missing folio or folio number into "", so callers never receive null from it.
 */
package com.torrora.activecash.ui.transactions;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.data.model.transaction.TransactionInputModel;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class TransactionsPresenter extends BasePresenter<TransactionMvpView> {

    private final DataManager mDataManager;

    @Inject
    public TransactionsPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(TransactionMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Returns nothing, so callers must wait for the reply elsewhere; the activity listens for
     * EventTransactions.
     */
    public void getTransactions(TransactionInputModel inputModel) {
        mDataManager.getTransaction(inputModel);
    }


    public UserDetailModel getUserModel() {
        return mDataManager.getUserDetails();
    }

    /**
     * Returns "" if no folio is selected or the selected folio has no number.
     */
    public String getFolioNumber() {
        Folio folio = mDataManager.getSelectedFolio();
        if (folio != null && folio.getFolioNo() != null) {
            return folio.getFolioNo();
        }

        return "";
    }
}
