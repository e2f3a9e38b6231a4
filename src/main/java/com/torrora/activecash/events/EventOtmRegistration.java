/*
 * Wraps a CallbackOutput, a different type from the CallbackOutputModel that EventCallback
 * carries, in a public field that also has a getter and setter.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutput;

public class EventOtmRegistration {

    public CallbackOutput output;

    public EventOtmRegistration(CallbackOutput output) {
        this.output = output;
    }

    public CallbackOutput getOutput() {
        return output;
    }

    public void setOutput(CallbackOutput output) {
        this.output = output;
    }
}
