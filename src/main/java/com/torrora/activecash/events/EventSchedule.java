/*
 * Wraps a ScheduleOutput in a public field named overview, with no accessors.
 */
package com.torrora.activecash.events;

import com.torrora.activecash.data.model.schedule.output.ScheduleOutput;

public class EventSchedule {

    public ScheduleOutput overview;

    public EventSchedule(ScheduleOutput overview) {
        this.overview = overview;
    }
}
