/*
 * Holds an amount String and a completion flag for an event summary, read and written through
 * plain getters and setters.
 */
package com.torrora.activecash.data.model.registrationDropCart;

public class EventSummaryModel {
    private String amount;
    /**
     * Starts as false, so getComplete returns false until setComplete is called.
     */
    private Boolean isComplete =false;

    public String getAmount() {
        return amount;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

}
