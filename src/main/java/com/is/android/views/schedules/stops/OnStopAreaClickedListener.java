/*
 * Callback for a stop area chosen on a line, implemented by LineStopsFragment and optionally by
 * its activity.
 */
package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

public interface OnStopAreaClickedListener {
    void onStopAreaClicked(final Line currentLine, final StopArea currentStopArea);
}
