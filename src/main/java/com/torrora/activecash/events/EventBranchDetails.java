/*
 * Wraps one BranchDetailsOutputModel in an event object that the constructor fills and the getter
 * and setter read or replace.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.branchDetails.BranchDetailsOutputModel;

public class EventBranchDetails {

    /**
     * No ErrorModel or isError field sits beside it, unlike the classes that pair a model with an
     * error.
     */
    private BranchDetailsOutputModel branchDetailsOutputModel;

    public EventBranchDetails(BranchDetailsOutputModel branchDetailsOutputModel) {
        this.branchDetailsOutputModel = branchDetailsOutputModel;
    }

    public BranchDetailsOutputModel getBranchDetailsOutputModel() {
        return branchDetailsOutputModel;
    }

    public void setBranchDetailsOutputModel(BranchDetailsOutputModel branchDetailsOutputModel) {
        this.branchDetailsOutputModel = branchDetailsOutputModel;
    }
}
