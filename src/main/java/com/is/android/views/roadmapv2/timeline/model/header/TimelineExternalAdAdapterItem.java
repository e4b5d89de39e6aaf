/*
 * Wraps the one Journey that the externally booked ridesharing header shows; the constructor
 * stores the reference as given and getJourney returns it, with no null check.
 */
package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;
import com.calberio.instantbase.model.trip.Journey;

/**
 * Model for the header of a ridesharing journey booked with an outside operator.
 */
public class TimelineExternalAdAdapterItem implements TimelineAdapterItem {

    private Journey journey;

    public TimelineExternalAdAdapterItem(Journey journey) {
        this.journey = journey;
    }

    public Journey getJourney() {
        return journey;
    }
}
