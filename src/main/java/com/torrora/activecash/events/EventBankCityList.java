/*
 * Wraps one BankNameCityOutputModel in an event object; the constructor stores the reference and
 * the getter and setter read or replace it.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.bankDetails.BankNameCityOutputModel;

public class EventBankCityList {

    private BankNameCityOutputModel model;

    public EventBankCityList(BankNameCityOutputModel model) {
        this.model = model;
    }

    public BankNameCityOutputModel getModel() {
        return model;
    }

    public void setModel(BankNameCityOutputModel model) {
        this.model = model;
    }
}
