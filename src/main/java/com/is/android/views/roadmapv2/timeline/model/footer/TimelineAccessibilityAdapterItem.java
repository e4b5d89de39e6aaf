/*
 * Holds one mutable flag for a timeline entry, telling whether the journey includes a bus; it is
 * set at construction and can be changed later through the setter.
 */
package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Model for view holder {@link RoadMapV2TimelineAdapter.ViewHolderAccessibility}.
 */
public class TimelineAccessibilityAdapterItem implements TimelineAdapterItem {

    private boolean journeyHasBus;

    public TimelineAccessibilityAdapterItem(boolean journeyHasBus) {
        this.journeyHasBus = journeyHasBus;
    }

    public boolean isJourneyHasBus() {
        return journeyHasBus;
    }

    public void setJourneyHasBus(boolean journeyHasBus) {
        this.journeyHasBus = journeyHasBus;
    }
}
