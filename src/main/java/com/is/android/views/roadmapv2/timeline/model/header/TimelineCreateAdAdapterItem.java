package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Marker item for the header inviting to create a ridesharing ad; it carries no data.
 */
public class TimelineCreateAdAdapterItem implements TimelineAdapterItem {
}
