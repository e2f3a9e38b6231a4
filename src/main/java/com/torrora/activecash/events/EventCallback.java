/*
 * Wraps a CallbackOutputModel in an event object; the field is public, so callers may use output
 * directly or go through getOutput and setOutput.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.callback.CallbackOutputModel.CallbackOutputModel;

public class EventCallback {

    public CallbackOutputModel output;

    public EventCallback(CallbackOutputModel output) {
        this.output = output;
    }

    public CallbackOutputModel getOutput() {
        return output;
    }

    public void setOutput(CallbackOutputModel output) {
        this.output = output;
    }
}
