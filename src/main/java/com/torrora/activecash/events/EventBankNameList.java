/*
 * Wraps one BankNameOutputModel in an event object; its accessors are named getmModel and
 * setmModel after the field, not getModel.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.bankDetails.BankNameOutputModel;

public class EventBankNameList {

    private BankNameOutputModel mModel;

    public EventBankNameList(BankNameOutputModel mModel) {
        this.mModel = mModel;
    }

    public BankNameOutputModel getmModel() {
        return mModel;
    }

    public void setmModel(BankNameOutputModel mModel) {
        this.mModel = mModel;
    }
}
