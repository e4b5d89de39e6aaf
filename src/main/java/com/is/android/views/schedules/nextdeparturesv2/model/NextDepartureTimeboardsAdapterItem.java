/*
 * Row item wrapping a single SchedulesDirect; the factory creates one per departure when a stop
 * area is in timesboard mode, keeping the input order.
 */
package com.is.android.views.schedules.nextdeparturesv2.model;

import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

public class NextDepartureTimeboardsAdapterItem implements NextDepartureAdapterInterface {

    private SchedulesDirect schedulesDirect;

    public NextDepartureTimeboardsAdapterItem(SchedulesDirect schedulesDirect) {
        this.schedulesDirect = schedulesDirect;
    }

    public SchedulesDirect getSchedulesDirect() {
        return schedulesDirect;
    }

    public void setSchedulesDirect(SchedulesDirect schedulesDirect) {
        this.schedulesDirect = schedulesDirect;
    }

}
