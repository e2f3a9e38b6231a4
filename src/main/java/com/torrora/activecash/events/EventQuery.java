/*
 * Wraps a PostQueryOutputModel in a public output field, which can be used directly or through
 * getOutput and setOutput.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.query.queryInput.PostQueryOutputModel;

public class EventQuery {

    public PostQueryOutputModel output;

    public EventQuery(PostQueryOutputModel output) {
        this.output = output;
    }

    public PostQueryOutputModel getOutput() {
        return output;
    }

    public void setOutput(PostQueryOutputModel output) {
        this.output = output;
    }
}
