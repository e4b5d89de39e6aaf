/*
 * View contract implemented by StopsFragment, adding to the shared schedule states one call that
 * receives the non-null list of stop areas to display.
 */
package com.is.android.views.schedules.stops.v2;

import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.views.schedules.base.ISchedulesView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface IStopsView extends ISchedulesView {

  void showStopAreas(@NotNull List<StopArea> stopAreas);

}
