/*
 * Callbacks asking the host for destinations or directions of a selected line at a selected stop
 * area.
 */
package com.is.android.views.schedules.favoritesv2;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

public interface IAddFavoriteNextDeparture {
    void onDestinationsRequired(Line selectedLine, StopArea selectedStopArea);

    void onDirectionsRequired(Line selectedLine, StopArea selectedStopArea);

}
