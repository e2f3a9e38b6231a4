/*
 * Wraps one IFSCcodeOutputModel in an event object; its accessors are named getmIFSCmodel and
 * setmIFSCmodel after the field.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.bankDetails.IFSCcodeOutputModel;

public class EventIFSCDetails {

    private IFSCcodeOutputModel mIFSCmodel;

    public EventIFSCDetails(IFSCcodeOutputModel mIFSCmodel) {
        this.mIFSCmodel = mIFSCmodel;
    }

    public IFSCcodeOutputModel getmIFSCmodel() {
        return mIFSCmodel;
    }

    public void setmIFSCmodel(IFSCcodeOutputModel mIFSCmodel) {
        this.mIFSCmodel = mIFSCmodel;
    }
}
