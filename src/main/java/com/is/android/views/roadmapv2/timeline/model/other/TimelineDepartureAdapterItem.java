package com.is.android.views.roadmapv2.timeline.model.other;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Marker item for the departure row, the first row of the steps; it carries no data.
 */
public class TimelineDepartureAdapterItem implements TimelineAdapterItem {
}
