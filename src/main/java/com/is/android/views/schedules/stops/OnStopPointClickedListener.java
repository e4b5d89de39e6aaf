/*
 * Callback for choosing a stop point of a line, passing the list of schedule directions and the
 * one currently selected.
 */
package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.List;

public interface OnStopPointClickedListener {
    void onStopPointClicked(final Line currentLine, final StopPoint currentStopPoint, final List<ScheduleDirection> listScheduleDirection, final ScheduleDirection currentSchedueDirection);
}
