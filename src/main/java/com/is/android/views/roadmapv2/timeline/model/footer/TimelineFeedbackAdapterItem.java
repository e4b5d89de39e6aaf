/*
 * Carries no data; the entry is told apart by its type alone.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

public class TimelineFeedbackAdapterItem implements TimelineAdapterItem {
}
