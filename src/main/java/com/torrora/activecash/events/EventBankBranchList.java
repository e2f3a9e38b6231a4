/*
 * Wraps one BankBranchOutputModel in an event object; the constructor stores the reference and the
 * getter and setter read or replace it.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.bankDetails.BankBranchOutputModel;

public class EventBankBranchList {

    private BankBranchOutputModel model;

    public EventBankBranchList(BankBranchOutputModel model) {
        this.model = model;
    }

    public BankBranchOutputModel getModel() {
        return model;
    }

    public void setModel(BankBranchOutputModel model) {
        this.model = model;
    }
}
