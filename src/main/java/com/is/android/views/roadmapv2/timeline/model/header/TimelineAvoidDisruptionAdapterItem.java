package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Marker item for the header offering a journey that avoids the critical disruptions; it carries
 * no data.
 */
public class TimelineAvoidDisruptionAdapterItem implements TimelineAdapterItem {
}
